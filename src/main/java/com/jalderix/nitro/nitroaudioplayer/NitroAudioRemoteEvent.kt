/*
 * Remote commands whose Int values run 0 to 5 in declaration order, matching each ordinal.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
enum class NitroAudioRemoteEvent(@DoNotStrip val value: Int) {
  PLAY(0),
  PAUSE(1),
  NEXT(2),
  PREVIOUS(3),
  STOP(4),
  SEEK(5);

  @DoNotStrip
  @Keep
  companion object
}
