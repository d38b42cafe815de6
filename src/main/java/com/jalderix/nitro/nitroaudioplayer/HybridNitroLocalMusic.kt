/*
 * Reads the device's audio library through MediaStore and exposes it as bridged calls. scan and
 * syncChanges run cursor queries inside background promises, filtered by the shared
 * music-and-minimum-duration selection, and map each row to a NitroLocalTrack. exportForUpload
 * copies a track's stream into a cache subdirectory, and getArtwork resolves album art, falling
 * back to the embedded picture written into that same directory, remembering each answer in
 * memory. Change listeners share one ContentObserver, which stays registered while at least one
 * listener exists. Every data call first checks the read-audio permission and rejects with
 * SecurityException when it is missing.
 */
package com.jalderix.nitro.nitroaudioplayer

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

import androidx.core.content.ContextCompat

import com.jalderix.nitro.NitroModules
import com.jalderix.nitro.core.Promise

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class HybridNitroLocalMusic : HybridNitroLocalMusicSpec() {
  /**
   * Read and written only under synchronized(this), so the observer is registered at most once
   * however many listeners are added.
   */
  private var observing = false
  /**
   * Keyed by track id; a null result is stored too, and containsKey tells it apart from a missing
   * entry, so tracks without artwork are not retried. Guarded by locking the map itself because
   * getArtwork runs on parallel promises.
   */
  private val artworkCache = HashMap<String, String?>()
  /**
   * Keys are the ids handed out by addChangeListener; a concurrent map because listeners change on
   * the caller's thread while the observer iterates on the main thread.
   */
  private val listeners = ConcurrentHashMap<Double, () -> Unit>()
  private val nextListenerId = AtomicLong(1)
  /**
   * Callbacks arrive on the main looper; the changed uri is ignored, so any change under the audio
   * collection, descendants included, calls every listener once.
   */
  private val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
      listeners.values.forEach { it() }
    }
  }

  override fun isAuthorized(): Boolean {
    // From Android 13 on, audio reading has its own permission; older versions need the broad
    // storage permission.
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      Manifest.permission.READ_MEDIA_AUDIO
    } else {
      Manifest.permission.READ_EXTERNAL_STORAGE
    }
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * Defaults to a 30 000 ms minimum; a missing, zero or negative limit means no limit, for example
   * limit 2.7 becomes 2.
   */
  override fun scan(options: NitroLocalMusicScanOptions): Promise<Array<NitroLocalTrack>> = Promise.parallel {
    ensureAuthorized()
    queryTracks(
      minDurationMs = options.minDurationMs?.toLong() ?: 30_000L,
      limit = options.limit?.toInt() ?: 0
    ).toTypedArray()
  }

  override fun syncChanges(options: NitroLocalMusicSyncOptions): Promise<NitroLocalMusicChanges> = Promise.parallel {
    ensureAuthorized()
    val minDuration = options.minDurationMs?.toLong() ?: 30_000L
    // Taken before querying, so rows changed while the query runs fall at or after the token and
    // are returned again by the next sync.
    val tokenSeconds = System.currentTimeMillis() / 1_000L
    // A missing or non-numeric since yields a full sync of every matching track.
    val sinceSeconds = options.since?.toLongOrNull()
    val tracks = if (sinceSeconds == null) {
      queryTracks(minDurationMs = minDuration, limit = 0)
    } else {
      // Both date columns are in seconds and the window starts two seconds early, e.g. since
      // "1000" gives args "998", "998", so rows stamped near the previous token come back again
      // rather than being skipped.
      queryTracks(
        minDurationMs = minDuration,
        limit = 0,
        extraSelection = "(date_added >= ? OR date_modified >= ?)",
        extraArgs = arrayOf((sinceSeconds - 2).toString(), (sinceSeconds - 2).toString()),
      )
    }

    // currentIds always lists every id still matching the filter, whatever since was, so a
    // caller can find deletions by comparing it with ids it already holds.
    NitroLocalMusicChanges(
      token = tokenSeconds.toString(),
      changed = tracks.toTypedArray(),
      currentIds = queryTrackIds(minDuration),
      reset = sinceSeconds == null
    )
  }

  override fun exportForUpload(id: String): Promise<String> = Promise.parallel {
    ensureAuthorized()
    val trackId = id.toLongOrNull() ?: throw IllegalArgumentException("Unknown track $id")
    val sourceUri = trackUri(trackId)
    val extension = getFileExtension(sourceUri)
    // Name is id plus an extension from the MIME type, e.g. id "42" of type audio/flac becomes
    // "42.flac" in cacheDir/local-music.
    val destination = File(getMusicCacheDir(), "$id.$extension")
    // A non-empty earlier copy is returned without comparing it to the source.
    if (destination.exists() && destination.length() > 0) return@parallel destination.absolutePath

    // A copy that fails midway is deleted, so its truncated file is never returned as an export.
    try {
      context.contentResolver.openInputStream(sourceUri)?.use { input ->
        destination.outputStream().use { output -> input.copyTo(output) }
      } ?: throw IllegalStateException("Could not open $sourceUri")
    } catch (error: Exception) {
      destination.delete()
      throw error
    }
    destination.absolutePath
  }

  override fun clearExports() {
    // Deletes every file in the directory, including art-<id>.jpg files written by loadArtwork, and
    // forgets the remembered artwork answers that may point at them.
    getMusicCacheDir().listFiles()?.forEach { it.delete() }
    synchronized(artworkCache) { artworkCache.clear() }
  }

  override fun getArtwork(id: String): Promise<String?> = Promise.parallel {
    // The lock is not held during loadArtwork, so slow loads don't block other ids; two calls for
    // one id may both load, and the later write wins.
    synchronized(artworkCache) {
      if (artworkCache.containsKey(id)) return@parallel artworkCache[id]
    }
    val artwork = loadArtwork(id)
    synchronized(artworkCache) {
      artworkCache[id] = artwork
    }
    artwork
  }

  override fun addChangeListener(listener: () -> Unit): Double {
    // Ids start at 1 and only increase, so a removed id is never handed out again.
    val id = nextListenerId.getAndIncrement().toDouble()
    listeners[id] = listener
    registerObserver()
    return id
  }

  override fun removeChangeListener(id: Double) {
    listeners.remove(id)
    // Also unregisters the shared observer when the map ends up empty, even if the id was unknown.
    if (listeners.isEmpty()) unregisterObserver()
  }

  override fun getFolders(): Array<NitroLocalFolder> = emptyArray()

  override fun grantFolder(): Promise<NitroLocalFolder?> = Promise.parallel<NitroLocalFolder?> {
    null
  }

  override fun importFiles(): Promise<Double> = Promise.parallel { 0.0 }

  override fun revokeFolder(id: String) = Unit

  /**
   * Called first in each promise body, so a missing permission rejects the promise.
   */
  private fun ensureAuthorized() {
    if (!isAuthorized()) throw SecurityException("Permission to read audio has not been granted")
  }

  /**
   * Applies the same base filter as queryTracks but without a date filter or limit, fetching only
   * the id column.
   */
  private fun queryTrackIds(minDurationMs: Long): Array<String> {
    val ids = mutableListOf<String>()
    context.contentResolver.query(
      MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
      arrayOf(MediaStore.Audio.Media._ID),
      baseSelection,
      arrayOf(minDurationMs.toString()),
      "${MediaStore.Audio.Media.DATE_ADDED} DESC"
    )?.use { cursor ->
      val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
      while (cursor.moveToNext()) ids.add(cursor.getLong(idIndex).toString())
    }
    return ids.toTypedArray()
  }

  /**
   * extraArgs must follow extraSelection's placeholders in order, since they are appended after
   * the minimum-duration argument that fills baseSelection's single placeholder.
   */
  private fun queryTracks(
    minDurationMs: Long,
    limit: Int,
    extraSelection: String? = null,
    extraArgs: Array<String> = emptyArray(),
  ): ArrayList<NitroLocalTrack> {
    val projection = arrayOf(
      MediaStore.Audio.Media._ID,
      MediaStore.Audio.Media.TITLE,
      MediaStore.Audio.Media.ARTIST,
      MediaStore.Audio.Media.ALBUM,
      MediaStore.Audio.Media.ALBUM_ID,
      MediaStore.Audio.Media.DURATION,
      MediaStore.Audio.Media.SIZE,
      MediaStore.Audio.Media.MIME_TYPE,
      MediaStore.Audio.Media.DATE_ADDED,
      MediaStore.Audio.Media.ARTIST_ID,
      MediaStore.Audio.Media.ALBUM_ARTIST,
      MediaStore.Audio.Media.TRACK,
      MediaStore.Audio.Media.YEAR,
      MediaStore.Audio.Media.DATA,
    )
    // Without extraSelection only baseSelection remains; with it the args become [min, since-2,
    // since-2] in placeholder order.
    val selection = listOfNotNull(baseSelection, extraSelection).joinToString(" AND ")
    val selectionArgs = arrayOf(minDurationMs.toString()) + extraArgs
    val tracks = arrayListOf<NitroLocalTrack>()

    context.contentResolver.query(
      MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
      projection,
      selection,
      selectionArgs,
      "${MediaStore.Audio.Media.DATE_ADDED} DESC"
    )?.use { cursor ->
      val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
      val titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
      val artistIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
      val albumIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
      val albumIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
      val durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
      val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
      val mimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
      val dateAddedIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
      val artistIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)
      // These four use getColumnIndex, which gives -1 for a missing column; rows then fall back to
      // null or 0 below.
      val albumArtistIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ARTIST)
      val trackIndex = cursor.getColumnIndex(MediaStore.Audio.Media.TRACK)
      val yearIndex = cursor.getColumnIndex(MediaStore.Audio.Media.YEAR)
      val dataIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)

      // Limit is checked before each row is read; it stops once tracks.size reaches a positive
      // limit.
      while (cursor.moveToNext() && (limit <= 0 || tracks.size < limit)) {
        val id = cursor.getLong(idIndex)
        val albumId = cursor.getLong(albumIdIndex)
        val artistId = cursor.getLong(artistIdIndex)
        val path = if (dataIndex < 0) null else cursor.getString(dataIndex)
        val title = cursor.getString(titleIndex) ?: "Unknown title"
        // MediaStore's unknown placeholder becomes null; a null title falls back to "Unknown
        // title".
        val artist = cursor.getString(artistIndex)?.takeUnless { it == MediaStore.UNKNOWN_STRING }
        val album = cursor.getString(albumIndex)
        val duration = cursor.getLong(durationIndex).toDouble()
        // Built only for positive album ids, without checking that art exists.
        val albumArt = if (albumId > 0) albumArtUri(albumId).toString() else null
        val size = cursor.getLong(sizeIndex).toDouble()
        val mime = cursor.getString(mimeIndex)
        // Seconds converted to milliseconds, e.g. 1500 becomes 1 500 000.0.
        val dateAdded = cursor.getLong(dateAddedIndex).toDouble() * 1_000.0

        tracks.add(
          NitroLocalTrack(
            id = id.toString(),
            url = trackUri(id).toString(),
            title = title,
            artist = artist,
            album = album,
            durationMs = duration,
            artworkUrl = albumArt,
            sizeBytes = size,
            mimeType = mime,
            exportable = true,
            addedAtMs = dateAdded,
            albumId = if (albumId > 0) albumId.toString() else null,
            artistId = if (artistId > 0) artistId.toString() else null,
            albumArtist = if (albumArtistIndex < 0) null else cursor.getString(albumArtistIndex)
              ?.takeUnless { it == MediaStore.UNKNOWN_STRING },
            // Track numbers above 1000 keep only their last three digits
            trackNumber = (if (trackIndex < 0) 0 else cursor.getInt(trackIndex))
              .let { if (it > 1_000) it % 1_000 else it }.toDouble(),
            year = (if (yearIndex < 0) 0 else cursor.getInt(yearIndex)).toDouble(),
            folderPath = path.parentPath(),
            folderName = path.parentPath().fileName(),
          )
        )
      }
    }
    return tracks
  }

  /**
   * Tries the album art provider first, then a previously written embedded picture, then extracts
   * and writes the embedded picture; null when all fail.
   */
  private fun loadArtwork(id: String): String? {
    val trackId = id.toLongOrNull() ?: return null
    val uri = trackUri(trackId)
    // Costs one extra MediaStore query per uncached call.
    val albumId = trackId.albumId()
    if (albumId != null && albumId > 0) {
      val albumArt = albumArtUri(albumId)
      // Opening and closing the stream only probes that art exists; any exception falls through to
      // embedded art.
      if (runCatching { context.contentResolver.openInputStream(albumArt)?.close() }.isSuccess) return albumArt.toString()
    }

    // Bytes are written exactly as extracted, always under a .jpg name.
    val artwork = File(getMusicCacheDir(), "art-$id.jpg")
    if (artwork.exists() && artwork.length() > 0) return Uri.fromFile(artwork).toString()

    // The retriever is released in finally even when setDataSource throws; any failure or missing
    // picture returns null.
    val bytes = runCatching {
      MediaMetadataRetriever().run {
        try {
          setDataSource(context, uri)
          embeddedPicture
        } finally {
          release()
        }
      }
    }.getOrNull() ?: return null

    // A failed write also returns null, deleting what it wrote so nothing is cached on disk for the
    // next try.
    return if (runCatching { artwork.outputStream().use { it.write(bytes) } }.isSuccess) {
      Uri.fromFile(artwork).toString()
    } else {
      artwork.delete()
      null
    }
  }

  private fun registerObserver() {
    synchronized(this) {
      if (observing) return
      context.contentResolver.registerContentObserver(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        true,
        contentObserver
      )
      observing = true
    }
  }

  private fun unregisterObserver() {
    synchronized(this) {
      if (!observing) return
      context.contentResolver.unregisterContentObserver(contentObserver)
      observing = false
    }
  }

  private fun trackUri(id: Long): Uri =
    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

  /**
   * Same album id scheme as ALBUM_ID, appended to the album art provider path.
   */
  private fun albumArtUri(albumId: Long): Uri =
    ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)

  /**
   * mkdirs runs on every call, so the directory is recreated if the cache was emptied.
   */
  private fun getMusicCacheDir(): File =
    File(context.cacheDir, "local-music").apply { mkdirs() }

  /**
   * A failed getType or an unlisted type falls back to "mp3".
   */
  private fun getFileExtension(uri: Uri): String =
    when (runCatching { context.contentResolver.getType(uri) }.getOrNull()) {
      "audio/flac", "audio/x-flac" -> "flac"
      "audio/mp4", "audio/x-m4a", "audio/m4a" -> "m4a"
      "audio/aac" -> "aac"
      "audio/ogg", "application/ogg" -> "ogg"
      "audio/wav", "audio/x-wav" -> "wav"
      else -> "mp3"
    }

  /**
   * Null when the row is missing, the cursor is null or the query throws.
   */
  private fun Long.albumId(): Long? = runCatching {
    context.contentResolver.query(trackUri(this), arrayOf(MediaStore.Audio.Media.ALBUM_ID), null, null, null)
      ?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
  }.getOrNull()

  /**
   * "/a/b/song.mp3" gives "/a/b"; "/song.mp3" gives "" and so null; a path without '/' is returned
   * unchanged.
   */
  private fun String?.parentPath(): String? =
    this?.substringBeforeLast('/')?.takeIf { it.isNotEmpty() }

  /**
   * "/a/b/song.mp3" gives "song.mp3"; a path without '/' or ending in '/' gives null.
   */
  private fun String?.fileName(): String? =
    this?.substringAfterLast('/', "")?.takeIf { it.isNotEmpty() }

  /**
   * Resolved on every access and throws when the application context is absent.
   */
  private val context: Context
    get() = NitroModules.applicationContext ?: throw IllegalStateException("No Android context — the app is not running")

  companion object {
    // Holds exactly one placeholder, which every query fills first with the minimum duration in
    // milliseconds.
    private const val baseSelection =
      "${MediaStore.Audio.Media.IS_MUSIC} != 0 AND ${MediaStore.Audio.Media.DURATION} >= ?"
  }
}
