/*
 * Drives one process-wide Media3 ExoPlayer and its MediaSession, keeps a queue of tracks, and
 * reports playback to registered listeners as NitroAudioEvent values. initialize must run first:
 * it stores the application context and builds the player, session, load control and retry policy
 * on the main thread. Every public command hops to the main looper, does nothing until the player
 * exists, then changes the player and the mirrored fields. Player and session callbacks flow back
 * through syncPlayerState, updateState and dispatchEvent, which start or stop the timed progress
 * loop. The playback service is started on the first play() and stopped by stop() or reset().
 */
package com.jalderix.nitro.nitroaudioplayer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSourceException
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionResult
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.Synchronized
import kotlin.jvm.Volatile
import kotlin.math.max
import kotlin.math.min

@Suppress("unused")
object NitroAudioManager {
    /**
     * Bound to the main looper, which is the thread the player is built on; posted commands, setup
     * and progress ticks all run here.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keyed by the ids handed out by addListener, so a listener can remove itself while
     * dispatchEvent iterates without a ConcurrentModificationException.
     */
    private val listeners = ConcurrentHashMap<Double, (NitroAudioEvent) -> Unit>()

    private var appContext: Context? = null
    private var nextListenerId = 0.0
    private var progressIntervalMs = 1_000L
    /**
     * Set only after a successful start attempt, so play() does not restart the service each time,
     * and stopService() skips its call when nothing was started.
     */
    private var serviceStarted = false

    private var player: ExoPlayer? = null
    @Volatile
    var mediaSession: MediaSession? = null
        private set

    @Volatile
    var state: NitroAudioState = NitroAudioState.NONE
        private set

    @Volatile
    var positionSeconds = 0.0
        private set

    @Volatile
    var durationSeconds = 0.0
        private set

    @Volatile
    var queueSize = 0.0
        private set

    /**
     * Minus one means there is no current track, as after an empty setTracks or a reset.
     */
    @Volatile
    var currentIndex = -1.0
        private set

    @Volatile
    var continuePlaybackOnTaskRemoved = true
        private set

    /**
     * trackIds and trackUrls mirror the player's media items index for index, so each queue edit
     * below updates both lists together with the player.
     */
    private var trackIds: List<String> = emptyList()
    private var trackUrls: List<String> = emptyList()

    fun initialize(context: Context, options: NitroAudioSetupOptions) {
        appContext = context.applicationContext
        continuePlaybackOnTaskRemoved = options.continuePlaybackOnTaskRemoved ?: true
        // Floored at 100 ms and 1000 ms when absent, so 50 becomes 100; this is reapplied on every
        // call even when the player already exists.
        progressIntervalMs = options.progressUpdateIntervalMs
            ?.toLong()
            ?.coerceAtLeast(100L)
            ?: 1_000L

        // On the main thread the player is built before returning; from another thread setup is
        // posted, and commands posted later on the same handler run after it. The null check makes
        // a repeated initialize a no-op for the player.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (player == null) {
                setupPlayer(options)
            }
            return
        }

        handler.post {
            if (player == null) {
                setupPlayer(options)
            }
        }
    }

    /**
     * Locks the object so two callers never receive the same id; ids start at 0.0 and count up by
     * one.
     */
    @Synchronized
    fun addListener(listener: (NitroAudioEvent) -> Unit): Double {
        val id = nextListenerId
        nextListenerId += 1
        listeners[id] = listener
        return id
    }

    fun removeListener(listenerId: Double) {
        listeners.remove(listenerId)
    }

    fun setTracks(tracks: Array<NitroAudioTrack>, startIndex: Int) {
        // ExoPlayer must be used from the thread it was created on, so calls from other threads
        // re-post themselves to the main looper; the same pattern guards every command below.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { setTracks(tracks, startIndex) }
            return
        }

        val currentPlayer = player ?: return

        trackIds = tracks.map { it.id }
        trackUrls = tracks.map { it.url }
        queueSize = tracks.size.toDouble()

        if (tracks.isEmpty()) {
            currentPlayer.clearMediaItems()
            currentIndex = -1.0
            return
        }

        // A start index outside the queue is clamped, so with three tracks 7 becomes 2 and -1
        // becomes 0; playback starts at position zero.
        val normalizedIndex = startIndex.coerceIn(0, tracks.lastIndex)
        currentPlayer.setMediaItems(tracks.map(::toMediaItem), normalizedIndex, 0L)
        currentPlayer.prepare()
        currentIndex = normalizedIndex.toDouble()
        prefetchNextTrack(normalizedIndex)
    }

    fun addTracks(tracks: Array<NitroAudioTrack>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { addTracks(tracks) }
            return
        }

        val currentPlayer = player ?: return
        if (tracks.isEmpty()) {
            return
        }

        trackIds = trackIds + tracks.map { it.id }
        trackUrls = trackUrls + tracks.map { it.url }
        queueSize = trackIds.size.toDouble()
        currentPlayer.addMediaItems(tracks.map(::toMediaItem))

        // An idle player, such as one after stop() or an empty setTracks, has to be prepared
        // before the new items can load.
        if (currentPlayer.playbackState == Player.STATE_IDLE) {
            currentPlayer.prepare()
        }
    }

    fun removeTrack(index: Int) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { removeTrack(index) }
            return
        }

        val currentPlayer = player ?: return
        // The bound is checked against the mirrored list; currentIndex is then read back from the
        // player, which has already shifted it past the removed item.
        if (index !in 0 until trackIds.size) {
            return
        }

        currentPlayer.removeMediaItem(index)
        trackIds = trackIds.filterIndexed { position, _ -> position != index }
        trackUrls = trackUrls.filterIndexed { position, _ -> position != index }
        queueSize = trackIds.size.toDouble()
        currentIndex = currentPlayer.currentMediaItemIndex.toDouble()
    }

    fun skipToIndex(index: Int) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { skipToIndex(index) }
            return
        }

        val currentPlayer = player ?: return
        // Unlike removeTrack, this is bounded by the player's own item count.
        if (index !in 0 until currentPlayer.mediaItemCount) {
            return
        }

        currentPlayer.seekTo(index, 0L)
    }

    fun play() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { play() }
            return
        }

        val currentPlayer = player ?: return
        // After stop() the player is idle but keeps its items, so it is prepared again before
        // playing.
        if (currentPlayer.playbackState == Player.STATE_IDLE && currentPlayer.mediaItemCount > 0) {
            currentPlayer.prepare()
        }
        // The service is started before play() so playback is running under it.
        startService()
        currentPlayer.play()
    }

    fun pause() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { pause() }
            return
        }

        player?.pause()
    }

    fun skipToNext() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { skipToNext() }
            return
        }

        val currentPlayer = player ?: return
        // hasNextMediaItem follows the repeat mode, so with QUEUE repeat the last track wraps;
        // without a next item the queue-end path pauses and rewinds the current track.
        if (currentPlayer.hasNextMediaItem()) {
            currentPlayer.seekToNextMediaItem()
            return
        }

        rewindAtQueueEnd(currentPlayer)
    }

    fun skipToPrevious() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { skipToPrevious() }
            return
        }

        val currentPlayer = player ?: return
        if (currentPlayer.hasPreviousMediaItem()) {
            currentPlayer.seekToPreviousMediaItem()
            return
        }

        // On the first track there is no previous item, so this restarts the current one.
        currentPlayer.seekTo(0L)
    }

    fun stop() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { stop() }
            return
        }

        val currentPlayer = player ?: return
        currentPlayer.stop()
        stopService()
        // The queue is kept, so a later play() can prepare and resume; updateState ignores this if
        // the player callback already reported NONE.
        updateState(NitroAudioState.NONE)
    }

    fun reset() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { reset() }
            return
        }

        val currentPlayer = player ?: return
        currentPlayer.stop()
        currentPlayer.clearMediaItems()

        trackIds = emptyList()
        trackUrls = emptyList()
        queueSize = 0.0
        currentIndex = -1.0
        positionSeconds = 0.0
        durationSeconds = 0.0
        stopService()
        updateState(NitroAudioState.NONE)
    }

    /**
     * Clamped to 0.25 to 4.0, so 10.0 plays at 4x.
     */
    fun setPlaybackRate(rate: Double) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { setPlaybackRate(rate) }
            return
        }

        player?.setPlaybackSpeed(rate.coerceIn(0.25, 4.0).toFloat())
    }

    fun setVolume(value: Double) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { setVolume(value) }
            return
        }

        player?.volume = value.coerceIn(0.0, 1.0).toFloat()
    }

    fun setRepeatMode(mode: NitroAudioRepeatMode) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { setRepeatMode(mode) }
            return
        }

        player?.repeatMode = when (mode) {
            NitroAudioRepeatMode.OFF -> Player.REPEAT_MODE_OFF
            NitroAudioRepeatMode.TRACK -> Player.REPEAT_MODE_ONE
            NitroAudioRepeatMode.QUEUE -> Player.REPEAT_MODE_ALL
        }
    }

    fun seekTo(seconds: Double) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { seekTo(seconds) }
            return
        }

        // Negative input becomes zero; 2.5 seconds becomes 2500 ms within the current item.
        val positionMs = max(0.0, seconds * 1_000.0).toLong()
        player?.seekTo(positionMs)
    }

    /**
     * Clears the flag without stopping anything, so the next play() will call startService again.
     */
    fun resetServiceFlag() {
        serviceStarted = false
    }

    /**
     * Receives player callbacks on the main looper and turns them into mirrored fields and
     * listener events.
     */
    private object PlayerEventListener : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            syncPlayerState()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            syncPlayerState()
            // At the end of the queue the player pauses, emits QUEUEEND and seeks to zero, leaving
            // the last track ready instead of ended.
            if (playbackState == Player.STATE_ENDED) {
                player?.let { rewindAtQueueEnd(it) }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            updateState(NitroAudioState.ERROR)
            // The message joins the Media3 error code name and message, falling back to "playback
            // failed" when there is no message.
            dispatchEvent(
                NitroAudioEvent(
                    NitroAudioEventType.ERROR,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "${error.errorCodeName}: ${error.message ?: "playback failed"}"
                )
            )
        }

        /**
         * Fires for automatic advances, skips and seeks across items; the id comes from the
         * mirrored list and falls back to the item's media id.
         */
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val currentPlayer = player ?: return
            val index = currentPlayer.currentMediaItemIndex
            currentIndex = index.toDouble()
            positionSeconds = 0.0
            durationSeconds = computeDurationSeconds(currentPlayer)
            dispatchEvent(
                NitroAudioEvent(
                    NitroAudioEventType.TRACK,
                    null,
                    null,
                    null,
                    null,
                    currentIndex,
                    trackIds.getOrNull(index) ?: mediaItem?.mediaId.orEmpty(),
                    null
                )
            )
            prefetchNextTrack(index)
        }
    }

    private fun setupPlayer(options: NitroAudioSetupOptions) {
        val context = appContext ?: return
        // Minimum buffer defaults to 15 s, floored at 1 s; maximum defaults to 50 s and never
        // falls below the minimum; back buffer defaults to 30 s.
        val minBufferMs = (options.minBufferMs?.toInt() ?: 15_000).coerceAtLeast(1_000)
        val maxBufferMs = (options.maxBufferMs?.toInt() ?: 50_000).coerceAtLeast(minBufferMs)
        val backBufferMs = (options.backBufferMs?.toInt() ?: 30_000).coerceAtLeast(0)

        // The start thresholds are capped by minBufferMs, as DefaultLoadControl requires;
        // minBufferMs 1000 gives thresholds of 1000 and 1000.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(minBufferMs, maxBufferMs, minOf(1_000, minBufferMs), minOf(2_000, minBufferMs))
            .setBackBuffer(backBufferMs, true)
            .build()

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()

        val localExoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(AudioCacheManager.createDataSourceFactory(context))
                    .setLoadErrorHandlingPolicy(RetryLoadErrorPolicy)
            )
            .setLoadControl(loadControl)
            .setAudioAttributes(audioAttributes, options.handleInterruptions ?: true)
            .setHandleAudioBecomingNoisy(true)
            .build()

        localExoPlayer.addListener(PlayerEventListener)
        // The player is stored before the session is built, so the session callback can read it.
        player = localExoPlayer

        val sessionBuilder = MediaSession.Builder(context, localExoPlayer)
            .setCallback(MediaSessionCallback)

        // The session activity is set only when the package has a launch intent.
        buildLaunchIntent(context)?.let { launchIntent ->
            sessionBuilder.setSessionActivity(launchIntent)
        }

        mediaSession = sessionBuilder.build()
    }

    private fun startService() {
        if (serviceStarted) {
            return
        }
        val context = appContext ?: return
        val intent = Intent(context, NitroAudioPlaybackService::class.java)
        var started = true
        try {
            // Starting a plain service can throw IllegalStateException while the app is in the
            // background, so the foreground-service start is tried next; if both fail, the flag
            // stays false and the next play() tries again.
            context.startService(intent)
        } catch (_: IllegalStateException) {
            try {
                ContextCompat.startForegroundService(context, intent)
            } catch (_: Exception) {
                started = false
            }
        }
        serviceStarted = started
    }

    private fun startProgressUpdates() {
        // Removing any queued tick first keeps exactly one progress loop running.
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
    }

    private fun stopService() {
        val context = appContext ?: return
        if (!serviceStarted) {
            return
        }
        // The flag is cleared before the call, so a failed stop still allows a later start.
        serviceStarted = false
        try {
            context.stopService(Intent(context, NitroAudioPlaybackService::class.java))
        } catch (_: Exception) {
            // ignore
        }
    }

    private fun stopProgressUpdates() {
        handler.removeCallbacks(progressRunnable)
    }

    private fun syncPlayerState() {
        val currentPlayer = player ?: return
        updateProgress(currentPlayer)
        updateState(
            when (currentPlayer.playbackState) {
                // An idle player that holds an error keeps the ERROR state that onPlayerError set.
                Player.STATE_IDLE -> if (currentPlayer.playerError != null) NitroAudioState.ERROR else NitroAudioState.NONE
                Player.STATE_BUFFERING -> NitroAudioState.BUFFERING
                // READY splits on isPlaying, so a ready but paused player reports PAUSED.
                Player.STATE_READY -> if (currentPlayer.isPlaying) {
                    NitroAudioState.PLAYING
                } else {
                    NitroAudioState.PAUSED
                }
                Player.STATE_ENDED -> NitroAudioState.ENDED
                else -> if (currentPlayer.isPlaying) {
                    NitroAudioState.PLAYING
                } else {
                    NitroAudioState.PAUSED
                }
            }
        )
    }

    private fun updateProgress(currentPlayer: ExoPlayer) {
        // A negative position is read as zero; 1500 ms becomes 1.5.
        positionSeconds = currentPlayer.currentPosition.coerceAtLeast(0L) / 1_000.0
        durationSeconds = computeDurationSeconds(currentPlayer)
    }

    private fun computeDurationSeconds(currentPlayer: ExoPlayer): Double {
        val durationMs = currentPlayer.duration
        // An unknown duration, such as for a stream that is still loading, reports 0.0 instead of
        // a negative number.
        return if (durationMs == C.TIME_UNSET || durationMs < 0L) {
            0.0
        } else {
            durationMs / 1_000.0
        }
    }

    private fun updateState(newState: NitroAudioState) {
        // Repeated states are dropped, so listeners see only changes, and progress ticks run only
        // while PLAYING.
        if (state == newState) {
            return
        }

        state = newState
        dispatchEvent(NitroAudioEvent(NitroAudioEventType.STATE, newState, null, null, null, null, null, null))
        if (newState == NitroAudioState.PLAYING) {
            startProgressUpdates()
        } else {
            stopProgressUpdates()
        }
    }

    /**
     * Listeners run synchronously on the calling thread, which is the main looper for all paths in
     * this object.
     */
    private fun dispatchEvent(event: NitroAudioEvent) {
        listeners.values.forEach { listener ->
            listener(event)
        }
    }

    private fun toMediaItem(track: NitroAudioTrack): MediaItem {
        val metadata = MediaMetadata.Builder()
            .setTitle(track.title)
            .setArtist(track.artist)
            .setAlbumTitle(track.album)
            .setArtworkUri(track.artwork?.let { Uri.parse(it) })
            .build()

        return MediaItem.Builder()
            .setMediaId(track.id)
            .setUri(track.url)
            .setMediaMetadata(metadata)
            .build()
    }

    private fun buildLaunchIntent(context: Context): PendingIntent? {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return null

        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions; UPDATE_CURRENT
        // refreshes an existing intent with request code 0.
        return PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Reports external controller commands such as notification or headset buttons to listeners as
     * REMOTE events.
     */
    private object MediaSessionCallback : MediaSession.Callback {
        override fun onPlayerCommandRequest(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            playerCommand: Int
        ): Int {
            val remoteEvent = when (playerCommand) {
                // The event is chosen before the toggle runs, so a playing player reports PAUSE.
                Player.COMMAND_PLAY_PAUSE -> {
                    val currentPlayer = player
                    if (currentPlayer != null && currentPlayer.isPlaying) {
                        NitroAudioRemoteEvent.PAUSE
                    } else {
                        NitroAudioRemoteEvent.PLAY
                    }
                }

                Player.COMMAND_SEEK_TO_NEXT,
                Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM -> NitroAudioRemoteEvent.NEXT

                Player.COMMAND_SEEK_TO_PREVIOUS,
                Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM -> NitroAudioRemoteEvent.PREVIOUS

                Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM -> NitroAudioRemoteEvent.SEEK

                Player.COMMAND_STOP -> NitroAudioRemoteEvent.STOP
                else -> null
            }

            if (remoteEvent != null) {
                dispatchEvent(
                    NitroAudioEvent(
                        NitroAudioEventType.REMOTE,
                        null,
                        remoteEvent,
                        player?.let { it.currentPosition / 1_000.0 } ?: 0.0,
                        null,
                        null,
                        null,
                        null
                    )
                )
            }

            // Returning success lets the session still run the command on the player; the REMOTE
            // event is only a notification, with the position read before the command takes
            // effect.
            return SessionResult.RESULT_SUCCESS
        }
    }

    /**
     * Reschedules itself every progressIntervalMs until stopProgressUpdates removes it, and stops
     * for good once the player is null.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val currentPlayer = player ?: return
            updateProgress(currentPlayer)
            dispatchEvent(
                NitroAudioEvent(
                    NitroAudioEventType.PROGRESS,
                    null,
                    null,
                    positionSeconds,
                    durationSeconds,
                    null,
                    null,
                    null
                )
            )
            handler.postDelayed(this, progressIntervalMs)
        }
    }

    /**
     * Used as the load error policy of the media source factory built in setupPlayer.
     */
    private object RetryLoadErrorPolicy : DefaultLoadErrorHandlingPolicy() {

        private fun isRetryableError(exception: IOException): Boolean {
            // Only a DataSourceException whose reason matches one of the two network connection
            // codes counts as retryable.
            if (exception !is DataSourceException) {
                return false
            }

            return when (exception.reason) {
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> true
                else -> false
            }
        }

        override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            val exception = loadErrorInfo.exception

            return when {
                // Retryable errors back off linearly up to a cap: error 1 waits 1000 ms, 2 waits
                // 2000 ms, 3 and later wait 3000 ms, and they are never given up.
                isRetryableError(exception) -> min(loadErrorInfo.errorCount * 1_000L, 3_000L)
                // Other errors after the third are fatal, since C.TIME_UNSET means no further
                // retry; earlier ones use the default delay.
                loadErrorInfo.errorCount > 3 -> C.TIME_UNSET
                else -> super.getRetryDelayMsFor(loadErrorInfo)
            }
        }

        /**
         * The retry count alone never surfaces a load error; a load stops only when
         * getRetryDelayMsFor returns C.TIME_UNSET.
         */
        override fun getMinimumLoadableRetryCount(dataType: Int): Int = Int.MAX_VALUE
    }

    private fun rewindAtQueueEnd(currentPlayer: ExoPlayer) {
        currentPlayer.pause()
        emitQueueEnd()
        // Seeking to zero within the current item leaves the player paused at the start of that
        // track.
        currentPlayer.seekTo(0L)
    }

    private fun emitQueueEnd() {
        dispatchEvent(NitroAudioEvent(NitroAudioEventType.QUEUEEND, null, null, null, null, null, null, null))
    }

    private fun prefetchNextTrack(currentIndex: Int) {
        val context = appContext ?: return
        // The URL of the following queue entry is used; nothing happens for the last track or
        // before initialize.
        val nextUrl = trackUrls.getOrNull(currentIndex + 1) ?: return

        // Prefetch the next track in the queue.
        AudioCacheManager.enqueuePrefetch(context, nextUrl)
    }
}
