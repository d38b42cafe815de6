/*
 * Creates a HybridNitroModal for each modal view React Native asks for and returns its view. The
 * Nitro host finds the object behind a view through hybridFor and sets its props on it.
 */
package com.jalderix.nitro.nitromodal

import android.view.View

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

import java.util.WeakHashMap

class NitroModalViewManager : SimpleViewManager<View>() {
  private val modals = WeakHashMap<View, HybridNitroModal>()

  override fun getName(): String = NAME

  override fun createViewInstance(context: ThemedReactContext): View {
    val modal = HybridNitroModal(context)
    modals[modal.view] = modal
    return modal.view
  }

  fun hybridFor(view: View): HybridNitroModal? = modals[view]

  companion object {
    const val NAME = "NitroModal"
  }
}
