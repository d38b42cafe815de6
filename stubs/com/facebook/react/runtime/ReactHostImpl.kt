/*
 * Stand-in for React Native's ReactHost implementation (host runtime, see README). No JavaScript
 * runs; it does the host's native part: one ReactApplicationContext, the packages' native modules
 * and view managers by name, the current activity and its lifecycle passed on to listeners.
 */
package com.facebook.react.runtime

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ReactHostImpl(
  private val context: Context,
  private val packages: List<ReactPackage>,
) : ReactHost {
  private val modules = LinkedHashMap<String, NativeModule>()
  private val managers = LinkedHashMap<String, ViewManager<*, *>>()

  override var currentReactContext: ReactApplicationContext? = null
    private set

  override val nativeModuleNames: Set<String> get() = modules.keys

  override val viewManagerNames: Set<String> get() = managers.keys

  override fun start() {
    if (currentReactContext != null) return
    val reactContext = ReactApplicationContext(context)
    currentReactContext = reactContext
    for (reactPackage in packages) {
      reactPackage.createNativeModules(reactContext).forEach { modules[it.getName()] = it }
      reactPackage.createViewManagers(reactContext).forEach { managers[it.getName()] = it }
    }
  }

  override fun getNativeModule(name: String): NativeModule? = modules[name]

  override fun getViewManager(name: String): ViewManager<*, *>? = managers[name]

  override fun onHostResume(activity: Activity) {
    currentReactContext?.onHostResume(activity)
  }

  override fun onHostPause(activity: Activity) {
    currentReactContext?.onHostPause()
  }

  override fun onHostDestroy(activity: Activity) {
    currentReactContext?.onHostDestroy(activity)
  }

  override fun onNewIntent(activity: Activity, intent: Intent): Boolean {
    val reactContext = currentReactContext ?: return false
    reactContext.onNewIntent(activity, intent)
    return true
  }
}
