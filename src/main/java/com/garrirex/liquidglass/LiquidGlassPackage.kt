/*
 * Registers the liquid glass module and the glass and backdrop view managers with React Native.
 */
package com.garrirex.liquidglass

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager

/**
 * Offers one native module and two view managers to React Native.
 */
class LiquidGlassPackage : BaseReactPackage() {
  /**
   * Only LiquidGlassModule.NAME gets a new LiquidGlassModule; any other name returns null so that
   * another package can answer it.
   */
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? =
    if (name == LiquidGlassModule.NAME) LiquidGlassModule(reactContext) else null

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider = ReactModuleInfoProvider {
    // There is one entry, keyed by the module name. The final true marks it as a TurboModule,
    // which matches NativeLiquidGlassModuleSpec implementing TurboModule; the other three flags
    // stay off.
    mapOf(
      LiquidGlassModule.NAME to ReactModuleInfo(
        LiquidGlassModule.NAME,
        LiquidGlassModule::class.java.name,
        false,
        false,
        false,
        true,
      )
    )
  }

  /**
   * Each view manager gets the same application context.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
    listOf(LiquidGlassViewManager(reactContext), LiquidGlassBackdropViewManager(reactContext))
}
