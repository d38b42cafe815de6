/*
 * Minimal View subclass whose only changes are silencing click sounds and opting out of
 * overlapping rendering.
 */
package com.jalderix.nitro.nitromodal

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

/**
 * Plain view with click sound effects disabled and no overlapping rendering.
 */
@SuppressLint("ViewConstructor")
internal class ModalHostView(context: Context) : View(context) {
    init {
        // No click sound for this view
        isSoundEffectsEnabled = false
    }

    /**
     * Returning false lets Android skip the offscreen layer when alpha is applied to this view.
     */
    override fun hasOverlappingRendering(): Boolean = false
}
