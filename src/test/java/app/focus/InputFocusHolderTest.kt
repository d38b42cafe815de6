/*
 * Checks that InputFocusHolder returns the EditText it was given and that hideKeyboard takes focus
 * from it and closes the soft keyboard. It also checks that the holder keeps no strong reference,
 * so an EditText that nothing else holds can be collected.
 */
package app.focus

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InputFocusHolderTest {
  @Test
  fun holdsTheInputAndHidesItsKeyboard() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val input = EditText(activity)
    // A second EditText sits before the input so focus has another view to move to when the input
    // gives it up.
    activity.setContentView(LinearLayout(activity).apply { addView(EditText(activity)); addView(input) })
    val keyboard = activity.getSystemService(InputMethodManager::class.java)!!
    input.requestFocus()
    keyboard.showSoftInput(input, 0)

    InputFocusHolder.setInput(input)
    assertSame(input, InputFocusHolder.getInput())
    InputFocusHolder.hideKeyboard()
    assertFalse(input.isFocused)
    assertFalse(shadowOf(keyboard).isSoftInputVisible)
  }

  @Test
  fun theInputIsHeldWeakly() {
    val activity = Robolectric.buildActivity(Activity::class.java).create().get()
    InputFocusHolder.setInput(EditText(activity))
    // One gc call may not collect the view, so there are up to 50 tries, 10 ms apart, before the
    // final check.
    for (attempt in 1..50) {
      if (InputFocusHolder.getInput() == null) break
      System.gc()
      Thread.sleep(10)
    }
    assertNull(InputFocusHolder.getInput())
  }
}
