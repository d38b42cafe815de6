/*
 * Stand-in for Expo's activity delegate wrapper (Expo modules core, see README): forwards the
 * activity's lifecycle, new intents and Back presses to the wrapped React delegate.
 */
package expo.modules

import android.content.Intent
import android.os.Bundle

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost

class ReactActivityDelegateWrapper(
  activity: ReactActivity,
  isNewArchitectureEnabled: Boolean,
  private val delegate: ReactActivityDelegate,
) : ReactActivityDelegate(activity, delegate.getMainComponentName()) {
  override fun getMainComponentName(): String? = delegate.getMainComponentName()

  override val reactHost: ReactHost
    get() = delegate.reactHost

  override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)

  override fun onResume() = delegate.onResume()

  override fun onPause() = delegate.onPause()

  override fun onDestroy() = delegate.onDestroy()

  override fun onNewIntent(intent: Intent): Boolean = delegate.onNewIntent(intent)

  override fun onBackPressed(): Boolean = delegate.onBackPressed()
}
