/*
 * Abstract base that the Kotlin implementation extends: it declares every bridged method and links
 * the object to its native half. Native code reaches the implementation through these
 * declarations, with change listeners routed through a bridging method.
 */
package com.jalderix.nitro.nitroaudioplayer

import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise

import dalvik.annotation.optimization.FastNative

/**
 * The native half is built by createCxxPart, whose initHybrid is implemented natively.
 */
@Suppress("KotlinJniMissingFunction", "PropertyName", "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet", "unused")
abstract class HybridNitroLocalMusicSpec: HybridObject() {
  // Default implementation of `HybridObject.toString()`
  override fun toString(): String {
    return "[HybridObject NitroLocalMusic]"
  }

  // Methods
  abstract fun isAuthorized(): Boolean
  abstract fun scan(options: NitroLocalMusicScanOptions): Promise<Array<NitroLocalTrack>>
  abstract fun syncChanges(options: NitroLocalMusicSyncOptions): Promise<NitroLocalMusicChanges>
  abstract fun exportForUpload(id: String): Promise<String>
  abstract fun clearExports(): Unit
  abstract fun getArtwork(id: String): Promise<String?>
  abstract fun addChangeListener(listener: () -> Unit): Double
  abstract fun removeChangeListener(id: Double): Unit
  abstract fun getFolders(): Array<NitroLocalFolder>
  abstract fun grantFolder(): Promise<NitroLocalFolder?>
  abstract fun importFiles(): Promise<Double>
  abstract fun revokeFolder(id: String): Unit

  /**
   * Called from native code; it hands the callback straight to addChangeListener, so the native
   * side gets the id the implementation assigns.
   */
  private fun addChangeListener_cxx(listener: Func_void): Double {
    return this.addChangeListener(listener)
  }

  protected override fun createCxxPart(): HybridNitroLocalMusicSpec.CxxPart = CxxPart(this)

  protected open class CxxPart(javaPart: HybridNitroLocalMusicSpec): HybridObject.CxxPart(javaPart) {
    @FastNative
    override external fun initHybrid(): HybridData
  }

  companion object {
    /**
     * Label for this spec, matching the name in toString.
     */
    protected const val TAG = "HybridNitroLocalMusicSpec"
  }
}
