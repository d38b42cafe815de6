/*
 * Immutable event record: only type is required, while state, remote command, position, duration,
 * index, track id and message may each be null. Being a data class, events with equal fields are
 * equal.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
data class NitroAudioEvent(
  val type: NitroAudioEventType,
  val state: NitroAudioState?,
  val remote: NitroAudioRemoteEvent?,
  val position: Double?,
  val duration: Double?,
  val index: Double?,
  val trackId: String?,
  val message: String?
) {
  @DoNotStrip
  @Keep
  companion object {
    /**
     * Kept static factory that passes all eight arguments to the constructor unchanged, in
     * declaration order.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    @Suppress("unused")
    private fun fromCpp(type: NitroAudioEventType,
                        state: NitroAudioState?,
                        remote: NitroAudioRemoteEvent?,
                        position: Double?,
                        duration: Double?,
                        index: Double?,
                        trackId: String?,
                        message: String?): NitroAudioEvent {
      return NitroAudioEvent(type, state, remote, position, duration, index, trackId, message)
    }
  }
}
