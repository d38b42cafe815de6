/*
 * Stand-in for React Native's Dynamic (host runtime, see README): a prop value whose type is read
 * at call time.
 */
package com.facebook.react.bridge

interface Dynamic {
  val isNull: Boolean

  fun asDouble(): Double
}

class DynamicFromObject(private val value: Any?) : Dynamic {
  override val isNull: Boolean get() = value == null

  override fun asDouble(): Double = (value as Number).toDouble()
}
