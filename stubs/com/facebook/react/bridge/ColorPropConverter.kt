/*
 * Stand-in for React Native's color prop conversion (host runtime, see README): JavaScript sends a
 * processed color as a number holding the ARGB int.
 */
package com.facebook.react.bridge

import android.content.Context

object ColorPropConverter {
  @JvmStatic
  fun getColor(value: Any?, context: Context): Int? = when (value) {
    null -> null
    is Number -> value.toLong().toInt()
    else -> throw JSApplicationIllegalArgumentException("Unexpected color value: $value")
  }
}

class JSApplicationIllegalArgumentException(message: String) : IllegalArgumentException(message)
