/*
 * The modal behind each NitroModal view: a bottom sheet with detents or a centred popup over a
 * backdrop, in its own dialog window or, when inline, in the activity's own content view. The
 * props apply at once while it is shown. A drag on a bottom sheet moves its top; on release it
 * rests on the nearest detent, or is dismissed when dragged below the lowest one and
 * dismissOnSwipe is set. With pullToRefreshEnabled, a pull down on content that is at its top
 * calls onPullToRefresh instead.
 */
package com.jalderix.nitro.nitromodal

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.facebook.react.uimanager.ThemedReactContext

import kotlin.math.abs
import kotlin.properties.Delegates

/**
 * One instance backs each modal view. The view placed in the React tree is the ModalHostView,
 * while the modal's own views hang from rootView: present attaches rootView to a dialog or to the
 * activity content, and dismissWith detaches it.
 */
class HybridNitroModal(private val context: ThemedReactContext) : HybridNitroModalSpec() {
  override val view: View = ModalHostView(context)

  /**
   * Converts dp props to pixels through dp(), and pixels back to dp for onRestingTopChange and
   * onContentAreaChange.
   */
  private val density = context.resources.displayMetrics.density
  /**
   * Guards present and dismissWith so each runs once per showing. It also lets prop changes reach
   * applyProps only while the modal is shown.
   */
  private var presented = false
  private var dialog: Dialog? = null
  /**
   * Set only while presented. applyProps uses its window when there is no dialog, and dismissWith
   * restores its soft input mode.
   */
  private var hostActivity: Activity? = null
  /**
   * The activity's soft input mode from before an inline present, which dismissWith puts back.
   */
  private var savedSoftInputMode = 0
  /**
   * An index into resolvedDetents(). present and layoutSheet clamp it because the detents can
   * change while it is held.
   */
  private var detentIndex = 0
  /**
   * The sheet's current height in pixels, including the height during a drag.
   */
  private var sheetHeight = 0
  /**
   * The last content size reported in dp. onContentAreaChange fires only when the size differs
   * from this.
   */
  private var lastContentArea: ModalContentArea? = null

  /** Fills the window: the backdrop below, the sheet or popup card above. */
  val rootView = FrameLayout(context)
  val backdropView = View(context)
  /**
   * A SheetLayout, so drags and refresh pulls on the card are handled there.
   */
  val sheetView: FrameLayout = SheetLayout()
  /** Where the modal's content goes. */
  val contentView = FrameLayout(context)
  val grabberView = View(context)
  val refreshIndicator = ProgressBar(context)

  /**
   * Every prop built with this delegate re-runs applyProps on each change while presented. Before
   * presenting, values are only stored, and present applies them all at once.
   */
  private fun <T> prop(initial: T) = Delegates.observable(initial) { _, _, _ -> if (presented) applyProps() }

  override var grabberVisible: Boolean by prop(true)
  override var dismissOnBackdropPress: Boolean by prop(true)
  override var dismissOnBackButton: Boolean by prop(true)
  override var dismissOnSwipe: Boolean by prop(true)
  override var backdropOpacity: Double by prop(0.4)
  override var cornerRadius: Double by prop(16.0)
  override var backdropBlurRadius: Double by prop(0.0)
  override var backdropColor: Double by prop(Color.BLACK.toDouble())
  override var contentBackgroundColor: Double? by prop(null)
  override var borderWidth: Double by prop(0.0)
  override var borderColor: Double? by prop(null)
  override var initialDetentIndex: Double by prop(0.0)
  override var mode: ModalMode by prop(ModalMode.BOTTOMSHEET)
  override var popupAnimation: PopupAnimation by prop(PopupAnimation.NONE)
  override var detents: Array<SheetDetent> by prop(emptyArray())
  override var pullToRefreshEnabled: Boolean by prop(false)
  override var refreshing: Boolean? by prop(null)
  override var refreshIndicatorColor: Double? by prop(null)
  override var keyboardBehavior: KeyboardBehavior by prop(KeyboardBehavior.RESIZE)
  /**
   * Unlike the props above, setting this does not re-apply anything. present reads it to choose
   * the dialog or the activity content, and dismissWith reads it when cleaning up.
   */
  override var isInline: Boolean = false

  override var onPresent: (() -> Unit)? = null
  override var onDismiss: ((reason: DismissReason) -> Unit)? = null
  override var onDetentChange: ((index: Double) -> Unit)? = null
  override var onBackdropPress: (() -> Unit)? = null
  override var onBackButtonPress: (() -> Unit)? = null
  override var onRestingTopChange: ((top: Double) -> Unit)? = null
  override var onPullToRefresh: (() -> Unit)? = null
  override var onContentAreaChange: ((size: ModalContentArea) -> Unit)? = null

  /**
   * Setting true presents the modal, and setting false dismisses it with reason PROGRAMMATIC.
   */
  override var isOpen: Boolean
    get() = presented
    set(value) = if (value) present() else dismiss()

  init {
    // The backdrop is added first so the sheet draws above it. Inside the sheet, the grabber and
    // refresh indicator are added after the content, so they draw over its top centre.
    rootView.addView(backdropView, FrameLayout.LayoutParams(MATCH, MATCH))
    rootView.addView(sheetView)
    sheetView.addView(contentView)
    sheetView.addView(grabberView, FrameLayout.LayoutParams(dp(36.0), dp(5.0), Gravity.CENTER_HORIZONTAL))
    sheetView.addView(refreshIndicator, FrameLayout.LayoutParams(dp(32.0), dp(32.0), Gravity.CENTER_HORIZONTAL))
    grabberView.background = GradientDrawable().apply {
      setColor(GRABBER_COLOR)
      cornerRadius = dp(2.5).toFloat()
    }
    // onBackdropPress fires on every tap, even when dismissOnBackdropPress is false.
    backdropView.setOnClickListener {
      onBackdropPress?.invoke()
      if (dismissOnBackdropPress) dismissWith(DismissReason.BACKDROP)
    }
    // Makes requestFocus in present succeed, so the key listener below gets the back key when no
    // dialog is shown.
    rootView.isFocusableInTouchMode = true
    // Both the down and up events of the back key are consumed, but the back action runs only on
    // up, so it runs once per press.
    rootView.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) onBackButton()
      keyCode == KeyEvent.KEYCODE_BACK
    }
    // The sheet is laid out again only when the size changes, for example on rotation or a
    // keyboard resize. A move that keeps the size does nothing.
    rootView.addOnLayoutChangeListener { _, l, t, r, b, ol, ot, or, ob ->
      if (r - l != or - ol || b - t != ob - ot) layoutSheet(notify = true)
    }
    // The size is reported in dp. For example, a 1080×1500 px content view at density 2.625 gives
    // 411.43×571.43.
    contentView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
      val area = ModalContentArea(v.width / density.toDouble(), v.height / density.toDouble())
      if (area != lastContentArea) {
        lastContentArea = area
        onContentAreaChange?.invoke(area)
      }
    }
  }

  /**
   * With no current activity it returns without presenting. Otherwise it marks the modal
   * presented, attaches rootView, applies the props, takes focus, animates and notifies.
   */
  override fun present() {
    if (presented) return
    val activity = context.currentActivity ?: return
    presented = true
    hostActivity = activity
    // For example, an initial index of 5 with two detents gives 1. With no detents,
    // resolvedDetents() has only Large, so the index is 0.
    detentIndex = initialDetentIndex.toInt().coerceIn(0, resolvedDetents().lastIndex)
    (rootView.parent as? ViewGroup)?.removeView(rootView)
    if (isInline) {
      // The activity's mode is saved before applyProps changes it on the activity window.
      savedSoftInputMode = activity.window.attributes.softInputMode
      activity.findViewById<ViewGroup>(android.R.id.content)?.addView(rootView, MATCH, MATCH)
    } else {
      // The translucent theme lets the activity show through around the backdrop. The dialog takes
      // the back key itself, so onBackPressed sends it to onBackButton.
      dialog = object : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() = onBackButton()
      }.apply {
        setContentView(rootView, ViewGroup.LayoutParams(MATCH, MATCH))
        window?.setLayout(MATCH, MATCH)
        show()
      }
    }
    // Called after the window exists, so the soft input mode and blur flags reach that window.
    applyProps()
    rootView.requestFocus()
    animateIn()
    onPresent?.invoke()
  }

  override fun dismiss() = dismissWith(DismissReason.PROGRAMMATIC)

  /**
   * Indexes outside the detents are ignored, and fractions are truncated, so 1.7 becomes 1. Both
   * callbacks fire even when the index does not change.
   */
  override fun snapToDetent(index: Double) {
    val detentCount = resolvedDetents().size
    val target = index.toInt()
    if (target !in 0 until detentCount) return
    detentIndex = target
    layoutSheet(notify = true)
    onDetentChange?.invoke(target.toDouble())
  }

  /**
   * presented is cleared first, so prop changes made in onDismiss only store values. A second call
   * returns at once.
   */
  private fun dismissWith(reason: DismissReason) {
    if (!presented) return
    presented = false
    val activity = hostActivity
    if (isInline && activity != null) {
      // setSoftInputMode ignores 0 (unspecified), so the saved mode is put back in the attributes.
      activity.window.attributes = activity.window.attributes.apply { softInputMode = savedSoftInputMode }
      (rootView.parent as? ViewGroup)?.removeView(rootView)
    }
    // dialog is null in inline mode, so this does nothing there.
    dialog?.dismiss()
    dialog = null
    hostActivity = null
    onDismiss?.invoke(reason)
  }

  /**
   * onBackButtonPress fires on every back press, whether or not the modal dismisses.
   */
  private fun onBackButton() {
    onBackButtonPress?.invoke()
    if (dismissOnBackButton) dismissWith(DismissReason.BACKBUTTON)
  }

  /**
   * Color props are doubles that hold ARGB. toLong().toInt() keeps the low 32 bits, so both
   * 4278190080.0 and -16777216.0 give opaque black.
   */
  private fun applyProps() {
    val sheet = mode == ModalMode.BOTTOMSHEET
    backdropView.background = ColorDrawable(backdropColor.toLong().toInt())
    backdropView.alpha = backdropOpacity.toFloat()
    val radius = dp(cornerRadius).toFloat()
    sheetView.background = GradientDrawable().apply {
      setColor(contentBackgroundColor?.toLong()?.toInt() ?: Color.WHITE)
      // The values are x,y radius pairs for top-left, top-right, bottom-right and bottom-left. A
      // sheet rounds only its top, while a popup rounds all four corners.
      cornerRadii = if (sheet) floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
      else FloatArray(8) { radius }
      setStroke(dp(borderWidth), borderColor?.toLong()?.toInt() ?: Color.TRANSPARENT)
    }
    // Clips the children to the rounded background outline.
    sheetView.clipToOutline = true
    // The grabber shows only on bottom sheets, and the content's top margin below reserves
    // GRABBER_SPACE dp only while it is visible.
    grabberView.visibility = if (sheet && grabberVisible) View.VISIBLE else View.GONE
    refreshIndicator.visibility =
      if (pullToRefreshEnabled && refreshing == true) View.VISIBLE else View.GONE
    refreshIndicatorColor?.let {
      refreshIndicator.indeterminateTintList = ColorStateList.valueOf(it.toLong().toInt())
    }
    (contentView.layoutParams as FrameLayout.LayoutParams).topMargin =
      if (grabberView.visibility == View.VISIBLE) dp(GRABBER_SPACE) else 0
    // A dialog's own window takes the keyboard mode. Inline, the activity's window does.
    val window = dialog?.window ?: hostActivity?.window
    window?.setSoftInputMode(
      when (keyboardBehavior) {
        KeyboardBehavior.PAN -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        KeyboardBehavior.RESIZE -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        KeyboardBehavior.NONE -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
      }
    )
    // Blur behind is applied only to a dialog window, and only on API 31 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && dialog != null) {
      dialog?.window?.apply {
        if (backdropBlurRadius > 0) addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        else clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        attributes = attributes.apply { blurBehindRadius = dp(backdropBlurRadius) }
      }
    }
    // notify is false, so applying props does not report a resting top.
    layoutSheet(notify = false)
  }

  /**
   * An empty or missing list of detents falls back to a single Large detent.
   */
  private fun resolvedDetents(): List<ResolvedSheetDetent> =
    detents.map(ResolvedSheetDetent::resolve).ifEmpty { listOf(ResolvedSheetDetent.Large) }

  /** The sheet height in pixels for [detent] when [available] pixels are free. */
  private fun heightOf(detent: ResolvedSheetDetent, available: Int): Int = when (detent) {
    // With 2000 px available: Small is 500, Medium is 1000 and Large is 1800.
    ResolvedSheetDetent.Small -> available / 4
    ResolvedSheetDetent.Medium -> available / 2
    ResolvedSheetDetent.Large -> available * 9 / 10
    ResolvedSheetDetent.FitContent -> {
      // Measures the content at full width with unbounded height, then adds the grabber margin.
      // The shared clamp below caps the result at available.
      contentView.measure(
        View.MeasureSpec.makeMeasureSpec(rootView.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
      )
      contentView.measuredHeight + (contentView.layoutParams as FrameLayout.LayoutParams).topMargin
    }
    is ResolvedSheetDetent.Height -> (detent.dp * density).toInt()
  }.coerceIn(0, available)

  /** Before its first layout, the modal takes the size of the activity's window. */
  private fun detentHeights(): List<Int> {
    // Uses the root's height once it is laid out, then the activity's decor view, and 0 if neither
    // is known. With 0, every detent is 0 high.
    val available = rootView.height.takeIf { it > 0 } ?: hostActivity?.window?.decorView?.height ?: 0
    return resolvedDetents().map { heightOf(it, available) }
  }

  private fun layoutSheet(notify: Boolean) {
    val params = sheetView.layoutParams as FrameLayout.LayoutParams
    if (mode == ModalMode.POPUP) {
      // For example, a 1080 px wide root gives a 918 px card, centred.
      params.width = rootView.width * 85 / 100
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT
      params.gravity = Gravity.CENTER
    } else {
      val heights = detentHeights()
      // Detents may have shrunk since the index was set, so it is clamped before use.
      detentIndex = detentIndex.coerceIn(0, heights.lastIndex)
      setSheetHeight(heights[detentIndex])
      params.width = MATCH
      params.gravity = Gravity.BOTTOM
    }
    sheetView.layoutParams = params
    // The resting top is reported in dp. For example, a 2000 px root, a 1000 px sheet and density
    // 2 give 500.
    if (notify && mode == ModalMode.BOTTOMSHEET && rootView.height > 0) {
      onRestingTopChange?.invoke((rootView.height - sheetHeight) / density.toDouble())
    }
  }

  private fun setSheetHeight(height: Int) {
    sheetHeight = height
    val params = sheetView.layoutParams as FrameLayout.LayoutParams
    params.height = height
    sheetView.layoutParams = params
  }

  /**
   * Only popups animate. Sheets appear at their detent height at once.
   */
  private fun animateIn() {
    if (mode != ModalMode.POPUP) return
    when (popupAnimation) {
      PopupAnimation.NONE -> Unit
      PopupAnimation.SCALE -> {
        sheetView.scaleX = 0.8f
        sheetView.scaleY = 0.8f
        sheetView.alpha = 0f
        sheetView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(ANIMATION_MS).start()
      }
      PopupAnimation.FADE -> {
        sheetView.alpha = 0f
        sheetView.animate().alpha(1f).setDuration(ANIMATION_MS).start()
      }
    }
  }

  /** Releases a drag: dismiss below the lowest detent, else rest on the nearest one. */
  private fun release(height: Int) {
    // With heights [500, 1000, 1800], a release at 1300 rests on 1000. A release at 400 dismisses
    // if dismissOnSwipe is set, and otherwise snaps to 500.
    val heights = detentHeights()
    if (dismissOnSwipe && height < heights.min()) {
      dismissWith(DismissReason.SWIPE)
      return
    }
    // When two detents are equally near, minBy takes the first index.
    val nearest = heights.indices.minBy { abs(heights[it] - height) }
    snapToDetent(nearest.toDouble())
  }

  /**
   * Truncates toward zero, so 2.5 dp at density 3 gives 7 px.
   */
  private fun dp(value: Double): Int = (value * density).toInt()

  /** The sheet or card; it tells a sheet drag from a pull to refresh. */
  private inner class SheetLayout : FrameLayout(context) {
    private var downY = 0f
    private var startHeight = 0
    private var refreshPull = false
    private var tracking = false
    private val slop = dp(8.0)

    // ACTION_DOWN is never intercepted, so children still get taps. Once tracking, a move of more
    // than slop in either direction takes the gesture from them.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
      if (event.actionMasked == MotionEvent.ACTION_DOWN) {
        downY = event.rawY
        startHeight = sheetHeight
        // A pull counts as a refresh only if it starts on or below the content's top and the
        // content cannot scroll further up.
        refreshPull = pullToRefreshEnabled &&
          event.y >= contentView.top &&
          !contentView.canScrollVertically(-1)
        // A popup tracks only refresh pulls, while a bottom sheet tracks every drag.
        tracking = refreshPull || mode == ModalMode.BOTTOMSHEET
        return false
      }
      return tracking && event.actionMasked == MotionEvent.ACTION_MOVE &&
        abs(event.rawY - downY) > slop
    }

    // A down that reaches here was not taken by any child. It repeats the setup from interception
    // and claims the gesture only when tracking.
    override fun onTouchEvent(event: MotionEvent): Boolean {
      if (event.actionMasked == MotionEvent.ACTION_DOWN) {
        onInterceptTouchEvent(event)
        return tracking
      }
      if (!tracking) return false
      val dy = event.rawY - downY
      when (event.actionMasked) {
        MotionEvent.ACTION_MOVE -> if (!refreshPull) {
          // dy grows downward, so dragging down shrinks the sheet. The height stays between 0 and
          // the tallest detent.
          setSheetHeight((startHeight - dy.toInt()).coerceIn(0, detentHeights().max()))
        }
        MotionEvent.ACTION_UP -> {
          tracking = false
          if (refreshPull) {
            // The pull must reach PULL_TO_REFRESH_DP, which is 128 px at density 2. A shorter pull
            // does nothing.
            if (dy >= dp(PULL_TO_REFRESH_DP)) onPullToRefresh?.invoke()
          } else {
            release(sheetHeight)
          }
        }
        // A cancelled drag returns the sheet to its height from before the drag.
        MotionEvent.ACTION_CANCEL -> {
          tracking = false
          if (!refreshPull) setSheetHeight(startHeight)
        }
      }
      return true
    }
  }

  private companion object {
    const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    const val GRABBER_COLOR = 0xFF9E9E9E.toInt()
    /**
     * The top margin in dp reserved above the content while the grabber shows.
     */
    const val GRABBER_SPACE = 21.0
    const val PULL_TO_REFRESH_DP = 64.0
    const val ANIMATION_MS = 200L
  }
}
