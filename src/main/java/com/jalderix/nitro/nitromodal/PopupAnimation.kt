/*
 * Lists the popup animation choices; each constant's Int value is the code exchanged with native
 * code, so reordering must keep those values.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union `PopupAnimation` in C++.
 */
enum class PopupAnimation(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip
  @Keep
  NONE(0),
  @DoNotStrip
  @Keep
  SCALE(1),
  @DoNotStrip
  @Keep
  FADE(2);
  @DoNotStrip
  @Keep
  companion object {}
}
