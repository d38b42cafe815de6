package com.garrirex

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    val activity = launchApp().get()
    println("Native modules: ${reactHost.nativeModuleNames.joinToString()}")
    println("View managers: ${reactHost.viewManagerNames.joinToString()}")
    println("Expo modules: ${expoModules.moduleNames.joinToString()}")
    println("Screen: ${writePng("app-start.png", activity.window.decorView)}")
  }
}
