/*
 * Creates LiquidGlassView instances and applies their props. Length props arrive in dp and are
 * stored in pixels after DisplayScale converts them. The effect string picks a GlassStyle, and a
 * null tint becomes transparent. BlurViewDelegate is built once with this manager as its
 * BlurViewSetter and is returned from getDelegate.
 */
package com.garrirex.liquidglass

import android.graphics.Color

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp

import view.delegates.BlurViewDelegate
import view.delegates.BlurViewSetter

@ReactModule(name = LiquidGlassViewManager.NAME)
class LiquidGlassViewManager(@Suppress("unused") context: ReactApplicationContext) :
  ViewGroupManager<LiquidGlassView>(), BlurViewSetter<LiquidGlassView> {

  companion object {
    const val NAME = "LiquidGlassView"
  }

  private val delegate: ViewManagerDelegate<LiquidGlassView> = BlurViewDelegate(this)

  override fun getDelegate(): ViewManagerDelegate<LiquidGlassView> = delegate

  override fun getName(): String = NAME

  override fun createViewInstance(context: ThemedReactContext): LiquidGlassView =
    LiquidGlassView(context)

  @ReactProp(name = "effect")
  override fun setEffect(view: LiquidGlassView, effect: String?) {
    // Only "clear" and "none" are matched exactly. Null, "regular" or any other string selects
    // REGULAR.
    view.glassStyle = when (effect) {
      "clear" -> GlassStyle.CLEAR
      "none" -> GlassStyle.NONE
      else -> GlassStyle.REGULAR
    }
  }

  @ReactProp(name = "refractionAmount")
  override fun setRefractionAmount(view: LiquidGlassView, value: Float) {
    // The view stores pixels, so 12 dp at density 3 becomes 36 px.
    view.refractionAmount = DisplayScale.dpToPx(view, value)
  }

  @ReactProp(name = "refractionHeight")
  override fun setRefractionHeight(view: LiquidGlassView, value: Float) {
    // The conversion uses the density the view reports at the moment the prop is set.
    view.refractionHeight = DisplayScale.dpToPx(view, value)
  }

  @ReactProp(name = "cornerRadius")
  override fun setCornerRadius(view: LiquidGlassView, value: Float) {
    // Both the radius and the other lengths are kept in pixels, so any code that reads them must
    // not scale them again.
    view.cornerRadius = DisplayScale.dpToPx(view, value)
  }

  @ReactProp(name = "blurRadius")
  override fun setBlurRadius(view: LiquidGlassView, value: Float) {
    // A blur radius of 0 dp stays 0 px at any density.
    view.blurRadius = DisplayScale.dpToPx(view, value)
  }

  @ReactProp(name = "animated")
  override fun setAnimated(view: LiquidGlassView, value: Boolean) {}

  @ReactProp(name = "animationDuration")
  override fun setAnimationDuration(view: LiquidGlassView, value: Float) {}

  @ReactProp(name = "hasAnimationDuration")
  override fun setHasAnimationDuration(view: LiquidGlassView, value: Boolean) {}

  @ReactProp(name = "colorScheme")
  override fun setColorScheme(view: LiquidGlassView, value: String?) {}

  @ReactProp(name = "interactive")
  override fun setInteractive(view: LiquidGlassView, value: Boolean) {}

  @ReactProp(name = "tintColor", customType = "Color")
  override fun setTintColor(view: LiquidGlassView, value: Int?) {
    // A null value maps to Color.TRANSPARENT, so tintColor always receives an Int.
    view.tintColor = value ?: Color.TRANSPARENT
  }
}
