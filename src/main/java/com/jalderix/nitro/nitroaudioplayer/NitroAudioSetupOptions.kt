/*
 * Setup settings in which every field is nullable, so a caller can leave any one out; this record
 * applies no defaults and does no range checks, so a null or negative buffer or interval value
 * passes through unchanged.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
data class NitroAudioSetupOptions(
  val minBufferMs: Double?,
  val maxBufferMs: Double?,
  val backBufferMs: Double?,
  val handleInterruptions: Boolean?,
  val continuePlaybackOnTaskRemoved: Boolean?,
  val progressUpdateIntervalMs: Double?
) {
  @DoNotStrip
  @Keep
  companion object {
    /**
     * Kept static factory; its arguments map one to one onto the constructor.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    @Suppress("unused")
    private fun fromCpp(minBufferMs: Double?,
                        maxBufferMs: Double?,
                        backBufferMs: Double?,
                        handleInterruptions: Boolean?,
                        continuePlaybackOnTaskRemoved: Boolean?,
                        progressUpdateIntervalMs: Double?): NitroAudioSetupOptions {
      return NitroAudioSetupOptions(minBufferMs, maxBufferMs, backBufferMs, handleInterruptions, continuePlaybackOnTaskRemoved, progressUpdateIntervalMs)
    }
  }
}
