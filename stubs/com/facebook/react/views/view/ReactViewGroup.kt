/*
 * Stand-in for React Native's ReactViewGroup (host runtime, see README): a view group whose
 * children are placed by the host's layout, not by onLayout.
 */
package com.facebook.react.views.view

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup

open class ReactViewGroup(context: Context) : ViewGroup(context) {
  /** How far children draw outside this view's bounds; none without a layout engine. */
  val overflowInset = Rect()

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit
}
