/*
 * Scales a dp prop by the display density, so density 2.75 turns 16 dp into 44 px.
 */
package com.garrirex.liquidglass

import android.view.View

/**
 * Converts dp values from props to pixels using the view's display density.
 */
object DisplayScale {
  fun dpToPx(view: View, dp: Float): Float = dp * view.resources.displayMetrics.density
}
