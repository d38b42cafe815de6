/*
 * The no-argument counterpart of Func_void_NitroAudioEvent_cxx: invoke calls the external
 * invoke_cxx, which is bound to mHybridData's native object.
 */
package com.jalderix.nitro.nitroaudioplayer

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

@Suppress("KotlinJniMissingFunction")
class Func_void_cxx private constructor(@DoNotStrip private val mHybridData: HybridData) : Func_void {
  @DoNotStrip
  override fun invoke() {
    invoke_cxx()
  }

  private external fun invoke_cxx()
}
