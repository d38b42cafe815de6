/*
 * Creates the named RenderNodes that backdrops record into and glass views draw with (API 31+).
 */
package com.garrirex.liquidglass

import android.graphics.RenderNode

object RenderNodeFactory {
  fun create(name: String): RenderNode = RenderNode(name)
}
