/*
 * Lets Kotlin call a callback that lives on the native side: invoke hands each event to the
 * external invoke_cxx, which is bound to the native object behind mHybridData.
 */
package com.jalderix.nitro.nitroaudioplayer

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

@Suppress("KotlinJniMissingFunction")
class Func_void_NitroAudioEvent_cxx private constructor(@DoNotStrip private val mHybridData: HybridData) : Func_void_NitroAudioEvent {
  @DoNotStrip
  override fun invoke(event: NitroAudioEvent) {
    invoke_cxx(event)
  }

  private external fun invoke_cxx(event: NitroAudioEvent)
}
