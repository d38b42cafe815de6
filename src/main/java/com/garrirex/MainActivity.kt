/*
 * Hosts the React Native root component "main". On API 30 and below, Back moves the task to the
 * background and uses the default handling only as a fallback. The React delegate is built here
 * and passed to ReactActivityDelegateWrapper, and onCreate calls RNBootSplash.init before the
 * activity's own setup runs.
 */
package com.garrirex

import android.os.Build
import android.os.Bundle

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.zoontek.rnbootsplash.RNBootSplash

import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {

  /**
   * Returns the name of the main component.
   */
  override fun getMainComponentName(): String = "main"

  override fun invokeDefaultOnBackPressed() {
    // On API 30 and below, send the task to the background instead of finishing the activity.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      // moveTaskToBack returns false when the task was not moved, and only in that case does the
      // default handling run.
      if (!moveTaskToBack(false)) {
        super.invokeDefaultOnBackPressed()
      }
    } else {
      super.invokeDefaultOnBackPressed()
    }
  }

  /**
   * Returns the [ReactActivityDelegate] for the main component, wrapped in
   * [ReactActivityDelegateWrapper].
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    val delegate = object : DefaultReactActivityDelegate(
      this,
      mainComponentName,
      DefaultNewArchitectureEntryPoint.fabricEnabled) {}

    return ReactActivityDelegateWrapper(this, true, delegate)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    RNBootSplash.init(this, tb.b_2.a)
    // The saved instance state is intentionally not passed on.
    super.onCreate(null)
  }
}
