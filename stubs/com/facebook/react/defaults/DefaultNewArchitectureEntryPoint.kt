/*
 * Stand-in for React Native's DefaultNewArchitectureEntryPoint (host runtime, see README): the
 * new-architecture switches the app reads and sets.
 */
package com.facebook.react.defaults

import com.facebook.react.common.ReleaseLevel

object DefaultNewArchitectureEntryPoint {
  @JvmStatic
  val fabricEnabled: Boolean = true

  @JvmStatic
  var releaseLevel: ReleaseLevel = ReleaseLevel.STABLE
}
