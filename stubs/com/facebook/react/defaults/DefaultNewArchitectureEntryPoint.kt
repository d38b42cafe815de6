/*
 * Stand-in for React Native's DefaultNewArchitectureEntryPoint (host runtime, see README): the
 * new-architecture switches the app reads and sets.
 */
package com.facebook.react.defaults

import i6.d_2

object DefaultNewArchitectureEntryPoint {
  @JvmStatic
  val fabricEnabled: Boolean = true

  @JvmStatic
  var releaseLevel: d_2 = d_2.STABLE
}
