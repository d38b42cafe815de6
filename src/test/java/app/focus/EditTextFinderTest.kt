/*
 * Robolectric tests of EditTextFinder over the fixed tree built in init: a FocusBoundaryView
 * holding inputs, a disabled input, a plain group, a nested boundary, and an input outside every
 * boundary. The tests check that boundary lookup finds the nearest enclosing boundary. They check
 * that enabled inputs come in tree order without disabled inputs or a nested boundary's inputs.
 * They also check that focusNeighbour moves focus next or previous without leaving the boundary.
 * idleMain lets queued main-thread work run before focus is checked.
 */
package app.focus

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.garrirex.idleMain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import views.FocusBoundaryView

@RunWith(RobolectricTestRunner::class)
class EditTextFinderTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val root = LinearLayout(activity)
  private val boundary = FocusBoundaryView(activity)
  private val first = EditText(activity)
  private val disabled = EditText(activity).apply { isEnabled = false }
  private val group = FrameLayout(activity)
  private val inGroupA = EditText(activity)
  private val inGroupB = EditText(activity)
  private val nested = FocusBoundaryView(activity)
  private val inNested = EditText(activity)
  private val last = EditText(activity)
  private val outside = EditText(activity)

  init {
    // root: [boundary: [first, disabled, group: [inGroupA, inGroupB], nested: [inNested], last], outside]
    group.addView(inGroupA)
    group.addView(inGroupB)
    nested.addView(inNested)
    listOf(first, disabled, group, nested, last).forEach { boundary.addView(it) }
    root.addView(boundary)
    root.addView(outside)
    activity.setContentView(root)
  }

  @Test
  fun enabledInputsOfABoundarySkipDisabledAndNestedBoundaries() {
    assertSame(boundary, EditTextFinder.findBoundaryParent(inGroupB))
    assertSame(nested, EditTextFinder.findBoundaryParent(inNested))
    assertNull(EditTextFinder.findBoundaryParent(outside))
    // disabled is left out, and so is inNested, because it belongs to the nested boundary.
    assertEquals(listOf(first, inGroupA, inGroupB, last), EditTextFinder.getEnabledInputs(boundary))
  }

  @Test
  fun nextSkipsDisabledAndEntersGroups() {
    // Moving next from first skips the disabled input and enters the group.
    EditTextFinder.focusNeighbour("next", first)
    idleMain()
    assertTrue(inGroupA.isFocused)
  }

  @Test
  fun previousFindsTheNearestEarlierInputClimbingParents() {
    // Moving previous from last passes over the nested boundary's input and lands on the group's
    // last input.
    EditTextFinder.focusNeighbour("previous", last)
    idleMain()
    assertTrue(inGroupB.isFocused)
  }

  @Test
  fun focusNeverLeavesTheBoundary() {
    inGroupB.requestFocus()
    // last has no next input and first has no previous one, so neither call moves focus from
    // inGroupB.
    EditTextFinder.focusNeighbour("next", last)
    EditTextFinder.focusNeighbour("previous", first)
    idleMain()
    assertTrue(inGroupB.isFocused)
  }
}
