/*
 * Immutable holder for a token, an array of NitroLocalTrack values, an array of id strings and a
 * reset flag; it is built through the constructor or the static fromCpp factory.
 */
package com.jalderix.nitro.nitroaudioplayer

import java.util.Objects

data class NitroLocalMusicChanges(
  val token: String,
  val changed: Array<NitroLocalTrack>,
  val currentIds: Array<String>,
  val reset: Boolean
) {
  // Arrays are compared and hashed by content, not by reference.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroLocalMusicChanges) return false
    // Tracks in changed are compared with NitroLocalTrack.equals, position by position, so the
    // same tracks in a different order are unequal.
    return Objects.deepEquals(token, other.token) && Objects.deepEquals(changed, other.changed) &&
      Objects.deepEquals(currentIds, other.currentIds) && Objects.deepEquals(reset, other.reset)
  }

  override fun hashCode(): Int {
    return Objects.hash(token, changed.contentHashCode(), currentIds.contentHashCode(), reset)
  }

  companion object {
    @JvmStatic
    private fun fromCpp(token: String, changed: Array<NitroLocalTrack>, currentIds: Array<String>, reset: Boolean): NitroLocalMusicChanges {
      return NitroLocalMusicChanges(token, changed, currentIds, reset)
    }
  }
}
