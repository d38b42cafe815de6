/*
 * Immutable description of one track: id, url and title strings, optional metadata strings, an
 * exportable flag, and numeric fields such as duration, size, add time, track number and year held
 * as Double. equals and hashCode cover all eighteen fields, so two tracks match only when every
 * field matches.
 */
package com.jalderix.nitro.nitroaudioplayer

import java.util.Objects

data class NitroLocalTrack(
  val id: String,
  val url: String,
  val title: String,
  val artist: String?,
  val album: String?,
  val durationMs: Double,
  val artworkUrl: String?,
  val sizeBytes: Double,
  val mimeType: String?,
  val exportable: Boolean,
  val addedAtMs: Double,
  val albumId: String?,
  val artistId: String?,
  val albumArtist: String?,
  val trackNumber: Double,
  val year: Double,
  val folderName: String?,
  val folderPath: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroLocalTrack) return false
    // Every field is a string, Double or Boolean, so deepEquals acts as plain equals here; the
    // chain stops at the first differing field, and Double fields match NaN with NaN but tell 0.0
    // from -0.0.
    return Objects.deepEquals(id, other.id) && Objects.deepEquals(url, other.url) &&
      Objects.deepEquals(title, other.title) && Objects.deepEquals(artist, other.artist) &&
      Objects.deepEquals(album, other.album) && Objects.deepEquals(durationMs, other.durationMs) &&
      Objects.deepEquals(artworkUrl, other.artworkUrl) && Objects.deepEquals(sizeBytes, other.sizeBytes) &&
      Objects.deepEquals(mimeType, other.mimeType) && Objects.deepEquals(exportable, other.exportable) &&
      Objects.deepEquals(addedAtMs, other.addedAtMs) && Objects.deepEquals(albumId, other.albumId) &&
      Objects.deepEquals(artistId, other.artistId) && Objects.deepEquals(albumArtist, other.albumArtist) &&
      Objects.deepEquals(trackNumber, other.trackNumber) && Objects.deepEquals(year, other.year) &&
      Objects.deepEquals(folderName, other.folderName) && Objects.deepEquals(folderPath, other.folderPath)
  }

  override fun hashCode(): Int {
    // Every field hashes by value, so tracks that are equal field by field always get the same
    // hash, which keeps them usable as set or map keys.
    return Objects.hash(id, url, title, artist, album, durationMs, artworkUrl, sizeBytes, mimeType, exportable, addedAtMs, albumId, artistId, albumArtist, trackNumber, year, folderName, folderPath)
  }

  companion object {
    @JvmStatic
    private fun fromCpp(id: String, url: String, title: String, artist: String?, album: String?, durationMs: Double, artworkUrl: String?, sizeBytes: Double, mimeType: String?, exportable: Boolean, addedAtMs: Double, albumId: String?, artistId: String?, albumArtist: String?, trackNumber: Double, year: Double, folderName: String?, folderPath: String?): NitroLocalTrack {
      return NitroLocalTrack(id, url, title, artist, album, durationMs, artworkUrl, sizeBytes, mimeType, exportable, addedAtMs, albumId, artistId, albumArtist, trackNumber, year, folderName, folderPath)
    }
  }
}
