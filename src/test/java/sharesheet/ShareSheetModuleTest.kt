/*
 * Tests the ShareSheet Expo module by calling it through expoModules, where each call returns a
 * CompletableFuture. share starts a system chooser, and its future resolves to "shared", "copy",
 * "story" or "dismissed". It resolves from a broadcast naming the chosen component or a custom
 * action, from a new intent delivered to the activity, or from a 400 ms timer that starts when the
 * activity resumes without an outcome. A newer share or the activity's destruction settles a
 * pending share as "dismissed", and after destruction new shares reject. copy puts plain text on
 * the clipboard.
 */
package sharesheet

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.os.Build
import android.os.Parcelable
import android.service.chooser.ChooserAction

import com.garrirex.MainActivity
import com.garrirex.expoModules
import com.garrirex.idleMain
import com.garrirex.launchApp

import expo.modules.kotlin.exception.Exceptions

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ShareSheetModuleTest {
  private val app = RuntimeEnvironment.getApplication()
  private val controller: ActivityController<MainActivity> = launchApp()

  private fun share(vararg options: Pair<String, String>): CompletableFuture<Any?> {
    // The options travel as one map argument. Idling lets the call reach the activity before the
    // test inspects it.
    val result = expoModules.callFunction("ShareSheet", "share", mapOf(*options))
    idleMain()
    return result
  }

  private fun broadcast(action: String, chosen: ComponentName? = null) {
    // setPackage limits delivery to this app's receivers. The chosen component extra is optional
    // and may be null.
    app.sendBroadcast(
      Intent(action).setPackage(app.packageName).putExtra(Intent.EXTRA_CHOSEN_COMPONENT, chosen)
    )
    idleMain()
  }

  private fun startedChooser(activity: Activity): Intent {
    // nextStartedActivity consumes the next started intent, so each test reads its own chooser.
    val chooser = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    return chooser
  }

  @Test
  fun shareShowsTheChooserAndResolvesSharedWhenAnotherAppIsChosen() {
    val result = share("message" to "hello", "copyTitle" to "Copy link", "storyTitle" to "Story")

    val chooser = startedChooser(controller.get())
    @Suppress("DEPRECATION")
    val target = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals("hello", target.getStringExtra(Intent.EXTRA_TEXT))
    @Suppress("DEPRECATION")
    val actions = chooser.getParcelableArrayExtra(Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS)!!
    // On this SDK the titles become chooser custom actions, with copy listed before story.
    assertEquals(listOf("Copy link", "Story"), actions.map { (it as ChooserAction).label.toString() })

    // This app's own entry is reported through its action, not as "shared".
    broadcast("com.example.sharesheet.CHOSEN", ComponentName(app, MainActivity::class.java))
    // Choosing this app's own entry leaves the share pending.
    assertFalse(result.isDone)
    broadcast("com.example.sharesheet.CHOSEN", ComponentName("com.other.app", "com.other.app.Share"))
    assertEquals("shared", result.get())
  }

  @Test
  fun olderReleasesOfferLabeledIntentsOnlyForGivenTitles() {
    // SDK_INT is static. The finally block restores it even if share throws, so later tests see
    // 35.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
    try {
      share("message" to "hi", "storyTitle" to "Story")
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }
    val chooser = startedChooser(controller.get())
    @Suppress("DEPRECATION")
    val initial: Array<Parcelable> = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!
    // Only storyTitle was given, so the copy entry is omitted and just one labeled intent remains.
    val entry = initial.single() as LabeledIntent
    assertEquals("Story", entry.nonLocalizedLabel)
    assertEquals("com.example.sharesheet.ADD_TO_STORY", entry.action)
    // The entry targets MainActivity, so picking it arrives as a new intent like the one sent in
    // the next test.
    assertEquals(MainActivity::class.java.name, entry.component!!.className)
  }

  @Test
  fun customActionBroadcastsResolveCopyAndStory() {
    val copy = share("message" to "a", "copyTitle" to "Copy")
    broadcast("com.example.sharesheet.COPY_LINK")
    assertEquals("copy", copy.get())

    val story = share("message" to "b", "storyTitle" to "Story")
    broadcast("com.example.sharesheet.ADD_TO_STORY")
    assertEquals("story", story.get())
  }

  @Test
  fun newIntentWithAnEntryActionResolvesIt() {
    val result = share("message" to "a", "storyTitle" to "Story")
    controller.newIntent(Intent(app, MainActivity::class.java).setAction("com.example.sharesheet.ADD_TO_STORY"))
    assertEquals("story", result.get())
  }

  @Test
  fun returningWithoutAnOutcomeResolvesDismissedAfter400Ms() {
    val result = share("message" to "a")
    // A pause followed by a resume stands for returning from the chooser with no outcome, which
    // starts the timer.
    controller.pause().resume()
    idleMain(399)
    assertFalse(result.isDone)
    // Nothing resolves at 399 ms, and "dismissed" arrives at exactly 400 ms.
    idleMain(1)
    assertEquals("dismissed", result.get())
  }

  @Test
  fun anOutcomeWithinThe400MsWindowWins() {
    val result = share("message" to "a")
    controller.pause().resume()
    idleMain(200)
    // A broadcast at 200 ms settles the share. The extra 400 ms of idling must not overwrite it
    // with "dismissed".
    broadcast("com.example.sharesheet.CHOSEN", ComponentName("com.other.app", "X"))
    idleMain(400)
    assertEquals("shared", result.get())
  }

  @Test
  fun aNewShareDismissesThePendingOne() {
    val first = share("message" to "a")
    val second = share("message" to "b")
    assertEquals("dismissed", first.get())
    // Only the earlier share is dismissed; the new one stays pending.
    assertFalse(second.isDone)
  }

  @Test
  fun destroyDismissesThePendingShareAndLaterSharesReject() {
    val result = share("message" to "a")
    controller.pause().stop().destroy()
    assertEquals("dismissed", result.get())

    val rejected = share("message" to "b")
    val error = try {
      rejected.get()
      null
    } catch (e: ExecutionException) {
      // CompletableFuture.get wraps the rejection in ExecutionException, so the module's error is
      // its cause.
      e.cause
    }
    assertTrue(error is Exceptions.MissingActivity)
  }

  @Test
  fun copyPutsPlainTextOnTheClipboard() {
    expoModules.callFunction("ShareSheet", "copy", "https://example.com/x").get()
    val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    assertEquals("https://example.com/x", clipboard.primaryClip!!.getItemAt(0).text)
    // The clip is labeled text/plain, not as a URI.
    assertEquals("text/plain", clipboard.primaryClipDescription!!.getMimeType(0))
  }
}
