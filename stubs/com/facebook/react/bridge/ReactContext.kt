/*
 * Stand-in for React Native's ReactContext and ReactApplicationContext (host runtime, see README):
 * tracks the current activity and passes its lifecycle and new intents to listeners.
 */
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

interface LifecycleEventListener {
  fun onHostResume()

  fun onHostPause()

  fun onHostDestroy()
}

interface ActivityEventListener {
  fun onNewIntent(intent: Intent)
}

open class ReactContext(base: Context) : ContextWrapper(base) {
  private val lifecycleListeners = CopyOnWriteArrayList<LifecycleEventListener>()
  private val activityListeners = CopyOnWriteArrayList<ActivityEventListener>()
  private var activity: WeakReference<Activity>? = null

  open val currentActivity: Activity?
    get() = activity?.get()

  /**
   * Only adds the listener here; React Native's ReactContext also calls onHostResume on it at once
   * when the host is already resumed.
   */
  fun addLifecycleEventListener(listener: LifecycleEventListener) {
    lifecycleListeners.add(listener)
  }

  fun addActivityEventListener(listener: ActivityEventListener) {
    activityListeners.add(listener)
  }

  fun onHostResume(activity: Activity) {
    this.activity = WeakReference(activity)
    lifecycleListeners.forEach { it.onHostResume() }
  }

  fun onHostPause() {
    lifecycleListeners.forEach { it.onHostPause() }
  }

  fun onHostDestroy(activity: Activity) {
    lifecycleListeners.forEach { it.onHostDestroy() }
    if (currentActivity === activity) this.activity = null
  }

  fun onNewIntent(activity: Activity, intent: Intent) {
    this.activity = WeakReference(activity)
    activityListeners.forEach { it.onNewIntent(intent) }
  }
}

class ReactApplicationContext(context: Context) : ReactContext(context.applicationContext ?: context)
