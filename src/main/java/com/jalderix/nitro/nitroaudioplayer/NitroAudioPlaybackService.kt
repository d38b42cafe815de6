/*
 * Android service built around NitroAudioManager.getMediaSession(): onCreate passes the session to
 * f, onDestroy passes it to t and then calls resetServiceFlag, and p returns it for every
 * controller; with a null session those calls are skipped.
 */
package com.jalderix.nitro.nitroaudioplayer

import N2.f5_2
import N2.n3_2

import android.content.Intent

import y1.V_2

/**
 * Service hosting the media session of [NitroAudioManager].
 */
class NitroAudioPlaybackService : f5_2() {
  override fun onCreate() {
    super.onCreate()
    NitroAudioManager.getMediaSession()?.let { f(it) }
  }

  override fun onDestroy() {
    NitroAudioManager.getMediaSession()?.let { t(it) }
    NitroAudioManager.resetServiceFlag()
    super.onDestroy()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    super.onStartCommand(intent, flags, startId)
    // Without a media session there is nothing to host, so stop right away.
    if (NitroAudioManager.getMediaSession() == null) {
      stopSelf(startId)
      return START_NOT_STICKY
    }
    return START_NOT_STICKY
  }

  @Suppress("DEPRECATION")
  override fun onTaskRemoved(rootIntent: Intent?) {
    // The service stays alive only if the manager allows continuing, a player exists and its C0()
    // is true; any false or null result stops the service.
    val player: V_2? = NitroAudioManager.getMediaSession()?.l()
    val shouldContinue = NitroAudioManager.getContinuePlaybackOnTaskRemoved() &&
      player != null && player.C0()
    if (!shouldContinue) {
      stopSelf()
    }
  }

  override fun p(controllerInfo: n3_2.h_2): n3_2? {
    return NitroAudioManager.getMediaSession()
  }
}
