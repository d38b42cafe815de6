/*
 * Opens the Android share sheet for a text message from JavaScript and resolves one pending
 * promise with how the share ended: "shared", "copy", "story" or "dismissed". The share function
 * first resolves any earlier share, then builds the chooser with optional copy and story entries,
 * registers a broadcast receiver, stores the new promise and starts the chooser. Outcomes arrive
 * as broadcasts from the chooser callback or custom actions, or as a new intent to the activity on
 * older releases. finish is the single exit: it clears the promise, the flag and the receiver, so
 * any later signal is ignored.
 */
package sharesheet

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.LabeledIntent
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.service.chooser.ChooserAction

import androidx.annotation.RequiresApi

import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.sharesheet.ShareOptions

class ShareSheetModule : Module() {

  /**
   * One extra chooser entry: the action string it sends, its visible label and a drawable resource
   * for its icon.
   */
  private class ShareAction(
    val action: String,
    val title: String,
    val iconRes: Int,
  )

  /**
   * Promise of the share in progress; null when none is pending, which makes finish do nothing.
   */
  private var promise: Promise? = null

  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Set when the activity goes to the background while a share is pending, so returning to the
   * foreground starts the dismissal check.
   */
  private var wentToBackground = false
  /**
   * The context used for registration, paired with the receiver, so finish unregisters through the
   * same context; non-null means a receiver is registered.
   */
  private var receiverPair: Pair<Context, BroadcastReceiver>? = null

  /**
   * Maps the custom entries' actions to outcome strings; any other action gives null, which
   * callers ignore.
   */
  private fun outcomeForAction(action: String?): String? = when (action) {
    ACTION_COPY_LINK -> "copy"
    ACTION_ADD_TO_STORY -> "story"
    else -> null
  }

  private fun registerChosenReceiver(context: Context) {
    // Only one receiver is registered at a time, however many shares are started.
    if (receiverPair != null) {
      return
    }
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_CHOSEN) {
          // If the extra is absent, component is null, the package check does not match, and the
          // share resolves as "shared".
          val component = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
          // Choosing one of this app's own entries is reported through its own action instead.
          if (component?.packageName != context.packageName) {
            finish("shared")
          }
        } else {
          outcomeForAction(intent.action)?.let { finish(it) }
        }
      }
    }
    val filter = IntentFilter()
    filter.addAction(ACTION_CHOSEN)
    filter.addAction(ACTION_COPY_LINK)
    filter.addAction(ACTION_ADD_TO_STORY)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
      context.registerReceiver(receiver, filter)
    }
    receiverPair = Pair(context, receiver)
  }

  private fun finish(outcome: String) {
    // Returns early when nothing is pending, so duplicate or late signals resolve nothing.
    val promiseToResolve = promise ?: return
    promise = null
    wentToBackground = false
    receiverPair?.let { (ctx, r) ->
      runCatching { ctx.unregisterReceiver(r) }
    }
    receiverPair = null
    promiseToResolve.resolve(outcome)
  }

  /**
   * On Android 14 and later, each entry becomes a ChooserAction that fires an immutable broadcast
   * limited to this app's package, which the receiver handles. Request codes are index + 1 (1 and
   * 2 for two entries), which keeps them apart from the request code 0 used for the chosen
   * callback.
   */
  @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  private fun buildChooserActions(activity: Activity, own: List<ShareAction>): Array<ChooserAction> =
    own.mapIndexed { index, a ->
      val pi = PendingIntent.getBroadcast(
        activity,
        index + 1,
        Intent(a.action).setPackage(activity.packageName),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
      )
      ChooserAction.Builder(Icon.createWithResource(activity, a.iconRes), a.title, pi).build()
    }.toTypedArray()

  /**
   * On older releases, each entry is an initial chooser target aimed at the current activity's own
   * class with the custom action. When it arrives as a new intent, OnNewIntent maps that action to
   * an outcome.
   */
  private fun buildLabeledIntents(activity: Activity, own: List<ShareAction>): Array<LabeledIntent> =
    own.map { a ->
      val intent = Intent(activity, activity.javaClass).setAction(a.action)
      LabeledIntent(
        intent,
        activity.packageName,
        a.title,
        a.iconRes,
      )
    }.toTypedArray()

  override fun definition() = ModuleDefinition {
    Name("ShareSheet")

    // Runs on the main queue and throws if no activity is in front.
    AsyncFunction("share") { options: ShareOptions, promise: Promise ->
      val activity = appContext.currentActivity ?: throw Exceptions.MissingActivity()

      // Resolve any share that is still pending before starting a new one.
      finish("dismissed")

      val chooserIntent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, options.message)

      val broadcastIntent = Intent(ACTION_CHOSEN).setPackage(activity.packageName)
      // From Android 12 the intent is mutable, so the system can add the chosen component before
      // it sends the broadcast to the receiver.
      val pi = PendingIntent
        .getBroadcast(
          activity,
          0,
          broadcastIntent,
          (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0) or
            PendingIntent.FLAG_UPDATE_CURRENT,
        )

      val chooser = Intent.createChooser(
        chooserIntent,
        null,
        pi.intentSender,
      )

      // The copy action is only offered when a copyTitle is given.
      val copyAction = options.copyTitle?.let {
        ShareAction(ACTION_COPY_LINK, it, R.drawable.ic_action_copy)
      }
      // The story action is only offered when a storyTitle is given.
      val storyAction = options.storyTitle?.let {
        ShareAction(ACTION_ADD_TO_STORY, it, R.drawable.ic_chooser_plus)
      }

      // When both titles are given, the list holds copy and then story; when neither is given, no
      // custom entries are added.
      val extras = listOfNotNull(copyAction, storyAction)
      if (extras.isNotEmpty()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          chooser.putExtra(
            Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS,
            buildChooserActions(activity, extras),
          )
        } else {
          chooser.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            buildLabeledIntents(activity, extras),
          )
        }
      }

      registerChosenReceiver(activity.applicationContext)
      // Set promise after finish() so the new promise is not immediately resolved by finish().
      this@ShareSheetModule.promise = promise
      wentToBackground = false
      activity.startActivity(chooser)
    }.runOnQueue(Queues.MAIN)

    AsyncFunction("copy") { str: String ->
      val context = appContext.reactContext ?: throw Exceptions.ReactContextLost()
      // Puts the string on the clipboard as plain text with no label.
      val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      clipboard.setPrimaryClip(ClipData.newPlainText(null, str))
    }

    OnNewIntent { intent ->
      outcomeForAction(intent.action)?.let { finish(it) }
    }

    OnActivityEntersBackground {
      if (promise != null) {
        wentToBackground = true
      }
    }

    OnActivityEntersForeground {
      if (wentToBackground) {
        // The check after 400 ms resolves "dismissed" only if this same promise is still pending.
        // An outcome that arrives in that window wins, and a share started in the meantime is left
        // alone.
        val pendingPromise = promise
        // Treat the share as dismissed if no outcome arrived shortly after returning.
        mainHandler.postDelayed({
          if (promise === pendingPromise) {
            finish("dismissed")
          }
        }, 400L)
      }
    }

    // Also unregisters the receiver if a share is still pending.
    OnDestroy {
      finish("dismissed")
    }
  }

  /**
   * Action strings shared by the broadcasts, the intent filter and the outcome mapping.
   */
  private companion object {
    const val ACTION_CHOSEN = "com.example.sharesheet.CHOSEN"
    const val ACTION_COPY_LINK = "com.example.sharesheet.COPY_LINK"
    const val ACTION_ADD_TO_STORY = "com.example.sharesheet.ADD_TO_STORY"
  }
}
