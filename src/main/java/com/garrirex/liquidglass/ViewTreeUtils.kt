/*
 * Compares and locates views by their place in the tree. isAboveInTree lifts both views to the
 * same depth, climbs until they are children of one parent, and compares z and then drawing order.
 * The other helpers just walk parent links upward.
 */
package com.garrirex.liquidglass

import android.view.View
import android.view.ViewGroup

/**
 * View-tree utilities: ordering, backdrop lookup, attachment.
 */
object ViewTreeUtils {
  private fun countAncestors(view: View): Int {
    var depth = 0
    var p = view.parent
    while (p is View) { depth++; p = p.parent }
    return depth
  }

  /**
   * Position of [child] in [parent]'s drawing order, its plain index if not found there, or
   * Int.MAX_VALUE if it is not a child of [parent].
   */
  private fun indexInDrawOrder(parent: ViewGroup, child: View): Int {
    // Turns the child's raw index into its drawing position by scanning getChildDrawingOrder. With
    // the default order, the result is the index itself.
    val raw = parent.indexOfChild(child)
    if (raw < 0) return Int.MAX_VALUE
    for (i in 0 until parent.childCount) {
      if (parent.getChildDrawingOrder(i) == raw) return i
    }
    return raw
  }

  /** True if a draws strictly after (above) b -- higher z, or later draw order at equal z. */
  fun isAboveInTree(a: View, b: View): Boolean {
    var depthA = countAncestors(a)
    var depthB = countAncestors(b)
    var nodeA = a
    var nodeB = b
    while (depthA > depthB) { nodeA = nodeA.parent as View; depthA-- }
    while (depthB > depthA) { nodeB = nodeB.parent as View; depthB-- }
    // When a is the ancestor of b, or a === b, this returns false.
    if (nodeA === nodeB) return nodeA !== a // b is an ancestor of a, drawn before a
    // The two views climb in step until they share a parent. If either reaches the top first, they
    // are in separate trees and the answer is false.
    while (nodeA.parent !== nodeB.parent) {
      nodeA = nodeA.parent as? View ?: return false
      nodeB = nodeB.parent as? View ?: return false
    }
    val parent = nodeA.parent as? ViewGroup ?: return false
    // Equal z falls back to drawing order.
    return if (nodeA.z == nodeB.z) indexInDrawOrder(parent, nodeA) > indexInDrawOrder(parent, nodeB)
    else nodeA.z > nodeB.z
  }

  /**
   * The nearest ancestor that is a backdrop view.
   */
  fun findBackdropAncestor(view: View): LiquidGlassBackdropView? {
    var cur = view.parent
    while (cur != null) {
      if (cur is LiquidGlassBackdropView) return cur
      cur = cur.parent
    }
    return null
  }

  /** True when the topmost View ancestor of [view] has a non-View parent, such as a view root. */
  fun hasParent(view: View): Boolean {
    var parent = view.parent
    while (parent is View) parent = parent.parent
    return parent != null
  }

}
