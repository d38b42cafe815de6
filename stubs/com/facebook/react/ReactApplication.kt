/*
 * Stand-in for React Native's ReactApplication (host runtime, see README).
 */
package com.facebook.react

interface ReactApplication {
  val reactHost: ReactHost
}
