/*
 * Registers the audio player with React Native without modules or views; its effect is loading the
 * nitroaudioplayer native library.
 */
package com.jalderix.nitro.nitroaudioplayer

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager
import java.util.HashMap

class NitroAudioPlayerPackage : BaseReactPackage() {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = null

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = listOf()

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider = ReactModuleInfoProvider { HashMap() }

  companion object {
    /**
     * Runs during class initialization, so the library is loaded before any package instance
     * exists.
     */
    init {
      System.loadLibrary("nitroaudioplayer")
    }
  }
}
