/*
 * Exercises the audio player end to end, with ExoPlayer playing generated WAV files under
 * Robolectric. It covers queue edits, playback to the queue's end, clamped commands, load and
 * network errors, the playback service's lifecycle and commands from a MediaController. Player
 * events are collected in events through a listener added in init and removed in tearDown. Because
 * the player and its media session are process-wide, each test starts from a reset queue and
 * leaves it reset, and CarriedClock carries the clock across tests.
 */
package com.jalderix.nitro.nitroaudioplayer

import android.content.Intent

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController

import com.garrirex.idleMain
import com.garrirex.launchApp

import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class HybridNitroAudioPlayerTest {
  private val app = RuntimeEnvironment.getApplication()
  private val events = mutableListOf<NitroAudioEvent>()
  private val player: HybridNitroAudioPlayer
  private val listenerId: Double

  init {
    launchApp()
    // The clock is resumed before the player is used, so messages it scheduled in an earlier test
    // come due.
    CarriedClock.resume()
    player = HybridNitroAudioPlayer()
    player.setup(NitroAudioSetupOptions(null, null, null, null, null, 50.0))
    // The player is process-wide: start each test from an empty queue.
    player.reset()
    // Lets the reset's work finish before the listener is added, so its events are not recorded.
    idleMain()
    listenerId = player.addListener { events.add(it) }
  }

  @After
  fun tearDown() {
    player.removeListener(listenerId)
    player.reset()
    // Robolectric drops every looper's pending messages after a test: let the player's thread
    // finish its work first.
    shadowOf((session.player as ExoPlayer).playbackLooper).idle()
    idleMain()
    CarriedClock.save()
  }

  private fun types() = events.map { it.type }
  private fun states() = events.filter { it.type == NitroAudioEventType.STATE }.map { it.state }
  private val session get() = NitroAudioManager.mediaSession!!

  @Test
  fun queueFollowsSetQueueAddRemoveAndSkips() {
    val urls = (0..3).map { wavUri("q$it.wav", 1.0) }
    // Start index 7 is past the end and lands on the last track, index 2.
    player.setQueue(arrayOf(track("a", urls[0]), track("b", urls[1]), track("c", urls[2])), 7.0)
    assertEquals(3.0, player.queueLength, 0.0)
    assertEquals(2.0, player.currentIndex, 0.0)

    player.add(arrayOf(track("d", urls[3])))
    // Removing an item before the current one shifts the index down from 2 to 1, while the length
    // goes from 4 to 3.
    player.removeAt(0.0)
    assertEquals(3.0, player.queueLength, 0.0)
    assertEquals(1.0, player.currentIndex, 0.0)
    // Index 5 is out of range and changes nothing.
    player.removeAt(5.0)
    assertEquals(3.0, player.queueLength, 0.0)

    // 0.9 is taken as index 0, which is now track b since a was removed.
    player.skipTo(0.9)
    idleMain()
    assertEquals(0.0, player.currentIndex, 0.0)
    assertEquals("b", events.last { it.type == NitroAudioEventType.TRACK }.trackId)
    player.skipToNext()
    idleMain()
    assertEquals(1.0, player.currentIndex, 0.0)
    player.skipToPrevious()
    // Two steps back from index 1 stop at 0; the index does not wrap.
    player.skipToPrevious()
    idleMain()
    assertEquals(0.0, player.currentIndex, 0.0)
    // 3 is one past the last index and is ignored.
    player.skipTo(3.0)
    assertEquals(0.0, player.currentIndex, 0.0)

    player.setQueue(emptyArray(), 0.0)
    assertEquals(0.0, player.queueLength, 0.0)
    assertEquals(-1.0, player.currentIndex, 0.0)
  }

  @Test
  fun playbackRunsToTheQueueEndWithEvents() {
    player.setQueue(arrayOf(track("a", wavUri("a.wav", 0.5)), track("b", wavUri("b.wav", 0.5))), 0.0)
    player.play()
    // Two half-second tracks: the wait ends at the queue-end event, then at the pause that follows
    // it.
    assertTrue(runUntil { NitroAudioEventType.QUEUEEND in types() })
    runUntil { player.state == NitroAudioState.PAUSED }

    assertEquals(NitroAudioState.PLAYING, states().first { it != NitroAudioState.BUFFERING })
    // Durations in events are in seconds: 0.5 for these files.
    assertTrue(events.any { it.type == NitroAudioEventType.PROGRESS && it.duration == 0.5 })
    assertEquals(listOf("a", "b"), events.filter { it.type == NitroAudioEventType.TRACK }.map { it.trackId })
    // At the end the last track waits, paused, at its start.
    assertEquals(NitroAudioState.PAUSED, player.state)
    assertEquals(1.0, player.currentIndex, 0.0)
    assertEquals(0.0, player.position, 0.0)

    // With the listener removed, 300 ms of playing must add no events.
    player.removeListener(listenerId)
    val seen = events.size
    player.play()
    runUntil(300) { false }
    assertEquals(seen, events.size)
  }

  @Test
  fun commandsClampAndStopKeepsTheQueueWhileResetClearsIt() {
    player.setQueue(arrayOf(track("a", wavUri("long.wav", 5.0)), track("b", wavUri("b.wav", 1.0))), 0.0)
    player.play()
    assertTrue(runUntil { player.state == NitroAudioState.PLAYING })
    player.pause()
    assertTrue(runUntil { player.state == NitroAudioState.PAUSED })
    player.seekTo(2.5)
    // seekTo takes seconds: 2.5 becomes 2500 ms on the session's player.
    runUntil { player.position == 2.5 || session.player.currentPosition == 2500L }
    assertEquals(2500L, session.player.currentPosition)
    assertEquals(5.0, player.duration, 0.0)

    // Out-of-range values clamp: volume 3 becomes 1, rate 10 becomes 4 and, below, rate 0.1
    // becomes 0.25. Repeat mode QUEUE maps to REPEAT_MODE_ALL.
    player.setVolume(3.0)
    player.setRate(10.0)
    player.setRepeatMode(NitroAudioRepeatMode.QUEUE)
    assertEquals(1f, session.player.volume)
    assertEquals(4f, session.player.playbackParameters.speed)
    assertEquals(Player.REPEAT_MODE_ALL, session.player.repeatMode)
    player.setRate(0.1)
    assertEquals(0.25f, session.player.playbackParameters.speed)
    player.setRepeatMode(NitroAudioRepeatMode.OFF)
    player.setRate(1.0)

    player.stop()
    idleMain()
    // stop leaves the state at NONE but keeps both tracks; only reset empties the queue.
    assertEquals(NitroAudioState.NONE, player.state)
    assertEquals(2.0, player.queueLength, 0.0)
    player.reset()
    assertEquals(0.0, player.queueLength, 0.0)
    assertEquals(-1.0, player.currentIndex, 0.0)
  }

  @Test
  fun aLoadErrorIsReportedWithItsCodeName() {
    player.setQueue(arrayOf(track("x", "file:///nowhere/missing.wav")), 0.0)
    player.play()
    assertTrue(runUntil { NitroAudioEventType.ERROR in types() })
    val error = events.first { it.type == NitroAudioEventType.ERROR }
    // The message starts with the playback error's code name and a colon.
    assertTrue(error.message!!, error.message!!.startsWith("ERROR_CODE_IO_FILE_NOT_FOUND: "))
    assertTrue(NitroAudioState.ERROR in states())
    assertEquals(NitroAudioState.ERROR, player.state)
  }

  @Test
  fun networkFailuresAreRetriedWhileOtherErrorsEndAfterTheThird() {
    LoopbackServer(404, ByteArray(0)).use { server ->
      player.setQueue(arrayOf(track("gone", server.url("/gone.wav"))), 0.0)
      player.play()
      assertTrue(runUntil(20_000) { NitroAudioEventType.ERROR in types() })
      // A 404 answer gives the first request plus three more, and then the error event.
      assertEquals(4, server.requests.size)
    }
    events.clear()
    // Nothing listens on the port any more: every connection fails, and is tried again.
    val closed = LoopbackServer(200, ByteArray(0)).use { it.url("/closed.wav") }
    player.setQueue(arrayOf(track("closed", closed)), 0.0)
    player.play()
    // There is no error within 8 s: the connection is still being retried and the state stays
    // BUFFERING.
    assertFalse(runUntil(8_000) { NitroAudioEventType.ERROR in types() })
    assertEquals(NitroAudioState.BUFFERING, player.state)
  }

  @Test
  fun theServiceHostsTheSessionAndStartsAndStopsWithPlayback() {
    player.setQueue(arrayOf(track("a", wavUri("s.wav", 5.0))), 0.0)
    player.play()
    val started = shadowOf(app).nextStartedService
    // play starts the playback service; its intent is taken from the shadow application.
    assertEquals(NitroAudioPlaybackService::class.java.name, started.component!!.className)

    // The service is built with that same intent, then created and given one start command.
    val controller = Robolectric.buildService(NitroAudioPlaybackService::class.java, started).create().startCommand(0, 1)
    val service = controller.get()
    assertEquals(listOf(session), service.sessions)
    assertFalse(shadowOf(service).isStoppedBySelf)

    player.pause()
    idleMain()
    service.onTaskRemoved(Intent())
    // Removing the task while paused makes the service stop itself.
    assertTrue(shadowOf(service).isStoppedBySelf)

    player.stop()
    assertEquals(NitroAudioPlaybackService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    controller.destroy()
    // Destroying the service drops the session from it.
    assertTrue(service.sessions.isEmpty())
    // The service is started again on the next play.
    player.play()
    assertEquals(NitroAudioPlaybackService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
  }

  @Test
  fun controllerCommandsReachListenersAsRemoteEvents() {
    player.setQueue(arrayOf(track("a", wavUri("r1.wav", 5.0)), track("b", wavUri("r2.wav", 5.0))), 0.0)
    val future = MediaController.Builder(app, session.token).buildAsync()
    // The controller connects asynchronously, and runUntil advances the loopers until the future
    // completes.
    assertTrue(runUntil { future.isDone })
    val controller = future.get()
    // Recomputed on each call, so every wait sees the latest events.
    val remotes = { events.filter { it.type == NitroAudioEventType.REMOTE }.map { it.remote } }
    controller.play()
    assertTrue(runUntil { player.state == NitroAudioState.PLAYING && controller.isPlaying })
    controller.pause()
    // Waits for the PAUSE remote event and for the controller to see that playback stopped.
    runUntil { remotes().size == 2 && !controller.isPlaying }
    // Robolectric's audio track takes samples faster than they play, so a slow machine may be on
    // the last track already: one more keeps a next item for the controller to skip to.
    player.add(arrayOf(track("c", wavUri("r3.wav", 5.0))))
    assertTrue(runUntil { controller.hasNextMediaItem() })
    controller.seekToNextMediaItem()
    runUntil { remotes().size == 3 }
    controller.stop()
    runUntil { remotes().size == 4 }
    assertEquals(
      listOf(NitroAudioRemoteEvent.PLAY, NitroAudioRemoteEvent.PAUSE, NitroAudioRemoteEvent.NEXT, NitroAudioRemoteEvent.STOP),
      remotes(),
    )
    controller.release()
    // None of the remote commands may have caused an error event.
    assertNull(events.firstOrNull { it.type == NitroAudioEventType.ERROR })
  }
}
