/*
 * Provides test doubles for the media provider and for the metadata retriever. FakeMediaStore
 * keeps rows in an in-memory SQLite table with the audio columns and passes a caller's selection,
 * arguments and order straight to SQLite. It serves track files from dir by row id.
 * ShadowEmbeddedPicture returns whatever bytes a test put in pictures for the URI last given to
 * setDataSource.
 */
package com.jalderix.nitro.nitroaudioplayer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore

import java.io.File
import java.io.FileNotFoundException

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/**
 * The media provider's audio table in an in-memory SQLite database, so queries run their real
 * selections. Track files and album art live under [dir].
 */
class FakeMediaStore : ContentProvider() {
  /**
   * Must be set before add or openFile; each track's file is named by its row id.
   */
  lateinit var dir: File
  /**
   * Pictures served for URIs with an albumart segment, keyed by the trailing id.
   */
  val albumArt = mutableMapOf<Long, File>()
  private val db = SQLiteDatabase.create(null).apply {
    execSQL(
      "CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT, album_id INTEGER, " +
        "duration INTEGER, _size INTEGER, mime_type TEXT, date_added INTEGER, date_modified INTEGER, " +
        "artist_id INTEGER, album_artist TEXT, track INTEGER, year INTEGER, _data TEXT, is_music INTEGER)"
    )
  }

  /**
   * Inserts one row with a fixed album, year and album artist plus the given values, and writes a
   * small file for it under dir. The _size is 1000 + id so that rows differ.
   */
  fun add(id: Long, durationMs: Long, added: Long, isMusic: Boolean = true, modified: Long = added, mime: String = "audio/mpeg", albumId: Long = 0, artist: String? = "Artist", track: Int = 1, data: String? = "/a/Music/Album/song$id.mp3") {
    db.insert("audio", null, ContentValues().apply {
      put("_id", id); put("title", "Song $id"); put("artist", artist); put("album", "Album")
      put("album_id", albumId); put("duration", durationMs); put("_size", 1000 + id); put("mime_type", mime)
      put("date_added", added); put("date_modified", modified); put("artist_id", 7); put("album_artist", "<unknown>")
      put("track", track); put("year", 1999); put("_data", data); put("is_music", if (isMusic) 1 else 0)
    })
    File(dir, "$id").writeText("audio $id")
  }

  private fun idOf(uri: Uri): Long? = uri.lastPathSegment?.toLongOrNull()

  override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
    val id = idOf(uri)
    // A numeric last segment adds an _id filter after the caller's selection. For example,
    // selection is_music = ? with args [1] on a URI ending in 5 gives is_music = ? AND _id = ?
    // with [1, 5]. With neither, the where clause is null and every row matches.
    val where = listOfNotNull(selection, id?.let { "_id = ?" }).joinToString(" AND ").ifEmpty { null }
    val whereArgs = (args ?: emptyArray()) + listOfNotNull(id?.toString())
    return db.query("audio", projection, where, whereArgs, null, null, order)
  }

  override fun getType(uri: Uri): String? =
    query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

  override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
    val id = idOf(uri) ?: throw FileNotFoundException("$uri")
    val file = if (uri.pathSegments.contains("albumart")) albumArt[id] else File(dir, "$id")
    // A missing map entry or a file not on disk both raise FileNotFoundException.
    if (file == null || !file.exists()) throw FileNotFoundException("$uri")
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
  }

  override fun onCreate() = true
  /**
   * Writes are ignored: nothing is inserted, deleted or updated.
   */
  override fun insert(uri: Uri, values: ContentValues?): Uri? = null
  override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
  override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

  companion object {
    fun trackUri(id: Long): Uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
  }
}

/** Media files' embedded pictures, which the platform reads natively on a device. */
@Implements(MediaMetadataRetriever::class)
class ShadowEmbeddedPicture : ShadowMediaMetadataRetriever() {
  private var uri: Uri? = null

  @Implementation
  override fun setDataSource(context: Context, uri: Uri) {
    // Only the URI is kept; no media is read.
    this.uri = uri
  }

  @Implementation
  protected fun getEmbeddedPicture(): ByteArray? = pictures[uri]

  companion object {
    /**
     * Shared by every retriever instance; a URI with no entry yields null.
     */
    val pictures = mutableMapOf<Uri, ByteArray>()
  }
}
