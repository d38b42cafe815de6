/*
 * Names the preset sheet heights, with Int codes that native code uses;
 * ResolvedSheetDetent.resolve maps every constant to its own variant.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union `NamedSheetDetent` in C++.
 */
enum class NamedSheetDetent(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip
  @Keep
  SMALL(0),
  @DoNotStrip
  @Keep
  MEDIUM(1),
  @DoNotStrip
  @Keep
  LARGE(2),
  @DoNotStrip
  @Keep
  FITCONTENT(3);
  @DoNotStrip
  @Keep
  companion object {}
}
