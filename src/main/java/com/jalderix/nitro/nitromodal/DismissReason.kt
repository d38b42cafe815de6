/*
 * Lists modal dismissal reasons with fixed integer values; the keep annotations stop shrinking
 * from renaming or removing them.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Dismiss reasons and their integer values.
 * Cases:
 * - PROGRAMMATIC (0)
 * - SWIPE (1)
 * - BACKDROP (2)
 * - BACKBUTTON (3)
 */
@DoNotStrip
@Keep
enum class DismissReason(@DoNotStrip val value: Int) {
  PROGRAMMATIC(0),
  SWIPE(1),
  BACKDROP(2),
  BACKBUTTON(3);

  @DoNotStrip
  companion object
}
