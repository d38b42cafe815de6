/*
 * A view whose recorded drawing glass views can show: its node (null until recorded, or below API
 * 31), the view itself and where it lies on screen.
 */
package com.garrirex.liquidglass

import android.graphics.RenderNode
import android.view.View

interface GlassBackdrop {
  val backdropNode: RenderNode?

  val backdropView: View

  fun readScreenLocation(out: IntArray)
}
