/*
 * Implements the prefetcher bridge object by handing URLs, size limits and cache clearing to
 * AudioCacheManager, using the application context where one is needed.
 */
package com.jalderix.nitro.nitroaudioplayer

import com.jalderix.nitro.NitroModules
import com.jalderix.nitro.core.Promise

class HybridNitroAudioPrefetcher : HybridNitroAudioPrefetcherSpec() {
    
    private fun clearAllCache() {
        val context = NitroModules.applicationContext ?: return
        AudioCacheManager.clearCache(context)
    }

    override fun prefetch(audioUrl: String) {
        val context = NitroModules.applicationContext ?: return
        AudioCacheManager.enqueuePrefetch(context, audioUrl)
    }

    override fun setCacheLimit(bytes: Double) {
        AudioCacheManager.setMaxCacheBytes(bytes.toLong())
    }

    override fun clearCache(): Promise<Unit> {
        // The promise resolves even when no context exists, because clearAllCache then returns
        // without clearing anything.
        return Promise.async {
            clearAllCache()
        }
    }
}
