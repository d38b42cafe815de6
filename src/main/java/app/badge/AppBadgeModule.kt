/*
 * Expo module whose setCount pushes an app icon badge number to the launcher in two ways. First, a
 * badge-count broadcast is sent separately to each package that has a receiver for it. Second, a
 * content-provider call goes to each listed launcher authority that resolves on the device.
 */
package app.badge

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class AppBadgeModule : Module() {
  @Suppress("LongMethod")
  override fun definition() = ModuleDefinition {
    Name("AppBadge")

    Function("setCount") { count: Int ->
      val context = appContext.reactContext?.applicationContext ?: return@Function

      // Without a launch activity component there is nothing to badge, so the call returns without
      // doing anything.
      val launcher = context.packageManager
        .getLaunchIntentForPackage(context.packageName)
        ?.component ?: return@Function

      // Negative counts are clamped, for example -3 is sent as 0.
      val badgeCount = count.coerceAtLeast(0)

      broadcastBadge(context, launcher, badgeCount)

      for (authority in launcherAuthorities) providerBadge(context, authority, launcher, badgeCount)
    }
  }

  private fun broadcastBadge(context: Context, launcher: ComponentName, count: Int) {
    val intent = Intent(
      "android.intent.action.BADGE_COUNT_UPDATE"
    ).putExtra(
      "badge_count",
      count
    ).putExtra(
      "badge_count_package_name",
      launcher.packageName
    ).putExtra(
      "badge_count_class_name",
      launcher.className
    )

    // If the receiver lookup throws, an empty list is used and no broadcast is sent.
    val receivers = runCatching {
      context.packageManager.queryBroadcastReceivers(intent, 0)
    }.getOrDefault(emptyList())
      .map { it.activityInfo.packageName }
      .distinct()

    // Each copy is addressed to one package, and a failed send is ignored so the remaining
    // packages still receive theirs.
    for (pkg in receivers) runCatching { context.sendBroadcast(Intent(intent).setPackage(pkg)) }
  }

  private fun providerBadge(
    context: Context,
    authority: String,
    launcher: ComponentName,
    count: Int
  ) {
    // Authorities with no provider installed are skipped before any call is attempted.
    if (context.packageManager.resolveContentProvider(authority, 0) == null) return

    val extras = Bundle().apply {
      putString(
        "package",
        launcher.packageName
      )
      putString(
        "class",
        launcher.className
      )
      putInt("badgenumber", count)
    }

    // Any exception from the provider call is swallowed, and its result is not used.
    runCatching {
      context.contentResolver.call(
        Uri.parse("content://$authority/badge/"),
        "change_badge",
        null,
        extras
      )
    }
  }

  companion object {
    // Content provider authorities of launchers that take badge updates
    private val launcherAuthorities = listOf(
      "com.huawei.android.launcher.settings",
      "com.hihonor.android.launcher.settings"
    )
  }
}
