/*
 * Creates LiquidGlassBackdropView instances for React and passes a Boolean prop value to them.
 * BackdropViewDelegate is built once with this manager as its BackdropViewSetter and is returned
 * from getDelegate. setEnabled only writes the view's recordingEnabled, and it is the view that
 * frees its RenderNode and invalidates.
 */
package com.garrirex.liquidglass

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp

import viewmanagers.BackdropViewDelegate
import viewmanagers.BackdropViewSetter

/**
 * ViewManager for the backdrop view. Exposes a single `enabled` prop that turns recording
 * of the backdrop's children on or off.
 */
@ReactModule(name = LiquidGlassBackdropViewManager.NAME)
class LiquidGlassBackdropViewManager(@Suppress("unused") context: ReactApplicationContext) :
  ViewGroupManager<LiquidGlassBackdropView>(), BackdropViewSetter<LiquidGlassBackdropView> {

  companion object {
    const val NAME = "LiquidGlassBackdropView"
  }

  private val delegate: ViewManagerDelegate<LiquidGlassBackdropView> = BackdropViewDelegate(this)

  override fun getDelegate(): ViewManagerDelegate<LiquidGlassBackdropView> = delegate

  override fun getName(): String = NAME

  override fun createViewInstance(context: ThemedReactContext): LiquidGlassBackdropView =
    LiquidGlassBackdropView(context)

  @ReactProp(name = "enabled")
  override fun setEnabled(view: LiquidGlassBackdropView, value: Boolean) {
    // Writing the value the view already holds does nothing, because the view's setter ignores
    // values that are unchanged.
    view.recordingEnabled = value
  }
}
