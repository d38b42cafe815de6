/*
 * Keeps one shared, ordered list of backdrops. A LiquidGlassBackdropView pushes itself each time
 * it records and removes itself on detach. Lookups scan from the newest entry back to the oldest.
 */
package com.garrirex.liquidglass

import android.view.View

/**
 * Registry of backdrop providers, most recently recorded last.
 *
 * findBackdropAt returns the most recently recorded backdrop that is not drawn above the glass
 * view and contains the supplied screen rect; if none contains it, the most recent backdrop that
 * is not above the glass view. [version] changes whenever the registry changes.
 */
object BackdropRegistry {
  private val backdrops = ArrayList<GlassBackdrop>()
  private val scratchLocation = IntArray(2)

  var version = 0
    private set

  /** The most recently recorded backdrop that contains the rect and is not above glass. */
  fun findBackdropAt(
    glass: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
  ): GlassBackdrop? {
    var fallback: GlassBackdrop? = null
    for (i in backdrops.indices.reversed()) {
      val b = backdrops[i]
      // Entries without a node are skipped and cannot become the fallback. This happens before the
      // first recording, after a release, or below API 31.
      val node = b.backdropNode ?: continue
      if (ViewTreeUtils.isAboveInTree(b.backdropView, glass)) continue
      if (fallback == null) fallback = b

      b.readScreenLocation(scratchLocation)
      // A backdrop at screen (0,100) whose node is 400x600 contains the rect (10,150)-(390,700),
      // because 100 + 600 >= 700.
      if (
        scratchLocation[0] <= left &&
          scratchLocation[1] <= top &&
          scratchLocation[0] + node.width >= right &&
          scratchLocation[1] + node.height >= bottom
      ) {
        return b
      }
    }
    return fallback
  }

  fun pushBackdrop(backdrop: GlassBackdrop) {
    // Pushing the newest entry again leaves the list as it is. Any other entry is moved to the
    // end. version rises in both cases.
    if (backdrops.lastOrNull() !== backdrop) {
      backdrops.remove(backdrop)
      backdrops.add(backdrop)
    }
    version++
  }

  fun removeBackdrop(backdrop: GlassBackdrop) {
    if (backdrops.remove(backdrop)) version++
  }
}
