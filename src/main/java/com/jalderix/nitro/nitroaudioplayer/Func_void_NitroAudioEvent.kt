/*
 * A callback type that takes one NitroAudioEvent and is kept from stripping so native code can
 * call invoke.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip @Keep
fun interface Func_void_NitroAudioEvent : (NitroAudioEvent) -> Unit {
  @DoNotStrip
  @Keep
  override operator fun invoke(event: NitroAudioEvent)
}
