package app.focus

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputFocusHolderTest {
  @Test
  fun holdsTheInputAndFocusesIt() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val input = EditText(activity)
    activity.setContentView(LinearLayout(activity).apply { addView(EditText(activity)); addView(input) })

    InputFocusHolder.setInput(input)
    assertSame(input, InputFocusHolder.getInput())
    InputFocusHolder.hideKeyboard()
    assertTrue(input.isFocused)
  }

  @Test
  fun theInputIsHeldWeakly() {
    val activity = Robolectric.buildActivity(Activity::class.java).create().get()
    InputFocusHolder.setInput(EditText(activity))
    for (attempt in 1..50) {
      if (InputFocusHolder.getInput() == null) break
      System.gc()
      Thread.sleep(10)
    }
    assertNull(InputFocusHolder.getInput())
  }
}
