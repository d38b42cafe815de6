/*
 * Android service built around NitroAudioManager.mediaSession: onCreate passes the session to
 * addSession, onDestroy passes it to removeSession and then calls resetServiceFlag, and
 * onGetSession returns it for every controller; with a null session those calls are skipped.
 */
package com.jalderix.nitro.nitroaudioplayer

import android.content.Intent

import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

/**
 * Service hosting the media session of [NitroAudioManager].
 */
class NitroAudioPlaybackService : MediaSessionService() {
  override fun onCreate() {
    super.onCreate()
    NitroAudioManager.mediaSession?.let { addSession(it) }
  }

  override fun onDestroy() {
    NitroAudioManager.mediaSession?.let { removeSession(it) }
    NitroAudioManager.resetServiceFlag()
    super.onDestroy()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    super.onStartCommand(intent, flags, startId)
    // Without a media session there is nothing to host, so stop right away.
    if (NitroAudioManager.mediaSession == null) {
      stopSelf(startId)
      return START_NOT_STICKY
    }
    return START_NOT_STICKY
  }

  @Suppress("DEPRECATION")
  override fun onTaskRemoved(rootIntent: Intent?) {
    // The service stays alive only if the manager allows continuing, a player exists and its
    // playWhenReady is true; any false or null result stops the service.
    val player: Player? = NitroAudioManager.mediaSession?.player
    val shouldContinue = NitroAudioManager.continuePlaybackOnTaskRemoved &&
      player != null && player.playWhenReady
    if (!shouldContinue) {
      stopSelf()
    }
  }

  override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
    return NitroAudioManager.mediaSession
  }
}
