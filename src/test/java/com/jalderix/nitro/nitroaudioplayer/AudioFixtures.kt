package com.jalderix.nitro.nitroaudioplayer

import android.net.Uri

import com.garrirex.idleMain
import com.sun.net.httpserver.HttpServer

import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections

import org.robolectric.RuntimeEnvironment

/** A file: URI of a silent 8 kHz mono 16-bit WAV file of [seconds]. */
fun wavUri(name: String, seconds: Double): String {
  val samples = (8000 * seconds).toInt()
  val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
  buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
  buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
  buffer.putShort(2).putShort(16).put("data".toByteArray()).putInt(samples * 2)
  val file = File(RuntimeEnvironment.getApplication().filesDir, name)
  file.writeBytes(buffer.array())
  return Uri.fromFile(file).toString()
}

fun track(id: String, url: String) = NitroAudioTrack(id, url, "Track $id", "Artist", null, null, null)

/** Advances the main looper's clock in small steps, letting the player's threads run, until [done]. */
fun runUntil(maxMillis: Long = 10_000, done: () -> Boolean): Boolean {
  var elapsed = 0L
  while (!done() && elapsed < maxMillis) {
    idleMain(50)
    Thread.sleep(20)
    elapsed += 50
  }
  return done()
}

/**
 * The player is process-wide, but Robolectric sets the clock back for each test: this carries the
 * clock on from where the last test left it, so messages the player scheduled then still come due.
 */
object CarriedClock {
  private var last = 0L

  fun resume() {
    val now = android.os.SystemClock.uptimeMillis()
    if (last > now) idleMain(last - now)
  }

  fun save() {
    last = android.os.SystemClock.uptimeMillis()
  }
}

/** A loopback HTTP server answering each path with [status] and [body]; it counts the requests. */
class LoopbackServer(status: Int, body: ByteArray) : AutoCloseable {
  val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
  private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { exchange ->
      requests.add(exchange.requestURI.toString())
      exchange.sendResponseHeaders(status, if (status == 200) body.size.toLong() else -1)
      runCatching { exchange.responseBody.use { if (status == 200) it.write(body) } }
    }
    start()
  }

  fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

  override fun close() = server.stop(0)
}
