/*
 * Stand-in for React Native's ReactActivityDelegate (host runtime, see README): starts the
 * application's ReactHost, shows the root view of the main component and passes the activity's
 * lifecycle, new intents and Back presses to the host.
 */
package com.facebook.react

import android.content.Intent
import android.os.Bundle

import com.facebook.react.views.view.ReactViewGroup

open class ReactActivityDelegate(
  protected val activity: ReactActivity,
  private val mainComponentName: String?,
) {
  open fun getMainComponentName(): String? = mainComponentName

  open val reactHost: ReactHost
    get() = (activity.application as ReactApplication).reactHost

  open fun onCreate(savedInstanceState: Bundle?) {
    val name = getMainComponentName() ?: return
    reactHost.start()
    // Without JavaScript the root view stays empty: the window shows the activity's theme.
    val root = ReactViewGroup(activity)
    root.tag = name
    activity.setContentView(root)
  }

  open fun onResume() = reactHost.onHostResume(activity)

  open fun onPause() = reactHost.onHostPause(activity)

  open fun onDestroy() = reactHost.onHostDestroy(activity)

  open fun onNewIntent(intent: Intent): Boolean = reactHost.onNewIntent(activity, intent)

  /** No JavaScript takes the press here, so the activity's default handling runs. */
  open fun onBackPressed(): Boolean {
    activity.invokeDefaultOnBackPressed()
    return true
  }
}
