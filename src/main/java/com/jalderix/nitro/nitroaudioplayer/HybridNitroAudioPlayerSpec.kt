/*
 * Defines the abstract contract that a Kotlin NitroAudioPlayer must fulfil and connects it to its
 * C++ half. createCxxPart builds a CxxPart around this object, and that part's native initHybrid
 * returns the HybridData that links the two sides. Every member is marked DoNotStrip and Keep so
 * that shrinkers leave alone the names the native side looks up. Renaming or removing a member
 * breaks that lookup. Callbacks cross the bridge as Func_void_NitroAudioEvent and reach the Kotlin
 * addListener through addListener_cxx.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import dalvik.annotation.optimization.FastNative

/**
 * A Kotlin class providing a C++ bridge for the "NitroAudioPlayer" HybridObject.
 * Inherit from this class to implement a "NitroAudioPlayer" in plain Kotlin.
 */
@DoNotStrip
@Keep
@Suppress("RedundantSuppression", "KotlinJniMissingFunction", "JniMissingFunction", "RedundantVisibilityModifier", "RedundantUnitReturnType", "unused")
abstract class HybridNitroAudioPlayerSpec: HybridObject() {

  override fun toString(): String {
    return "[HybridObject NitroAudioPlayer]"
  }

  /**
   * Each call creates a new CxxPart bound to this instance. Subclasses can extend the nested
   * CxxPart because it is open.
   */
  override fun createCxxPart(): CxxPart {
    return HybridNitroAudioPlayerSpec.CxxPart(this)
  }

  /**
   * C++ part of [HybridNitroAudioPlayerSpec].
   */
  protected open class CxxPart(
    javaPart: HybridNitroAudioPlayerSpec
  ): HybridObject.CxxPart(javaPart) {
    /**
     * FastNative speeds up the JNI transition for this call. The Android runtime permits it only
     * for short native methods that do not block.
     */
    @Keep
    @DoNotStrip
    @FastNative
    override external fun initHybrid(): HybridData
  }

  @DoNotStrip
  @Keep
  abstract fun setup(options: NitroAudioSetupOptions): Unit
  @DoNotStrip
  @Keep
  abstract fun addListener(listener: (NitroAudioEvent) -> Unit): Double
  @DoNotStrip
  @Keep
  abstract fun removeListener(id: Double): Unit
  @DoNotStrip
  @Keep
  abstract fun add(tracks: Array<NitroAudioTrack>): Unit
  @DoNotStrip
  @Keep
  abstract fun play(): Unit
  @DoNotStrip
  @Keep
  abstract fun pause(): Unit
  @DoNotStrip
  @Keep
  abstract fun seekTo(seconds: Double): Unit
  @DoNotStrip
  @Keep
  abstract fun setVolume(volume: Double): Unit
  @DoNotStrip
  @Keep
  abstract fun stop(): Unit
  @DoNotStrip
  @Keep
  abstract fun reset(): Unit
  @get:DoNotStrip
  @get:Keep
  abstract val duration: Double
  @get:DoNotStrip
  @get:Keep
  abstract val position: Double
  @get:DoNotStrip
  @get:Keep
  abstract val state: NitroAudioState
  @get:DoNotStrip
  @get:Keep
  abstract val currentIndex: Double
  @get:DoNotStrip
  @get:Keep
  abstract val queueLength: Double
  @DoNotStrip
  @Keep
  abstract fun skipToNext(): Unit
  @DoNotStrip
  @Keep
  abstract fun skipToPrevious(): Unit
  @DoNotStrip
  @Keep
  abstract fun skipTo(index: Double): Unit
  @DoNotStrip
  @Keep
  abstract fun removeAt(index: Double): Unit
  @DoNotStrip
  @Keep
  abstract fun setQueue(tracks: Array<NitroAudioTrack>, startIndex: Double): Unit
  @DoNotStrip
  @Keep
  abstract fun setRate(rate: Double): Unit
  @DoNotStrip
  @Keep
  abstract fun setRepeatMode(mode: NitroAudioRepeatMode): Unit

  /**
   * A Func_void_NitroAudioEvent is already a (NitroAudioEvent) -> Unit, so it goes to addListener
   * unchanged and the listener id is returned as given.
   */
  private fun addListener_cxx(listener: Func_void_NitroAudioEvent): Double {
    return this.addListener(listener)
  }

  companion object {
    protected const val TAG = "HybridNitroAudioPlayerSpec"
  }
}
