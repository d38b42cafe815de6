/*
 * Tests BackdropRegistry, which answers which recorded backdrop a glass view should sample, and
 * ViewTreeUtils.isAboveInTree, which compares draw order between two views. Fake backdrops report
 * a fixed screen position and take their size from their RenderNode. Each is also added to a real
 * view tree, so its draw order can be compared with the glass. Every pushed backdrop is removed
 * after the test, since the registry is reached without an instance and outlives it.
 */
package com.garrirex.liquidglass

import android.app.Activity
import android.graphics.RenderNode
import android.view.View
import android.widget.FrameLayout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackdropRegistryTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val root = FrameLayout(activity).also { activity.setContentView(it) }
  private val glass = View(activity)
  private val pushed = mutableListOf<GlassBackdrop>()

  /** A recorded backdrop at screen ([x], [y]) of the given size, added to [root] before the glass. */
  private fun backdrop(x: Int, y: Int, width: Int, height: Int, view: View = View(activity)) =
    object : GlassBackdrop {
      override val backdropNode = RenderNode("b").apply { setPosition(0, 0, width, height) }
      override val backdropView = view
      override fun readScreenLocation(out: IntArray) {
        out[0] = x
        out[1] = y
      }
    }.also {
      // A view that is already in a tree is kept where it is.
      if (view.parent == null) root.addView(view)
      pushed.add(it)
    }

  @After
  fun clear() = pushed.forEach(BackdropRegistry::removeBackdrop)

  @Test
  fun findPrefersTheNewestContainingBackdropElseTheNewestBelow() {
    val large = backdrop(0, 100, 400, 600)
    val small = backdrop(0, 0, 50, 50)
    root.addView(glass)
    BackdropRegistry.pushBackdrop(large)
    BackdropRegistry.pushBackdrop(small)
    // The large backdrop spans x 0..400 and y 100..700, so the glass rectangle 10,150 to 390,700
    // lies inside it and wins over the newer small one.
    assertSame(large, BackdropRegistry.findBackdropAt(glass, 10, 150, 390, 700))
    // One pixel lower, with bottom 701, the glass leaves the large backdrop. The newest backdrop
    // below the glass is returned instead: the small one, though it does not contain the glass.
    assertSame(small, BackdropRegistry.findBackdropAt(glass, 10, 150, 390, 701))

    // Pushing an older entry again makes it the newest.
    BackdropRegistry.pushBackdrop(large)
    assertSame(large, BackdropRegistry.findBackdropAt(glass, 0, 0, 1000, 1000))

    val version = BackdropRegistry.version
    BackdropRegistry.removeBackdrop(large)
    BackdropRegistry.removeBackdrop(small)
    // Each removal raises version by one.
    assertEquals(version + 2, BackdropRegistry.version)
    assertNull(BackdropRegistry.findBackdropAt(glass, 0, 0, 10, 10))
  }

  @Test
  fun backdropsDrawnAboveTheGlassAreSkipped() {
    root.addView(glass)
    val above = backdrop(0, 0, 400, 600)
    BackdropRegistry.pushBackdrop(above)
    assertTrue(ViewTreeUtils.isAboveInTree(above.backdropView, glass))
    // The backdrop view was added after the glass, so it draws above it and is not offered.
    assertNull(BackdropRegistry.findBackdropAt(glass, 0, 0, 10, 10))

    // A higher z draws above a later sibling.
    glass.z = 0f
    above.backdropView.z = -1f
    assertFalse(ViewTreeUtils.isAboveInTree(above.backdropView, glass))
    assertSame(above, BackdropRegistry.findBackdropAt(glass, 0, 0, 10, 10))
  }

  @Test
  fun anAncestorIsNotAboveItsDescendants() {
    val group = FrameLayout(activity)
    root.addView(group)
    group.addView(glass)
    assertFalse(ViewTreeUtils.isAboveInTree(group, glass))
    // A child draws over its parent, so the reverse holds.
    assertTrue(ViewTreeUtils.isAboveInTree(glass, group))
  }
}
