/*
 * Tests HybridNitroModal, built through the registered NitroModalViewManager inside a launched
 * MainActivity with native graphics rendering. Every callback appends to events: dismissals add
 * their DismissReason, content-area changes add their ModalContentArea, and the rest add strings.
 * Tests filter this list by type or prefix to check the order of callbacks. The present helper
 * opens the modal, idles the main thread and returns the newest Dialog. drag replays a down, move,
 * move, up gesture. Between them the tests cover dialog and inline hosting, detents and snapping,
 * swipe dismissal, the popup fade, backdrop and back-button handling, soft input modes, content
 * area, pull to refresh and detent resolution.
 */
package com.jalderix.nitro.nitromodal

import android.app.Dialog
import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.garrirex.MainActivity
import com.garrirex.idleMain
import com.garrirex.launchApp
import com.garrirex.reactHost
import com.garrirex.writePng

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NitroModalTest {
  private val activity: MainActivity = launchApp().get()
  private val density = activity.resources.displayMetrics.density
  private val events = mutableListOf<Any>()

  /** A modal made as React Native makes it: through the view manager of the registered package. */
  private val modal: HybridNitroModal = run {
    val manager = reactHost.getViewManager(NitroModalViewManager.NAME) as NitroModalViewManager
    // The ThemedReactContext pairs the running React application context with the activity, so the
    // created view has the activity as its context.
    val context = ThemedReactContext(reactHost.currentReactContext as ReactApplicationContext, activity)
    val view = manager.createView(context)
    // hybridFor returns a nullable, and the view just created must have a hybrid, hence !!.
    manager.hybridFor(view)!!.apply {
      onPresent = { events.add("present") }
      onDismiss = { events.add(it) }
      onDetentChange = { events.add("detent $it") }
      onRestingTopChange = { events.add("top ${it.toInt()}") }
      onBackdropPress = { events.add("backdrop") }
      onBackButtonPress = { events.add("back") }
      onPullToRefresh = { events.add("refresh") }
      onContentAreaChange = { events.add(it) }
    }
  }

  private fun present(): Dialog? {
    modal.isOpen = true
    idleMain()
    // The result is null when no Dialog was shown, as with inline modals.
    return ShadowDialog.getLatestDialog()
  }

  private fun drag(view: View, fromY: Float, toY: Float) {
    val time = SystemClock.uptimeMillis()
    // All events share one down time and one event time, with x fixed at 100. Each event is
    // recycled once it has been dispatched.
    fun event(action: Int, y: Float) = MotionEvent.obtain(time, time, action, 100f, y, 0).also {
      view.dispatchTouchEvent(it)
      it.recycle()
    }
    event(MotionEvent.ACTION_DOWN, fromY)
    // The midpoint move gives the gesture two move steps before it is released.
    event(MotionEvent.ACTION_MOVE, (fromY + toY) / 2)
    event(MotionEvent.ACTION_MOVE, toY)
    event(MotionEvent.ACTION_UP, toY)
    idleMain()
  }

  /**
   * Converts pixels to dp, truncating, to match the integer dp values the callbacks report.
   */
  private fun heightDp(view: View) = (view.height / density).toInt()

  @Test
  fun isOpenAndDismissShowAndHideTheModal() {
    val dialog = present()!!
    assertTrue(dialog.isShowing)
    assertTrue(modal.isOpen)
    // The modal's rootView is the first child of the dialog's content frame.
    assertSame(modal.rootView, dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    modal.isOpen = false
    // Clearing isOpen hides the dialog without idling.
    assertFalse(dialog.isShowing)
    modal.present()
    modal.dismiss()
    assertEquals(
      listOf("present", DismissReason.PROGRAMMATIC, "present", DismissReason.PROGRAMMATIC),
      events.filter { it == "present" || it is DismissReason },
    )
  }

  @Test
  fun bottomSheetRestsOnDetentsAndSnaps() {
    // The fixed 200 dp detent is listed first, and the sheet opens on it.
    modal.detents = arrayOf(SheetDetent.create(200.0), SheetDetent.create(NamedSheetDetent.MEDIUM))
    modal.cornerRadius = 12.0
    modal.contentBackgroundColor = Color.YELLOW.toDouble()
    val dialog = present()!!
    writePng("nitro-modal.png", activity.window.decorView, dialog.window!!.decorView)
    val rootDp = heightDp(modal.rootView)
    assertEquals(200, heightDp(modal.sheetView))
    assertEquals(Gravity.BOTTOM, (modal.sheetView.layoutParams as FrameLayout.LayoutParams).gravity)
    assertEquals(View.VISIBLE, modal.grabberView.visibility)
    // The resting top is the root height minus the sheet height, in dp. A root of 800 dp would
    // report "top 600".
    assertTrue("top ${rootDp - 200}" in events)

    modal.snapToDetent(1.0)
    idleMain()
    // Detent index 1 is MEDIUM, which is half the root height in pixels.
    assertEquals(modal.rootView.height / 2, modal.sheetView.height)
    val strings = events.filterIsInstance<String>()
    assertEquals("detent 1.0", strings.last())
    // The top change is reported just before the detent change, computed in pixels and then
    // truncated to dp.
    assertEquals("top ${((modal.rootView.height - modal.rootView.height / 2) / density).toInt()}", strings[strings.size - 2])
  }

  @Test
  fun draggingBelowTheLowestDetentDismissesWithSwipe() {
    modal.detents = arrayOf(SheetDetent.create(NamedSheetDetent.MEDIUM), SheetDetent.create(NamedSheetDetent.LARGE))
    modal.dismissOnSwipe = false
    present()
    val top = modal.sheetView.top.toFloat()
    // With dismissOnSwipe false, dragging 90% of the sheet height down leaves the modal open and
    // resting at medium height.
    drag(modal.sheetView, top + 10, top + 10 + modal.sheetView.height * 0.9f)
    assertTrue(modal.isOpen)
    assertEquals(modal.rootView.height / 2, modal.sheetView.height)
    assertTrue("detent 0.0" in events)

    // A drag up rests on the larger detent.
    drag(modal.sheetView, top + 10, top + 10 - modal.rootView.height * 0.3f)
    assertTrue("detent 1.0" in events)

    modal.dismissOnSwipe = true
    val largeTop = modal.sheetView.top.toFloat()
    // Dragging 80% of the large sheet's height below the lowest detent now dismisses the modal.
    drag(modal.sheetView, largeTop + 10, largeTop + 10 + modal.sheetView.height * 0.8f)
    assertFalse(modal.isOpen)
    assertEquals(DismissReason.SWIPE, events.last())
  }

  @Test
  fun popupIsACentredCardShownWithItsAnimation() {
    modal.mode = ModalMode.POPUP
    modal.popupAnimation = PopupAnimation.FADE
    modal.isOpen = true
    // The modal is opened without idling, so the fade has not started and alpha is still 0.
    assertEquals(0f, modal.sheetView.alpha)
    // 300 ms is enough for the fade to finish.
    idleMain(300)
    assertEquals(1f, modal.sheetView.alpha)
    assertEquals(Gravity.CENTER, (modal.sheetView.layoutParams as FrameLayout.LayoutParams).gravity)
    assertEquals(View.GONE, modal.grabberView.visibility)
  }

  @Test
  fun backdropPressCallsBackAndDismissesWhenAsked() {
    modal.backdropColor = Color.BLUE.toDouble()
    modal.backdropOpacity = 0.6
    modal.dismissOnBackdropPress = false
    present()
    // The backdrop's alpha equals backdropOpacity.
    assertEquals(0.6f, modal.backdropView.alpha)
    modal.backdropView.performClick()
    assertTrue(modal.isOpen)
    modal.dismissOnBackdropPress = true
    // onBackdropPress fires on both clicks, but only the second click dismisses the modal.
    modal.backdropView.performClick()
    assertFalse(modal.isOpen)
    assertEquals(
      listOf("present", "backdrop", "backdrop", DismissReason.BACKDROP),
      events.filter { it !is ModalContentArea && !"$it".startsWith("top") },
    )
  }

  @Test
  fun backButtonCallsBackAndDismissesWhenAsked() {
    modal.dismissOnBackButton = false
    val dialog = present()!!
    @Suppress("DEPRECATION")
    dialog.onBackPressed()
    assertTrue(modal.isOpen)
    modal.dismissOnBackButton = true
    @Suppress("DEPRECATION")
    dialog.onBackPressed()
    assertFalse(modal.isOpen)
    assertEquals(DismissReason.BACKBUTTON, events.last())
    // onBackButtonPress fires on both presses, whatever dismissOnBackButton is set to.
    assertEquals(2, events.count { it == "back" })
  }

  @Test
  fun keyboardBehaviorSetsTheWindowsSoftInputMode() {
    modal.keyboardBehavior = KeyboardBehavior.PAN
    val window = present()!!.window!!
    // Masks the adjust bits, because softInputMode also carries state bits.
    val mode = { window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST }
    assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, mode())
    modal.keyboardBehavior = KeyboardBehavior.NONE
    // Changing the behavior while the modal is open updates the window immediately.
    assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING, mode())
  }

  @Test
  fun contentAreaAndPullToRefresh() {
    modal.detents = arrayOf(SheetDetent.create(NamedSheetDetent.FITCONTENT))
    // The 150 dp child is the content that FITCONTENT sizes the sheet to.
    modal.contentView.addView(View(activity), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (150 * density).toInt()))
    modal.pullToRefreshEnabled = true
    present()
    val area = events.filterIsInstance<ModalContentArea>().last()
    assertEquals(150.0, area.height, 0.5)
    assertEquals(modal.rootView.width / density.toDouble(), area.width, 0.5)
    // The sheet ends exactly at the content's bottom, with no extra space.
    assertEquals(modal.contentView.bottom, modal.sheetView.height)

    // The drag starts 10 px inside the top of the content area, in the coordinates of the sheet's
    // parent.
    val top = modal.sheetView.top + modal.contentView.top + 10f
    drag(modal.sheetView, top, top + 100 * density)
    assertTrue("refresh" in events)
    assertTrue(modal.isOpen)
    // A pull of 100 dp fires onPullToRefresh without dismissing. The indicator stays hidden until
    // refreshing is set.
    assertEquals(View.GONE, modal.refreshIndicator.visibility)
    modal.refreshing = true
    assertEquals(View.VISIBLE, modal.refreshIndicator.visibility)
    modal.refreshing = false
    assertEquals(View.GONE, modal.refreshIndicator.visibility)
  }

  @Test
  fun inlineModalsLiveInTheActivitysOwnViews() {
    modal.isInline = true
    // Resetting clears dialogs from earlier tests, so a null result below means no dialog was
    // made.
    ShadowDialog.reset()
    modal.isOpen = true
    idleMain()
    assertNull(ShadowDialog.getLatestDialog())
    assertSame(activity.findViewById<ViewGroup>(android.R.id.content), modal.rootView.parent)
    modal.dismiss()
    // Dismissing an inline modal detaches its root from the activity's content view.
    assertNull(modal.rootView.parent)
  }

  @Test
  fun closingAnInlineModalGivesTheActivityBackItsKeyboardMode() {
    // Saves the activity's own mode to check that it is restored on close.
    val before = activity.window.attributes.softInputMode
    modal.isInline = true
    modal.mode = ModalMode.POPUP
    modal.keyboardBehavior = KeyboardBehavior.NONE
    present()
    assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING, activity.window.attributes.softInputMode)
    // Without a dialog, the back key is sent to the root view as a key-up.
    modal.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    assertEquals(DismissReason.BACKBUTTON, events.last())
    assertEquals(before, activity.window.attributes.softInputMode)
  }

  @Test
  fun detentsResolveNamesAndFiniteHeights() {
    assertEquals(ResolvedSheetDetent.Small, ResolvedSheetDetent.resolve(SheetDetent.create(NamedSheetDetent.SMALL)))
    assertEquals(ResolvedSheetDetent.FitContent, ResolvedSheetDetent.resolve(SheetDetent.create(NamedSheetDetent.FITCONTENT)))
    assertEquals(ResolvedSheetDetent.Height(0.5f), ResolvedSheetDetent.resolve(SheetDetent.create(0.5)))
    // NaN and infinite heights fall back to Large. A finite height is kept as a Float.
    assertEquals(ResolvedSheetDetent.Large, ResolvedSheetDetent.resolve(SheetDetent.create(Double.NaN)))
    assertEquals(ResolvedSheetDetent.Large, ResolvedSheetDetent.resolve(SheetDetent.create(Double.POSITIVE_INFINITY)))
  }
}
