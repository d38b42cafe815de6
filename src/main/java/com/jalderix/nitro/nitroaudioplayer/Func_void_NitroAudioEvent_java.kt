/*
 * Wraps a Kotlin lambda as a Func_void_NitroAudioEvent and keeps it from stripping so native code
 * can call it; invoke passes each event straight to the stored function.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@Suppress("ClassName", "KotlinJniMissingFunction", "RedundantSuppression", "RedundantUnitReturnType", "unused")
class Func_void_NitroAudioEvent_java(@get:DoNotStrip private val function: (NitroAudioEvent) -> Unit) : Func_void_NitroAudioEvent {
  @DoNotStrip
  @Keep
  override fun invoke(event: NitroAudioEvent) {
    return this.function(event)
  }
}
