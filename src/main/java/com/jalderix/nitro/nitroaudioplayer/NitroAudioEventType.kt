/*
 * Event kinds whose Int values run 0 to 5 in declaration order, so value equals ordinal.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
enum class NitroAudioEventType(@DoNotStrip val value: Int) {
  ERROR(0),
  TRACK(1),
  STATE(2),
  PROGRESS(3),
  QUEUEEND(4),
  REMOTE(5);

  @DoNotStrip
  @Keep
  companion object
}
