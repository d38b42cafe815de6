/*
 * Tests HybridNitroLocalMusic against FakeMediaStore, a content provider registered under the
 * "media" authority that keeps its track files in filesDir/media. READ_MEDIA_AUDIO is granted in
 * init, so every test starts authorized unless it denies the permission itself. The tests cover
 * permission rejection, mapping and filtering of scanned rows, sync tokens, copying tracks into
 * cacheDir/local-music for upload, artwork fallbacks with per-id memory, one content observer
 * shared by all listeners, and the folder calls' empty answers. ShadowEmbeddedPicture takes
 * embedded pictures from a static map keyed by track URI. That map outlives each test, so the test
 * that fills it clears it at the end.
 */
package com.jalderix.nitro.nitroaudioplayer

import android.Manifest
import android.net.Uri
import android.provider.MediaStore

import com.garrirex.idleMain
import com.garrirex.launchApp

import java.io.File
import java.io.IOException
import java.io.InputStream

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEmbeddedPicture::class])
class HybridNitroLocalMusicTest {
  private val app = RuntimeEnvironment.getApplication()
  private val store: FakeMediaStore
  private val music: HybridNitroLocalMusic

  init {
    launchApp()
    // Registering under "media", the authority MediaStore URIs use, makes the code under test
    // query this fake.
    store = Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media").get()
    store.dir = File(app.filesDir, "media").apply { mkdirs() }
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    music = HybridNitroLocalMusic()
  }

  private fun ids(tracks: Array<NitroLocalTrack>) = tracks.map { it.id }

  @Test
  fun withoutPermissionEveryDataCallRejects() {
    shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    assertFalse(music.isAuthorized())
    val calls = listOf(
      { music.scan(NitroLocalMusicScanOptions(null, null)).await() },
      { music.syncChanges(NitroLocalMusicSyncOptions(null, null)).await() },
      { music.exportForUpload("1").await() },
    )
    // Each call must fail with SecurityException. A success or any other exception fails the
    // assertion.
    for (call in calls) assertTrue(runCatching(call).exceptionOrNull() is SecurityException)
  }

  @Test
  fun scanMapsMusicRowsNewestFirst() {
    // Artist UNKNOWN_STRING maps to null. Track 2003 yields 3, because the thousands part, which
    // MediaStore uses for the disc, is dropped.
    store.add(1, durationMs = 200_000, added = 1_000, albumId = 5, artist = MediaStore.UNKNOWN_STRING, track = 2003)
    store.add(2, durationMs = 10_000, added = 3_000)
    store.add(3, durationMs = 90_000, added = 4_000, isMusic = false)
    store.add(4, durationMs = 40_000, added = 2_000)

    val tracks = music.scan(NitroLocalMusicScanOptions(null, null)).await()
    // Row 3 is excluded as not music, and row 2 (10 s) falls below the default minimum duration.
    // Rows 4 (added 2,000) and 1 (added 1,000) remain, newest first.
    assertEquals(listOf("4", "1"), ids(tracks))
    val track = tracks[1]
    assertEquals(FakeMediaStore.trackUri(1).toString(), track.url)
    assertNull(track.artist)
    assertNull(track.albumArtist)
    assertEquals("content://media/external/audio/albumart/5", track.artworkUrl)
    assertEquals("5", track.albumId)
    // Without an album id, a track gets neither albumId nor artworkUrl.
    assertNull(tracks[0].albumId)
    assertNull(tracks[0].artworkUrl)
    // DATE_ADDED is in seconds: 1,000 s becomes 1,000,000 ms.
    assertEquals(1_000_000.0, track.addedAtMs, 0.0)
    assertEquals(3.0, track.trackNumber, 0.0)
    assertEquals(200_000.0, track.durationMs, 0.0)
    assertEquals("/a/Music/Album", track.folderPath)
    assertEquals("Album", track.folderName)
    assertTrue(track.exportable)

    // The second option caps the count: with 1.0, only the newest row, 4, is returned.
    assertEquals(listOf("4"), ids(music.scan(NitroLocalMusicScanOptions(null, 1.0)).await()))
    // A 5,000 ms minimum admits the 10 s row 2, which sorts first at added 3,000.
    assertEquals(listOf("2", "4", "1"), ids(music.scan(NitroLocalMusicScanOptions(5_000.0, null)).await()))
  }

  @Test
  fun syncReturnsRowsChangedSinceTheTokenAndEveryCurrentId() {
    store.add(1, durationMs = 60_000, added = 1_000)
    store.add(2, durationMs = 60_000, added = 1_000, modified = 1_998)
    store.add(3, durationMs = 60_000, added = 1_999)
    store.add(4, durationMs = 60_000, added = 1_000, modified = 1_997)

    // A token that isn't a number forces a reset that returns every row.
    val full = music.syncChanges(NitroLocalMusicSyncOptions("not a number", null)).await()
    assertTrue(full.reset)
    assertEquals(setOf("1", "2", "3", "4"), full.changed.map { it.id }.toSet())

    val changes = music.syncChanges(NitroLocalMusicSyncOptions("2000", null)).await()
    assertFalse(changes.reset)
    // Row 2 (modified 1,998) and row 3 (added 1,999) count as changed, while row 4 (1,997) does
    // not. The window therefore reaches back two seconds before the token of 2,000.
    assertEquals(setOf("2", "3"), changes.changed.map { it.id }.toSet())
    assertEquals(setOf("1", "2", "3", "4"), changes.currentIds.toSet())
    // The new token is the current time in seconds, with 5 s of slack.
    assertTrue(changes.token.toLong() >= System.currentTimeMillis() / 1000 - 5)
    // Copies with fresh arrays are found in the hash set, so equals and hashCode compare array
    // contents rather than identity.
    assertTrue(changes.copy(changed = changes.changed.copyOf(), currentIds = changes.currentIds.copyOf()) in hashSetOf(changes))
  }

  @Test
  fun exportCopiesOnceAndClearExportsEmptiesTheFolder() {
    store.add(42, durationMs = 60_000, added = 1, mime = "audio/flac")
    // An unknown mime type falls back to the .mp3 extension, as asserted below.
    store.add(43, durationMs = 60_000, added = 1, mime = "audio/x-unknown")

    val path = music.exportForUpload("42").await()
    assertEquals(File(app.cacheDir, "local-music/42.flac").absolutePath, path)
    assertEquals("audio 42", File(path).readText())
    File(store.dir, "42").writeText("changed")
    // The source was rewritten, but the old text is returned: an existing export is reused, not
    // copied again.
    assertEquals("audio 42", File(music.exportForUpload("42").await()).readText())
    assertTrue(music.exportForUpload("43").await().endsWith("43.mp3"))
    // A non-numeric id is rejected with IllegalArgumentException.
    assertTrue(runCatching { music.exportForUpload("x").await() }.exceptionOrNull() is IllegalArgumentException)

    // A copy that breaks midway leaves nothing behind, so the next export copies the whole track.
    store.add(44, durationMs = 60_000, added = 1)
    // The list hands the breaking stream to the first open only. After that removeFirstOrNull
    // yields null, and the retry reads the track's real content.
    val breaking = mutableListOf<InputStream>(object : InputStream() {
      var left = 3
      // Three bytes are delivered, then the read fails, leaving a partial copy.
      override fun read() = if (left-- > 0) 'a'.code else throw IOException("read failed")
    })
    shadowOf(app.contentResolver).registerInputStreamSupplier(FakeMediaStore.trackUri(44)) { breaking.removeFirstOrNull() }
    assertTrue(runCatching { music.exportForUpload("44").await() }.exceptionOrNull() is IOException)
    // The full text shows that the partial file was removed, not reused by the skip-if-exists
    // path.
    assertEquals("audio 44", File(music.exportForUpload("44").await()).readText())

    music.clearExports()
    // list() returns an empty array rather than null, so the folder itself remains and only its
    // files are deleted.
    assertArrayEquals(emptyArray<String>(), File(app.cacheDir, "local-music").list())
  }

  @Test
  fun artworkIsAlbumArtElseTheEmbeddedPictureElseNull() {
    store.add(1, durationMs = 60_000, added = 1, albumId = 5)
    // Album 6 has no art file, so track 2 falls through to its embedded picture. Track 3 has
    // neither an album nor a picture.
    store.add(2, durationMs = 60_000, added = 1, albumId = 6)
    store.add(3, durationMs = 60_000, added = 1)
    store.albumArt[5] = File(store.dir, "art5").apply { writeText("art") }
    ShadowEmbeddedPicture.pictures[FakeMediaStore.trackUri(2)] = byteArrayOf(1, 2, 3)

    assertEquals("content://media/external/audio/albumart/5", music.getArtwork("1").await())
    val embedded = music.getArtwork("2").await()!!
    // The answer is a URI string whose path holds the picture's bytes.
    assertArrayEquals(byteArrayOf(1, 2, 3), File(Uri.parse(embedded).path!!).readBytes())
    assertTrue(embedded.endsWith("local-music/art-2.jpg"))
    assertNull(music.getArtwork("3").await())

    // Answers are remembered per id.
    ShadowEmbeddedPicture.pictures[FakeMediaStore.trackUri(3)] = byteArrayOf(9)
    assertNull(music.getArtwork("3").await())
    // Clearing the exports deletes the embedded picture's file, so it is written again.
    music.clearExports()
    // After clearExports, getArtwork for track 2 returns a path whose file exists again.
    assertTrue(File(Uri.parse(music.getArtwork("2").await()!!).path!!).exists())
    ShadowEmbeddedPicture.pictures.clear()
  }

  @Test
  fun changeListenersShareOneObserver() {
    val resolver = shadowOf(app.contentResolver)
    val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    var first = 0
    var second = 0
    val a = music.addChangeListener { first++ }
    val b = music.addChangeListener { second++ }
    // Two listeners register only one observer on the audio collection URI.
    assertEquals(1, resolver.getContentObservers(uri).size)

    // A change to a single track's URI reaches the collection observer, and each listener runs
    // once.
    app.contentResolver.notifyChange(FakeMediaStore.trackUri(9), null)
    idleMain()
    assertEquals(1 to 1, first to second)

    music.removeChangeListener(a)
    // The observer stays registered until the last listener is removed.
    assertEquals(1, resolver.getContentObservers(uri).size)
    music.removeChangeListener(b)
    assertEquals(0, resolver.getContentObservers(uri).size)
  }

  @Test
  fun folderCallsGiveTheirEmptyAnswers() {
    assertEquals(0, music.getFolders().size)
    assertNull(music.grantFolder().await())
    assertEquals(0.0, music.importFiles().await(), 0.0)
    // revokeFolder must simply not throw.
    music.revokeFolder("any")
  }
}
