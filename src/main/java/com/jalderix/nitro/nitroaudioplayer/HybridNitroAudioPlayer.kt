/*
 * Implements the NitroAudioPlayer bridge object by forwarding every call and property read to the
 * NitroAudioManager singleton, so all player instances share one playback state and queue. The
 * spec uses Double for every number. Indexes are converted to Int on the way in, and counts and
 * indexes are converted back to Double on the way out. The ids that addListener returns are the
 * values that removeListener expects.
 */
package com.jalderix.nitro.nitroaudioplayer

import com.jalderix.nitro.NitroModules

class HybridNitroAudioPlayer : HybridNitroAudioPlayerSpec() {

    override fun addListener(listener: (NitroAudioEvent) -> Unit): Double {
        return NitroAudioManager.addListener(listener)
    }

    override fun removeListener(id: Double) {
        NitroAudioManager.removeListener(id)
    }

    override val state: NitroAudioState
        get() = NitroAudioManager.state
        
    override val queueLength: Double
        get() = NitroAudioManager.queueSize

    override fun setup(options: NitroAudioSetupOptions) {
        // If there is no application context, setup returns quietly, the manager is never
        // initialized and the caller gets no error.
        val context = NitroModules.applicationContext ?: return
        NitroAudioManager.initialize(context, options)
    }

    override fun add(tracks: Array<NitroAudioTrack>) {
        NitroAudioManager.addTracks(tracks)
    }

    override fun play() {
        NitroAudioManager.play()
    }

    override fun pause() {
        NitroAudioManager.pause()
    }

    override fun seekTo(seconds: Double) {
        NitroAudioManager.seekTo(seconds)
    }
    
    override fun setVolume(volume: Double) {
        NitroAudioManager.setVolume(volume)
    }

    override fun stop() {
        NitroAudioManager.stop()
    }

    override fun reset() {
        NitroAudioManager.reset()
    }

    override val duration: Double
        get() = NitroAudioManager.durationSeconds

    override val position: Double
        get() = NitroAudioManager.positionSeconds

    override val currentIndex: Double
        get() = NitroAudioManager.currentIndex

    override fun skipToNext() {
        NitroAudioManager.skipToNext()
    }

    override fun skipToPrevious() {
        NitroAudioManager.skipToPrevious()
    }

    override fun skipTo(index: Double) {
        // toInt truncates toward zero, so 2.9 selects index 2 and -0.5 becomes 0. NaN also becomes
        // 0.
        NitroAudioManager.skipToIndex(index.toInt())
    }

    override fun removeAt(index: Double) {
        NitroAudioManager.removeTrack(index.toInt())
    }

    override fun setQueue(tracks: Array<NitroAudioTrack>, startIndex: Double) {
        // startIndex is truncated the same way before setTracks receives it, so 1.7 starts at
        // index 1.
        NitroAudioManager.setTracks(tracks, startIndex.toInt())
    }

    override fun setRate(rate: Double) {
        NitroAudioManager.setPlaybackRate(rate)
    }

    override fun setRepeatMode(mode: NitroAudioRepeatMode) {
        NitroAudioManager.setRepeatMode(mode)
    }
}
