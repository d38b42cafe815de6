/*
 * Playback states valued 0 to 7 by declaration order; ERROR is 7 here, whereas
 * NitroAudioEventType.ERROR is 0.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
enum class NitroAudioState(@DoNotStrip val value: Int) {
  NONE(0),
  LOADING(1),
  BUFFERING(2),
  READY(3),
  PLAYING(4),
  PAUSED(5),
  ENDED(6),
  ERROR(7);

  @DoNotStrip
  @Keep
  companion object
}
