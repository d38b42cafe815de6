/*
 * Walks down from the host toward the glass view. At each level, drawAncestors finds the host's
 * child on that path and drawGroupBehind paints the host. The walk then repeats inside that child,
 * with the canvas and sampleBounds shifted into the child's coordinates. The rects, location
 * arrays and hide stack are shared object state with no locking, so sampling belongs on one
 * thread, and every hidden view is made visible again in a finally block.
 */
package com.garrirex.liquidglass

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView

import com.facebook.react.views.view.ReactViewGroup

/**
 * Draws what lies behind a glass view onto a canvas. Starting at the host, each ancestor on the
 * glass view's chain is drawn with the glass branch, the children drawn after it and the earlier
 * children that do not overlap the sample bounds hidden.
 */
object BackdropSampler {
  /**
   * Besides the two scroll view types, any group that can currently scroll either way on either
   * axis counts as scrollable. A plain group whose content fits does not.
   */
  private fun isScrollable(group: ViewGroup): Boolean =
    group is ScrollView ||
      group is HorizontalScrollView ||
      group.canScrollVertically(1) ||
      group.canScrollVertically(-1) ||
      group.canScrollHorizontally(1) ||
      group.canScrollHorizontally(-1)

  /** Nesting depth of running sample() calls. */
  private var samplingDepth = 0

  /** True while a sample() draw is running. */
  val isSampling: Boolean
    get() = samplingDepth > 0

  /** Children hidden while their parent is drawn; restored afterwards. */
  private val hiddenViews = ArrayList<View>()

  private val hostLocation = IntArray(2)
  private val childLocation = IntArray(2)
  private val sampleBounds = Rect()
  private val overlapBounds = Rect()
  private val scratchRectF = RectF()

  /** The child of [group] on the path from [view] up to [group]. */
  private fun findChildOfGroup(group: ViewGroup, view: View): View? {
    // Returns null if group is never reached. This includes the case where view is group itself,
    // because the walk starts at view's parent.
    var child: View = view
    var parent = child.parent
    while (parent is View) {
      if (parent === group) return child
      child = parent
      parent = child.parent
    }
    return null
  }

  /**
   * Paints the part of [parent] that sits behind [below]. When [below] is the first child in
   * drawing order of a scrollable parent, only the parent's background is drawn. Otherwise the
   * parent is drawn with [below], every child drawn after it, and the earlier children that do
   * not overlap the sample bounds hidden.
   */
  private fun drawGroupBehind(canvas: Canvas, parent: ViewGroup, below: View) {
    // If below is not a child, index ends at childCount, and every visible child that overlaps the
    // sample is then drawn.
    var index = 0
    while (
      index < parent.childCount &&
        parent.getChildAt(parent.getChildDrawingOrder(index)) !== below
    ) {
      index++
    }
    // When below is drawn first in a scrollable parent, only the background can lie behind it, so
    // the scrolled content is skipped.
    if (index == 0 && isScrollable(parent)) {
      val background = parent.background
      if (background != null) {
        background.draw(canvas)
      }
      return
    }
    val firstHideDepth = hiddenViews.size
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(parent.getChildDrawingOrder(i))
      if (child.visibility == View.VISIBLE) {
        // By the code, below and every child drawn after it are hidden, along with earlier
        // children outside the sample. For example, drawing order [A, glass, B] with A overlapping
        // gives index 1, so only A stays visible.
        if (i >= index || !overlapsSample(parent, child)) {
          child.setTransitionVisibility(View.INVISIBLE)
          hiddenViews.add(child)
        }
      }
    }
    val saveCount = canvas.save()
    try {
      // The translation stands in for the scroll offset that the parent's container would apply.
      // It matches the offset that overlapsSample subtracts.
      canvas.translate(-parent.scrollX.toFloat(), -parent.scrollY.toFloat())
      parent.draw(canvas)
    } finally {
      canvas.restoreToCount(saveCount)
      while (hiddenViews.size > firstHideDepth) {
        hiddenViews.removeAt(hiddenViews.size - 1).setTransitionVisibility(View.VISIBLE)
      }
    }
  }

  private fun drawAncestors(canvas: Canvas, host: ViewGroup, from: View) {
    val child = findChildOfGroup(host, from) ?: return
    drawGroupBehind(canvas, host, child)
    if (child !== from && child is ViewGroup) {
      host.getLocationOnScreen(hostLocation)
      child.getLocationOnScreen(childLocation)
      // Example: a host at screen (0,200) and a child at (20,250) give dx 20 and dy 50. The sample
      // (40,120)-(140,170) then becomes (20,70)-(120,120) in the child's coordinates.
      val dx = childLocation[0] - hostLocation[0]
      val dy = childLocation[1] - hostLocation[1]

      val clipChildren = host.clipChildren
      val saved = canvas.save()
      if (clipChildren) canvas.clipRect(0f, 0f, host.width.toFloat(), host.height.toFloat())
      canvas.translate(dx.toFloat(), dy.toFloat())
      if (clipChildren) canvas.clipRect(0f, 0f, child.width.toFloat(), child.height.toFloat())
      // Move the sample bounds into the child's coordinates before descending.
      sampleBounds.offset(-dx, -dy)
      drawAncestors(canvas, child, from)
      canvas.restoreToCount(saved)
    }
  }

  /** True when [child]'s bounds in [parent]'s coordinates intersect the sample bounds. */
  private fun overlapsSample(parent: View, child: View): Boolean {
    // The child's box is adjusted at each edge by overflowInset, mapped through its transform,
    // padded for shadow and then shifted by its position minus the parent's scroll. For example,
    // left 10 with width 50 in a parent scrolled by 30 spans x from -20 to 30.
    val bounds = scratchRectF
    bounds.set(0f, 0f, child.width.toFloat(), child.height.toFloat())

    if (child is ReactViewGroup) {
      val inset = child.overflowInset
      bounds.left += inset.left.toFloat()
      bounds.top += inset.top.toFloat()
      bounds.right -= inset.right.toFloat()
      bounds.bottom -= inset.bottom.toFloat()
    }

    val matrix = child.matrix
    if (!matrix.isIdentity) matrix.mapRect(bounds)

    // Pad by twice the elevation to cover the shadow.
    val elevation = 2f * child.z
    if (elevation > 0f) {
      bounds.inset(-elevation, -elevation)
    }

    bounds.offset((child.left - parent.scrollX).toFloat(), (child.top - parent.scrollY).toFloat())
    // roundOut widens the rect to whole pixels, so a partly covered pixel still counts as overlap.
    bounds.roundOut(overlapBounds)
    return Rect.intersects(overlapBounds, sampleBounds)
  }

  /**
   * True when [glass] is attached and every view from [glass] up to [host] has no animation and
   * is still a child of its parent.
   */
  fun isVisibleThrough(host: View, glass: View): Boolean {
    // Returns false if a view without a ViewGroup parent is reached before host, so a glass view
    // outside host is rejected.
    if (!glass.isAttachedToWindow) return false
    var node = glass
    while (node !== host) {
      if (node.animation != null) return false
      val parent = node.parent as? ViewGroup ?: return false
      // A parent link alone is not enough, so indexOfChild confirms that node is still in its
      // parent's child list.
      if (parent.indexOfChild(node) < 0) return false
      node = parent
    }
    return true
  }

  /**
   * Draws what lies behind [glass] within [host] onto [canvas]. [bounds] is in host coordinates;
   * earlier siblings are only drawn where they overlap it.
   */
  fun sample(canvas: Canvas, host: ViewGroup, glass: View, bounds: Rect) {
    // While the depth is above zero, a LiquidGlassBackdropView met during the walk draws plainly
    // instead of recording. The depth drops in finally even if drawing throws.
    samplingDepth++
    try {
      sampleBounds.set(bounds)
      drawAncestors(canvas, host, glass)
    } finally {
      samplingDepth--
    }
  }
}
