/*
 * Declares the abstract prefetch, setCacheLimit and clearCache operations that a Kotlin
 * NitroAudioPrefetcher must implement, and ties the object to its C++ half through CxxPart and its
 * native initHybrid. Members carry DoNotStrip and Keep so that their names survive shrinking for
 * native lookup.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise
import dalvik.annotation.optimization.FastNative

/**
 * A Kotlin class providing a C++ bridge for the "NitroAudioPrefetcher" HybridObject.
 * Inherit from this class to implement a "NitroAudioPrefetcher" in plain Kotlin.
 */
@DoNotStrip
@Keep
@Suppress("RedundantSuppression", "KotlinJniMissingFunction", "JniMissingFunction", "RedundantVisibilityModifier", "RedundantUnitReturnType", "unused")
abstract class HybridNitroAudioPrefetcherSpec: HybridObject() {

  override fun toString(): String {
    return "[HybridObject NitroAudioPrefetcher]"
  }

  override fun createCxxPart(): CxxPart {
    return HybridNitroAudioPrefetcherSpec.CxxPart(this)
  }

  /**
   * C++ part of [HybridNitroAudioPrefetcherSpec].
   */
  protected open class CxxPart(
    javaPart: HybridNitroAudioPrefetcherSpec
  ): HybridObject.CxxPart(javaPart) {
    @Keep
    @DoNotStrip
    @FastNative
    override external fun initHybrid(): HybridData
  }

  @DoNotStrip
  @Keep
  abstract fun prefetch(audioUrl: String): Unit
  @DoNotStrip
  @Keep
  abstract fun setCacheLimit(bytes: Double): Unit
  /**
   * Returns a Promise so the clearing can finish asynchronously. Callers wait on the promise
   * rather than on the call itself.
   */
  @DoNotStrip
  @Keep
  abstract fun clearCache(): Promise<Unit>

  companion object {
    protected const val TAG = "HybridNitroAudioPrefetcherSpec"
  }
}
