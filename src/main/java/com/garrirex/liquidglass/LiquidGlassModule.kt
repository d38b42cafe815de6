/*
 * Reports two capability flags based on the running API level. Liquid glass needs API 33 or later
 * and blur needs API 31 or later, so API 32 reports blur support only.
 */
package com.garrirex.liquidglass

import android.os.Build

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.turbomodule.core.interfaces.TurboModule

@ReactModule(name = LiquidGlassModule.NAME)
class LiquidGlassModule(reactContext: ReactApplicationContext) :
  NativeLiquidGlassModuleSpec(reactContext), TurboModule {

  companion object {
    const val NAME = "NativeLiquidGlassModule"
  }

  override fun getName(): String = NAME

  override fun getTypedExportedConstants(): Map<String, Any> {
    val sdk = Build.VERSION.SDK_INT
    return mapOf(
      "isLiquidGlassSupported" to (sdk >= Build.VERSION_CODES.TIRAMISU),
      "isBlurSupported" to (sdk >= Build.VERSION_CODES.S),
    )
  }
}
