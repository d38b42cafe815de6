/*
 * Stand-in for React Native's ReactHost (host runtime, see README): what the activity delegate and
 * the app ask of the host.
 */
package com.facebook.react

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ViewManager

interface ReactHost {
  val currentReactContext: ReactContext?

  /** Builds the React context and every package's native modules and view managers, once. */
  fun start()

  fun getNativeModule(name: String): NativeModule?

  fun getViewManager(name: String): ViewManager<*, *>?

  val nativeModuleNames: Set<String>

  val viewManagerNames: Set<String>

  fun onHostResume(activity: Activity)

  fun onHostPause(activity: Activity)

  fun onHostDestroy(activity: Activity)

  fun onNewIntent(activity: Activity, intent: Intent): Boolean
}
