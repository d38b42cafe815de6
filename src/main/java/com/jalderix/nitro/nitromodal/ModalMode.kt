/*
 * Lists the two modal presentation modes with the Int codes native code uses for them.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union `ModalMode` in C++.
 */
enum class ModalMode(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip
  @Keep
  BOTTOMSHEET(0),
  @DoNotStrip
  @Keep
  POPUP(1);
  @DoNotStrip
  @Keep
  companion object {}
}
