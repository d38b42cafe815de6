/*
 * Robolectric tests of the AppBadge module's setCount, called through expoModules after launchApp.
 * The first test registers two badge receivers and a fake launcher provider. It then checks that a
 * negative count goes out as 0 to each receiver, addressed by package, and reaches the provider as
 * a change_badge call. The second test removes MainActivity as a component and expects no badge
 * broadcast at all.
 */
package app.badge

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.garrirex.MainActivity
import com.garrirex.expoModules
import com.garrirex.launchApp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppBadgeModuleTest {
  private val app = RuntimeEnvironment.getApplication()

  /**
   * Records the method and extras of each call and returns null. The other provider operations are
   * empty stubs.
   */
  class BadgeProvider : ContentProvider() {
    val calls = mutableListOf<Pair<String, Bundle?>>()

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
      calls.add(method to extras)
      return null
    }

    override fun onCreate() = true
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
  }

  /**
   * Registers a receiver with the badge intent filter so package manager queries for that action
   * find this launcher.
   */
  private fun addBadgeReceiver(packageName: String) {
    val component = ComponentName(packageName, "$packageName.BadgeReceiver")
    val pm = shadowOf(app.packageManager)
    pm.addReceiverIfNotPresent(component)
    pm.addIntentFilterForReceiver(component, IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"))
  }

  /**
   * Registers a provider under the given authority, owned by the launcher package, and returns the
   * built instance so its recorded calls can be read.
   */
  private fun installLauncherProvider(authority: String): BadgeProvider {
    val info = ProviderInfo().apply {
      this.authority = authority
      packageName = "com.huawei.android.launcher"
      name = BadgeProvider::class.java.name
    }
    shadowOf(app.packageManager).addOrUpdateProvider(info)
    return Robolectric.buildContentProvider(BadgeProvider::class.java).create(info).get()
  }

  @Test
  fun setCountBroadcastsToEachReceiverAndCallsResolvingLaunchers() {
    launchApp()
    addBadgeReceiver("com.launcher.one")
    addBadgeReceiver("com.launcher.two")
    val provider = installLauncherProvider("com.huawei.android.launcher.settings")

    // -3.0 goes in and the checks below expect 0, so negative counts end up as zero. get() waits
    // for the call to finish.
    expoModules.callFunction("AppBadge", "setCount", -3.0).get()

    val sent = shadowOf(app).broadcastIntents.filter { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }
    assertEquals(listOf("com.launcher.one", "com.launcher.two"), sent.map { it.`package` })
    for (intent in sent) {
      assertEquals(0, intent.getIntExtra("badge_count", -1))
      assertEquals(app.packageName, intent.getStringExtra("badge_count_package_name"))
      assertEquals(MainActivity::class.java.name, intent.getStringExtra("badge_count_class_name"))
    }
    // The second listed authority has no provider installed, so only one call is made.
    assertEquals(1, provider.calls.size)
    val (method, extras) = provider.calls.single()
    assertEquals("change_badge", method)
    assertEquals(0, extras!!.getInt("badgenumber", -1))
    assertEquals(MainActivity::class.java.name, extras.getString("class"))
  }

  @Test
  fun setCountSendsNothingWithoutALaunchActivity() {
    launchApp()
    addBadgeReceiver("com.launcher.one")
    // Removes MainActivity's component, which the first test expects as the badge class name.
    shadowOf(app.packageManager).removeActivity(ComponentName(app, MainActivity::class.java))

    expoModules.callFunction("AppBadge", "setCount", 5.0).get()

    assertTrue(shadowOf(app).broadcastIntents.none { it.action == "android.intent.action.BADGE_COUNT_UPDATE" })
  }
}
