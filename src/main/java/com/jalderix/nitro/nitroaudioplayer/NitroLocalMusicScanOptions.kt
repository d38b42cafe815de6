/*
 * Immutable pair of nullable Double scan settings, minDurationMs and limit, compared and hashed
 * field by field.
 */
package com.jalderix.nitro.nitroaudioplayer

import java.util.Objects

data class NitroLocalMusicScanOptions(
  val minDurationMs: Double?,
  val limit: Double?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroLocalMusicScanOptions) return false
    // A null field matches only null, and Double.equals treats NaN as equal to NaN while 0.0 and
    // -0.0 differ.
    return Objects.deepEquals(minDurationMs, other.minDurationMs) && Objects.deepEquals(limit, other.limit)
  }

  override fun hashCode(): Int {
    return Objects.hash(minDurationMs, limit)
  }

  companion object {
    @JvmStatic
    private fun fromCpp(minDurationMs: Double?, limit: Double?): NitroLocalMusicScanOptions {
      return NitroLocalMusicScanOptions(minDurationMs, limit)
    }
  }
}
