/*
 * Launches MainActivity as the system would and checks what the React host, the Expo module
 * registry and the Nitro context hold afterwards. It also checks that MainApplication forwards
 * configuration changes to the lifecycle dispatcher and how back presses behave at two API levels.
 * Tests that change shared state, the dispatcher's listener list or Build.VERSION.SDK_INT, put it
 * back in a finally block so later tests in the run are not affected.
 */
package com.garrirex

import android.content.res.Configuration
import android.os.Build

import com.facebook.react.ReactApplication
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.jalderix.nitro.NitroModules

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ApplicationLifecycleListener
import expo.modules.kotlin.AppContext

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
  @Test
  fun launchStartsTheHostWithEveryPackage() {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    // This is read before the activity starts, so only the application's creation has run.
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)

    val activity = launchApp().get()

    val host = (app as ReactApplication).reactHost
    assertSame(host, app.reactHost)
    // These are exact sets, so a module added to or dropped from any package fails the test.
    assertEquals(
      setOf("NitroModules", AppContext.NAME, "NativeLiquidGlassModule"),
      host.nativeModuleNames,
    )
    assertEquals(setOf("LiquidGlassView", "LiquidGlassBackdropView", "NitroModal"), host.viewManagerNames)
    assertEquals(setOf("AppBadge", "ShareSheet", "DevMenuModule"), expoModules.moduleNames)
    assertSame(activity, expoModules.currentActivity)
    // Nitro's context must be the very React context the host made, not a copy.
    assertSame(host.currentReactContext, NitroModules.applicationContext)
    assertEquals("main", activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0).tag)
    assertEquals(tb.b_2.a, shadowOf(activity).callGetThemeResId())
  }

  @Test
  fun configurationChangeReachesTheDispatcher() {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    val seen = mutableListOf<Configuration>()
    val listener = object : ApplicationLifecycleListener {
      override fun onConfigurationChanged(newConfig: Configuration) {
        seen.add(newConfig)
      }
    }
    ApplicationLifecycleDispatcher.listeners.add(listener)
    try {
      // This is a copy of the current configuration, so the assertion can check that the listener
      // got this exact object.
      val config = Configuration(app.resources.configuration)
      app.onConfigurationChanged(config)
      assertEquals(listOf(config), seen)
    } finally {
      ApplicationLifecycleDispatcher.listeners.remove(listener)
    }
  }

  @Test
  fun backOnNewApisFinishes() {
    val activity = launchApp().get()
    activity.onBackPressed()
    // Queued main-looper work runs first, so a finish posted by the back press is also seen.
    idleMain()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun backOnApi30MovesTheTaskBack() {
    val activity = launchApp().get()
    // SDK_INT is a static field: it is set to 30 only around the back press and restored to 35
    // before the assertion.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
    try {
      activity.onBackPressed()
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }
    assertFalse(activity.isFinishing)
  }
}
