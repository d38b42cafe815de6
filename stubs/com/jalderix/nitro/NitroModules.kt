/*
 * Stand-in for Nitro's core module and its package (Nitro runtime, see README). Created by the
 * React host, it keeps the application context for Nitro objects, as the runtime does.
 */
package com.jalderix.nitro

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class NitroModules(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  init {
    applicationContext = context
  }

  override fun getName(): String = NAME

  companion object {
    const val NAME = "NitroModules"

    @JvmStatic
    var applicationContext: ReactApplicationContext? = null
      private set
  }
}

class NitroModulesPackage : BaseReactPackage() {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? =
    if (name == NitroModules.NAME) NitroModules(reactContext) else null

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider = ReactModuleInfoProvider {
    mapOf(
      NitroModules.NAME to ReactModuleInfo(NitroModules.NAME, NitroModules::class.java.name, false, true, false, true)
    )
  }
}
