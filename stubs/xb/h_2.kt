/*
 * Stand-in for Expo's ReactHost factory (Expo modules core, see README).
 */
package xb

import android.content.Context

import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.runtime.ReactHostImpl

object h_2 {
  @JvmStatic
  fun b(context: Context, packages: List<ReactPackage>): ReactHost = ReactHostImpl(context, packages)
}
