/*
 * Immutable pair of nullable settings, a since string and a minDurationMs Double, compared and
 * hashed field by field.
 */
package com.jalderix.nitro.nitroaudioplayer

import java.util.Objects

data class NitroLocalMusicSyncOptions(
  val since: String?,
  val minDurationMs: Double?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroLocalMusicSyncOptions) return false
    return Objects.deepEquals(since, other.since) && Objects.deepEquals(minDurationMs, other.minDurationMs)
  }

  override fun hashCode(): Int {
    // Objects.hash counts a null field as 0, so options with both fields null always hash alike:
    // 31*(31*1+0)+0 = 961.
    return Objects.hash(since, minDurationMs)
  }

  companion object {
    @JvmStatic
    private fun fromCpp(since: String?, minDurationMs: Double?): NitroLocalMusicSyncOptions {
      return NitroLocalMusicSyncOptions(since, minDurationMs)
    }
  }
}
