/*
 * Repeat modes OFF, TRACK and QUEUE, with Int values 0, 1 and 2 matching their ordinals.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
enum class NitroAudioRepeatMode(@DoNotStrip val value: Int) {
  OFF(0),
  TRACK(1),
  QUEUE(2);

  @DoNotStrip
  @Keep
  companion object
}
