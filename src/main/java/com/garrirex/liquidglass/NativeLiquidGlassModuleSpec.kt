/*
 * Codegen-style base of the liquid glass module: JavaScript reads the constants that the module
 * gives through getTypedExportedConstants.
 */
package com.garrirex.liquidglass

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.turbomodule.core.interfaces.TurboModule

abstract class NativeLiquidGlassModuleSpec(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext), TurboModule {

  protected abstract fun getTypedExportedConstants(): Map<String, Any>

  final override fun getConstants(): Map<String, Any> = getTypedExportedConstants()
}
