/*
 * Tests the audio prefetcher against a loopback HTTP server that serves a 1 MiB body. The tests
 * check that a prefetch stores only the first 512 KiB, under a key that drops the signing query
 * parameters. They also check that lowering the cache limit evicts the least recently used
 * entries, and that clearCache empties the cache. The init block gets the cache that
 * AudioCacheManager shares across the process and clears it. The prefetch helper polls both the
 * cached byte count and AudioCacheManager's private prefetchingUrls set, so assertions run only
 * after the worker has finished.
 */
package com.jalderix.nitro.nitroaudioplayer

import android.net.Uri

import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache

import com.garrirex.launchApp

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HybridNitroAudioPrefetcherTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * The body is twice the 512 KiB prefix, so the exact-size assertions can tell a stored prefix
   * from a whole download.
   */
  private val body = ByteArray(1024 * 1024) { (it % 251).toByte() }
  private val server = LoopbackServer(200, body)
  private val prefetcher: HybridNitroAudioPrefetcher
  private val cache: Cache

  init {
    launchApp()
    prefetcher = HybridNitroAudioPrefetcher()
    cache = AudioCacheManager.createCacheDataSourceFactory(app).cache!!
    // The cache is process-wide: start each test from an empty one.
    prefetcher.clearCache().await()
  }

  @After
  fun tearDown() {
    // The limit is process-wide like the cache, so it is reset here and a lowered limit from one
    // test does not carry into the next.
    prefetcher.setCacheLimit(256.0 * 1024 * 1024)
    server.close()
  }

  /**
   * Returns the length of contiguous cached data from offset 0 with no upper bound. When offset 0
   * is not cached, Media3 returns a negative hole length, which still counts as "below 512 KiB" in
   * the wait loop.
   */
  private fun cached(key: String) = cache.getCachedBytes(key, 0, C.LENGTH_UNSET.toLong())

  /** Prefetches [url] and waits until its worker is done, the cache's write lock released. */
  private fun prefetch(url: String, key: String = url) {
    prefetcher.prefetch(url)
    // The loop polls every 10 ms for up to 10 s. On timeout it simply returns and leaves the
    // failure to the assertions that follow.
    val deadline = System.currentTimeMillis() + 10_000
    while ((cached(key) < 512 * 1024 || url in pending) && System.currentTimeMillis() < deadline) Thread.sleep(10)
  }

  /**
   * get(null) reads a static field. The same live Set instance is checked on every poll, so
   * entries removed by the worker show up without reading the field again.
   */
  private val pending =
    AudioCacheManager::class.java.getDeclaredField("prefetchingUrls").apply { isAccessible = true }.get(null) as Set<*>

  /** Reads [length] bytes of [url] as the player does. */
  private fun read(url: String, length: Int): ByteArray {
    val source = AudioCacheManager.createDataSourceFactory(app).createDataSource()
    source.open(DataSpec.Builder().setUri(Uri.parse(url)).setLength(length.toLong()).build())
    val bytes = ByteArray(length)
    var offset = 0
    // A single read may return fewer bytes than requested, so the loop keeps reading until the
    // buffer is full.
    while (offset < length) offset += source.read(bytes, offset, length - offset)
    source.close()
    return bytes
  }

  @Test
  fun prefetchStoresTheFirst512KiBUnderAKeyWithoutSigningParameters() {
    // X-Amz-Signature and x-amz-expires differ in case, and both are stripped, leaving the key
    // "/a.mp3?id=7".
    prefetch(server.url("/a.mp3?id=7&X-Amz-Signature=one&x-amz-expires=60"), server.url("/a.mp3?id=7"))
    assertEquals(512L * 1024, cached(server.url("/a.mp3?id=7")))
    assertEquals(setOf(server.url("/a.mp3?id=7")), cache.keys)
    // Exactly one request shows that the 512 KiB came from a single ranged fetch.
    assertEquals(1, server.requests.size)

    // Another signature of the same file is read from the cache alone.
    server.close()
    // With the server closed, only the cache can supply these bytes. The signature value and the
    // parameter order both differ, and the lookup still resolves to the same key.
    assertArrayEquals(body.copyOf(512 * 1024), read(server.url("/a.mp3?X-Amz-Signature=two&id=7"), 512 * 1024))
  }

  @Test
  fun aLowerLimitEvictsTheLeastRecentlyUsedSpans() {
    prefetch(server.url("/a.mp3"))
    prefetch(server.url("/b.mp3"))
    // The pause gives the read of a a later access time than b's prefetch, which makes b the least
    // recently used entry.
    Thread.sleep(5)
    read(server.url("/a.mp3"), 1024)
    // 600,000 bytes holds one 524,288-byte prefix but not two (1,048,576), so only the recently
    // read a survives.
    prefetcher.setCacheLimit(600_000.0)
    assertEquals(setOf(server.url("/a.mp3")), cache.keys)
    assertTrue(cache.cacheSpace <= 600_000)

    // A negative limit evicts everything.
    prefetcher.setCacheLimit(-5.0)
    assertEquals(0L, cache.cacheSpace)
  }

  @Test
  fun clearCacheResolvesWithEveryKeyRemoved() {
    prefetch(server.url("/a.mp3"))
    prefetch(server.url("/b.mp3"))
    assertEquals(2, cache.keys.size)
    prefetcher.clearCache().await()
    assertTrue(cache.keys.isEmpty())
  }
}
