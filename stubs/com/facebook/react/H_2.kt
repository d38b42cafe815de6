/*
 * Stand-in for React Native's entry point that loads React Native for the app (host runtime, see
 * README). There is no native library to load on the JVM; it remembers that loading was asked for.
 */
package com.facebook.react

import android.content.Context

object H_2 {
  var loaded = false
    private set

  @JvmStatic
  fun a(context: Context) {
    loaded = true
  }
}
