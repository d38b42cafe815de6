/*
 * Registers NitroModalViewManager as the only view manager and loads the nitromodal native
 * library.
 */
package com.jalderix.nitro.nitromodal

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager
import java.util.HashMap

class NitroModalPackage : BaseReactPackage() {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = null

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = listOf(NitroModalViewManager())

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider = ReactModuleInfoProvider { HashMap() }

  companion object {
    /**
     * Runs during class initialization, so the library is loaded before any view manager is
     * created.
     */
    init {
      System.loadLibrary("nitromodal")
    }
  }
}
