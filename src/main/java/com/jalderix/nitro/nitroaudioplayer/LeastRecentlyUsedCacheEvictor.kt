/*
 * Evicts least recently touched cache spans to keep the cached total under a limit that can change
 * at runtime. The cache reports each added, removed and touched span, and the evictor mirrors them
 * in a timestamp-ordered set and a running byte total. Evictions go through cache.removeSpan,
 * whose callback into onSpanRemoved updates that mirror.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.CacheSpan
import java.util.TreeSet

@OptIn(UnstableApi::class)
internal class LeastRecentlyUsedCacheEvictor(
  @Volatile private var maxSize: Long,
) : CacheEvictor {
  private var currentSize = 0L
  /**
   * Equal timestamps fall back to CacheSpan ordering, because a TreeSet treats a zero comparison
   * as a duplicate and would drop the span.
   */
  private val spansByTimestamp = TreeSet<CacheSpan> { left, right ->
    if (left.lastTouchTimestamp == right.lastTouchTimestamp) left.compareTo(right)
    else if (left.lastTouchTimestamp < right.lastTouchTimestamp) -1 else 1
  }

  fun setMaxSize(maxSize: Long) {
    this.maxSize = maxSize
  }

  /**
   * With 180 MiB cached and the limit lowered to 100 MiB, the oldest spans are removed until at
   * most 100 MiB remain.
   */
  fun trimToMaxSize(cache: Cache) {
    evictUntil(cache, 0L)
  }

  /**
   * True so the cache reports touches, which keeps the set ordered by recent use.
   */
  override fun requiresCacheSpanTouches(): Boolean = true

  override fun onSpanAdded(cache: Cache, span: CacheSpan) {
    spansByTimestamp.add(span)
    currentSize += span.length
    evictUntil(cache, 0L)
  }

  override fun onSpanRemoved(cache: Cache, span: CacheSpan) {
    spansByTimestamp.remove(span)
    currentSize -= span.length
  }

  override fun onStartFile(
    cache: Cache,
    key: String,
    position: Long,
    length: Long,
  ) {
    // An unset length is unknown, so nothing is evicted ahead of writing.
    if (length != C.LENGTH_UNSET.toLong()) {
      evictUntil(cache, length)
    }
  }

  override fun onSpanTouched(
    cache: Cache,
    oldSpan: CacheSpan,
    newSpan: CacheSpan,
  ) {
    // Re-adding the new span moves it to the newest end and may trigger eviction.
    onSpanRemoved(cache, oldSpan)
    onSpanAdded(cache, newSpan)
  }

  override fun onCacheInitialized() = Unit

  // Removes the least recently touched spans until requiredSpace more bytes fit under maxSize.
  private fun evictUntil(cache: Cache, requiredSpace: Long) {
    // The loop changes no state itself; it ends because removeSpan calls back into onSpanRemoved,
    // which shrinks the set and currentSize.
    while (currentSize + requiredSpace > maxSize && spansByTimestamp.isNotEmpty()) {
      cache.removeSpan(spansByTimestamp.first())
    }
  }
}
