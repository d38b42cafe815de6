/*
 * Gives the audio player one shared on-disk media cache and the data sources that read through it.
 * getCache lazily builds a single SimpleCache in the app cache directory, wired to an LRU evictor
 * whose limit setMaxCacheBytes can change at any time. Playback factories send http and https
 * reads through a CacheDataSource and all other schemes straight upstream. enqueuePrefetch warms
 * the first bytes of a URL on a background thread. Playback and prefetch share cacheKeyFactory, so
 * bytes written by one are found by the other even when signed query parameters differ.
 */
package com.jalderix.nitro.nitroaudioplayer

import android.content.Context
import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import java.util.Collections
import java.util.concurrent.Executors

@OptIn(UnstableApi::class)
internal object AudioCacheManager {
  /**
   * Default limit of 256 MiB (268,435,456 bytes), kept until setMaxCacheBytes changes it.
   */
  private const val maxCacheBytes = 256L * 1024L * 1024L
  /**
   * Only the first 512 KiB (524,288 bytes) of a URL is prefetched.
   */
  private const val prefetchBytes = 512L * 1024L
  private const val cacheDirectoryName = "nitro-audio-cache"

  private val evictor = LeastRecentlyUsedCacheEvictor(maxCacheBytes)
  /**
   * A single daemon thread runs prefetches one at a time in submission order and does not keep the
   * process alive.
   */
  private val prefetchExecutor = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, "nitro-audio-prefetch").apply { isDaemon = true }
  }
  /**
   * Holds URLs whose prefetch is queued or running, so a second request for the same URL can be
   * told apart and skipped.
   */
  private val prefetchingUrls =
    Collections.synchronizedSet<String>(mutableSetOf<String>())

  /**
   * Volatile so the unlocked fast path in getCache sees a cache fully published by another thread.
   */
  @Volatile
  private var cache: SimpleCache? = null

  /**
   * An explicit DataSpec key wins; otherwise the URI with its X-Amz-* parameters removed becomes
   * the key.
   */
  private val cacheKeyFactory = CacheKeyFactory { dataSpec ->
    dataSpec.key ?: stripAmzParams(dataSpec.uri)
  }

  fun setMaxCacheBytes(maxBytes: Long) {
    // Negative sizes clamp to 0; for example -5 becomes 0, and the evictor then drops every span.
    val target = maxBytes.coerceAtLeast(0L)
    evictor.setMaxSize(target)
    // With no cache created yet only the limit changes, and the first SimpleCache picks it up
    // through the shared evictor.
    cache?.let { simpleCache ->
      synchronized(simpleCache) {
        evictor.trimToMaxSize(simpleCache)
      }
    }
  }

  fun createDataSourceFactory(context: Context): DataSource.Factory {
    val appContext = context.applicationContext
    val upstreamFactory = DefaultDataSource.Factory(appContext)
    val cacheFactory = createCacheDataSourceFactory(appContext)
    // Each created source gets its own cached and direct pair, so separate readers never share
    // open state.
    return DataSource.Factory {
      SchemeRoutingDataSource(
        cachedSource = cacheFactory.createDataSource(),
        directSource = upstreamFactory.createDataSource(),
      )
    }
  }

  /** Reads http(s) URIs through the cache and every other scheme directly. */
  private class SchemeRoutingDataSource(
    private val cachedSource: DataSource,
    private val directSource: DataSource,
  ) : DataSource {
    /**
     * The delegate chosen by the last open; null before open and after close.
     */
    private var currentSource: DataSource? = null

    override fun addTransferListener(transferListener: TransferListener) {
      // Both delegates get the listener because which one serves the data is only decided in open.
      cachedSource.addTransferListener(transferListener)
      directSource.addTransferListener(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
      val scheme = dataSpec.uri.scheme?.lowercase()
      // The scheme match ignores case, so HTTPS is cached; file, content and other schemes, or a
      // URI with no scheme, are read directly.
      val target = if (scheme == "http" || scheme == "https") cachedSource else directSource
      currentSource = target
      return target.open(dataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
      val source = currentSource
        ?: throw IllegalStateException("read() before open()")
      return source.read(buffer, offset, length)
    }

    override fun getUri(): Uri? = currentSource?.uri

    override fun getResponseHeaders(): Map<String, List<String>> = currentSource?.responseHeaders ?: emptyMap()

    override fun close() {
      try {
        currentSource?.close()
      } finally {
        // Cleared in finally so a failing close still leaves the router ready to be opened again.
        currentSource = null
      }
    }
  }

  fun enqueuePrefetch(context: Context, url: String) {
    if (url.isEmpty()) return
    // add returns false while the same URL is already pending, so the call returns without queuing
    // a duplicate.
    if (!prefetchingUrls.add(url)) return
    // Built on the calling thread, so the first prefetch may create the SimpleCache here rather
    // than on the worker.
    val factory = createCacheDataSourceFactory(context)
    prefetchExecutor.execute {
      try {
        val dataSpec = DataSpec.Builder()
          .setUri(url)
          .setLength(prefetchBytes)
          .setFlags(DataSpec.FLAG_ALLOW_GZIP)
          .build()
        // cache() blocks this worker until the requested range is stored or an error is thrown.
        CacheWriter(factory.createDataSource(), dataSpec, null, null).cache()
      } catch (_: Exception) {
        // Prefetch failures are ignored.
      } finally {
        // Removed even after a failure so the same URL can be prefetched again later.
        prefetchingUrls.remove(url)
      }
    }
  }

  fun clearCache(context: Context) {
    val simpleCache = getCache(context.applicationContext)
    val keys: Set<String> = simpleCache.keys
    for (key in keys) {
      try {
        // Each key is removed on its own, so one failure leaves the remaining keys still cleared.
        simpleCache.removeResource(key)
      } catch (_: Exception) {
        // Removing one cached asset should not abort the rest.
      }
    }
  }

  fun createCacheDataSourceFactory(context: Context): CacheDataSource.Factory {
    val appContext = context.applicationContext
    // FLAG_IGNORE_CACHE_ON_ERROR makes a request fall back to reading upstream when the cache
    // fails.
    return CacheDataSource.Factory()
      .setCache(getCache(appContext))
      .setCacheKeyFactory(cacheKeyFactory)
      .setUpstreamDataSourceFactory(DefaultDataSource.Factory(appContext))
      .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
  }

  /**
   * Double-checked locking keeps one SimpleCache per process, as SimpleCache allows only one
   * instance per directory.
   */
  private fun getCache(context: Context): SimpleCache {
    cache?.let { return it }
    return synchronized(this) {
      cache ?: SimpleCache(
        File(context.cacheDir, cacheDirectoryName),
        evictor,
        StandaloneDatabaseProvider(context),
      ).also { cache = it }
    }
  }

  // Drops the X-Amz-* signing parameters so the cache key stays stable across signed URLs.
  private fun stripAmzParams(uri: Uri): String {
    val paramNames = uri.queryParameterNames
    // The prefix check ignores case; for a query of id=7&X-Amz-Expires=60 the rebuilt URI keeps
    // only id=7, and a URI with no such parameter is returned unchanged.
    if (paramNames.any { it.startsWith("X-Amz-", ignoreCase = true) }) {
      val builder = uri.buildUpon().clearQuery()
      for (name in paramNames) {
        if (!name.startsWith("X-Amz-", ignoreCase = true)) {
          for (value in uri.getQueryParameters(name)) {
            builder.appendQueryParameter(name, value)
          }
        }
      }
      return builder.build().toString()
    }
    return uri.toString()
  }
}
