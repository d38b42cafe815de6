package com.garrirex

import com.facebook.react.ReactApplication

import expo.modules.kotlin.AppContext

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): Android creates MainApplication from the manifest, then MainActivity is
 * created, started and resumed. Prints what the React host registered and writes the window to
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
  @Test
  fun start() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = (RuntimeEnvironment.getApplication() as ReactApplication).reactHost
    println("Native modules: ${host.nativeModuleNames.joinToString()}")
    println("View managers: ${host.viewManagerNames.joinToString()}")
    println("Expo modules: ${(host.getNativeModule(AppContext.NAME) as AppContext).moduleNames.joinToString()}")
    println("Screen: ${writePng("app-start.png", activity.window.decorView)}")
  }
}
