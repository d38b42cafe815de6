/*
 * Sets up the React Native application. The ReactHost is built lazily through
 * ExpoReactHostFactory.getDefaultReactHost from PackageList's packages. onCreate sets the
 * new-architecture release level before calling loadReactNative and then
 * ApplicationLifecycleDispatcher.onApplicationCreate. Configuration changes go to the platform
 * handler first and then to ApplicationLifecycleDispatcher.onConfigurationChanged.
 */
package com.garrirex

import android.app.Application
import android.content.res.Configuration

import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint

import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ExpoReactHostFactory

import java.util.Locale

class MainApplication : Application(), ReactApplication {

  /**
   * The host is built on first access and at most once; nothing creates it during onCreate.
   */
  override val reactHost: ReactHost by lazy { createReactHost(this) }

  companion object {
    private fun createReactHost(application: MainApplication): ReactHost {
      val packages = PackageList(application).packages

      return ExpoReactHostFactory.getDefaultReactHost(
        application.applicationContext,
        packages,
      )
    }
  }

  override fun onCreate() {
    super.onCreate()

    // The level's name is the constant "stable", so valueOf receives "STABLE". Any name that
    // ReleaseLevel lacks throws IllegalArgumentException and falls back to ReleaseLevel.STABLE.
    DefaultNewArchitectureEntryPoint.releaseLevel = try {
      ReleaseLevel.valueOf("stable".uppercase(Locale.ROOT))
    } catch (exception: IllegalArgumentException) {
      ReleaseLevel.STABLE
    }

    loadReactNative(this)

    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }
}
