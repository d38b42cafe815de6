/*
 * Stand-in for React Native's entry point that loads React Native for the app (host runtime, see
 * README). There is no native library to load on the JVM, so there is nothing to do.
 */
package com.facebook.react

import android.content.Context

object ReactNativeApplicationEntryPoint {
  @JvmStatic
  fun loadReactNative(context: Context) = Unit
}
