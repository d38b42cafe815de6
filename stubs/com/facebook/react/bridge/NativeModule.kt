/*
 * Stand-in for React Native's native module types (host runtime, see README).
 */
package com.facebook.react.bridge

interface NativeModule {
  fun getName(): String
}

/** A module with constants for JavaScript and its React context. */
abstract class ReactContextBaseJavaModule(
  val reactApplicationContext: ReactApplicationContext,
) : NativeModule {
  open fun getConstants(): Map<String, Any>? = null
}
