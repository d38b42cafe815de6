/*
 * Lists the keyboard behaviour choices, each carrying a fixed Int code that native code uses for
 * it, so those numbers must stay in step.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union `KeyboardBehavior` in C++.
 */
enum class KeyboardBehavior(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip
  @Keep
  PAN(0),
  @DoNotStrip
  @Keep
  RESIZE(1),
  @DoNotStrip
  @Keep
  NONE(2);
  @DoNotStrip
  @Keep
  companion object {}
}
