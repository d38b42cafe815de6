package com.garrirex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View

import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost

import expo.modules.kotlin.AppContext

import java.io.File
import java.time.Duration

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app as Android would: MainActivity created, started and resumed. */
fun launchApp(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

val reactHost: ReactHost
  get() = (RuntimeEnvironment.getApplication() as ReactApplication).reactHost

/** The Expo module registry that the React host created. */
val expoModules: AppContext
  get() = reactHost.getNativeModule(AppContext.NAME) as AppContext

/** Runs what is due on the main looper, after [millis] more milliseconds. */
fun idleMain(millis: Long = 0) {
  val looper = shadowOf(Looper.getMainLooper())
  if (millis > 0) looper.idleFor(Duration.ofMillis(millis)) else looper.idle()
}

/** Draws [views], each over the last, into a PNG under target/ and returns the file. */
fun writePng(name: String, vararg views: View): File {
  val bitmap = Bitmap.createBitmap(views[0].width, views[0].height, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(bitmap)
  views.forEach { it.draw(canvas) }
  val file = File("target", name).absoluteFile
  file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  return file
}
