/*
 * Immutable track: id and url are required strings, while title, artist, album, artwork and
 * duration may be null; as a data class, tracks with equal fields compare equal.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
data class NitroAudioTrack(
  val id: String,
  val url: String,
  val title: String?,
  val artist: String?,
  val album: String?,
  val artwork: String?,
  val duration: Double?
) {
  @DoNotStrip
  @Keep
  companion object {
    /**
     * Kept static factory passing its seven arguments straight to the constructor.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    @Suppress("unused")
    private fun fromCpp(id: String,
                        url: String,
                        title: String?,
                        artist: String?,
                        album: String?,
                        artwork: String?,
                        duration: Double?): NitroAudioTrack {
      return NitroAudioTrack(id, url, title, artist, album, artwork, duration)
    }
  }
}
