/*
 * Drives the liquid-glass views through their React view managers, the way prop updates from
 * JavaScript arrive, and checks what they draw. Views are created from the host's managers with a
 * ThemedReactContext on the launched MainActivity. They are given bounds by hand with measure and
 * layout and placed in the React root view. Pixel checks compare against colours worked out from
 * the tint: a half-alpha tint over an opaque colour lands near the midpoint of the two, hence the
 * ranges.
 */
package com.garrirex.liquidglass

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RenderNode
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup

import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.views.view.ReactViewGroup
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
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiquidGlassTest {
  /**
   * JUnit builds a new instance for each test, so every test gets a freshly launched activity.
   */
  private val activity: MainActivity = launchApp().get()
  /**
   * View managers create views from a ThemedReactContext, which ties the host's React context to
   * this activity.
   */
  private val context = ThemedReactContext(reactHost.currentReactContext!! as com.facebook.react.bridge.ReactApplicationContext, activity)
  private val density = activity.resources.displayMetrics.density

  @Suppress("UNCHECKED_CAST")
  private fun <T : View> create(name: String, props: Map<String, Any?>): T =
    (reactHost.getViewManager(name) as ViewManager<T, *>).createView(context).also { update(it, props) }

  /** Sets [props] through the view's manager, as a render from JavaScript would. */
  @Suppress("UNCHECKED_CAST")
  private fun update(view: View, props: Map<String, Any?>) {
    // Only two view types are expected: anything other than LiquidGlassView goes to the backdrop
    // manager.
    val name = if (view is LiquidGlassView) "LiquidGlassView" else "LiquidGlassBackdropView"
    (reactHost.getViewManager(name) as ViewManager<View, *>).updateProperties(view, props)
  }

  /** Places [view] at the given bounds in [parent], as the host's layout would. */
  private fun place(parent: ViewGroup, view: View, left: Int, top: Int, right: Int, bottom: Int) {
    parent.addView(view)
    // A view added outside a layout pass has no size until it is measured exactly and laid out.
    view.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY))
    view.layout(left, top, right, bottom)
  }

  private fun screen(): ReactViewGroup =
    activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ReactViewGroup

  @Test
  fun moduleConstantsFollowTheApiLevel() {
    val module = reactHost.getNativeModule("NativeLiquidGlassModule") as ReactContextBaseJavaModule
    assertEquals(mapOf("isLiquidGlassSupported" to true, "isBlurSupported" to true), module.getConstants())
    // At SDK 32 glass is reported unsupported while blur stays supported. SDK 35 is restored in
    // finally because SDK_INT is static.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
    try {
      assertEquals(mapOf("isLiquidGlassSupported" to false, "isBlurSupported" to true), module.getConstants())
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }
  }

  @Test
  fun glassPropsReachTheViewInPixels() {
    val glass: LiquidGlassView = create("LiquidGlassView", mapOf(
      "effect" to "clear", "cornerRadius" to 10.0, "tintColor" to 0x80FF0000.toDouble(),
      "blurRadius" to null, "refractionAmount" to null, "refractionHeight" to 8.0,
    ))
    assertEquals(GlassStyle.CLEAR, glass.glassStyle)
    // Props arrive in dp, so every expected length is scaled by density.
    assertEquals(10 * density, glass.cornerRadius)
    // The tint arrives as a double and is kept as the same 32-bit ARGB int.
    assertEquals(0x80FF0000.toInt(), glass.tintColor)
    // A null blurRadius or refractionAmount falls back to 4 dp or 32 dp.
    assertEquals(4 * density, glass.blurRadius)
    assertEquals(32 * density, glass.refractionAmount)
    assertEquals(8 * density, glass.refractionHeight)

    update(glass, mapOf("effect" to "none", "tintColor" to null))
    assertEquals(GlassStyle.NONE, glass.glassStyle)
    // A null tint resets to transparent.
    assertEquals(Color.TRANSPARENT, glass.tintColor)
    update(glass, mapOf("effect" to "unknown"))
    // An unknown effect name falls back to REGULAR.
    assertEquals(GlassStyle.REGULAR, glass.glassStyle)
  }

  @Test
  fun glassTintsWhatLiesBehindItWithinItsRoundedShape() {
    val root = screen()
    val backdrop: LiquidGlassBackdropView = create("LiquidGlassBackdropView", mapOf("enabled" to true))
    place(root, backdrop, 0, 0, 300, 400)
    val content = View(activity).apply { setBackgroundColor(Color.RED) }
    place(backdrop, content, 0, 0, 300, 400)
    val glass: LiquidGlassView = create("LiquidGlassView", mapOf(
      "effect" to "clear", "cornerRadius" to 20.0, "tintColor" to 0x800000FF.toDouble(),
    ))
    // The glass covers 50..250 by 100..300, over red content that fills 300 by 400.
    place(root, glass, 50, 100, 250, 300)

    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    writePng("liquid-glass.png", activity.window.decorView)

    val inside = bitmap.getPixel(150, 200)
    // Half-alpha blue over red gives red about 255/2 ≈ 127, blue about 128 and green 0, hence the
    // 120..135 ranges.
    assertTrue(Color.red(inside) in 120..135 && Color.blue(inside) in 120..135 && Color.green(inside) == 0)
    // The rounded corner of the glass lets the content show untinted.
    assertEquals(Color.RED, bitmap.getPixel(51, 101))
    // Outside the glass, the content is untouched.
    assertEquals(Color.RED, bitmap.getPixel(20, 20))

    // Drawn alone, the glass samples the content behind it and shows it tinted.
    val alone = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
    glass.draw(Canvas(alone))
    // The glass's own pixel 100,100 is root pixel 150,200, so drawing it alone gives the same
    // tinted colour as drawing it in the tree.
    assertEquals(inside, alone.getPixel(100, 100))
    // Drawing must leave both the glass and the content visible.
    assertEquals(View.VISIBLE, glass.visibility)
    assertEquals(View.VISIBLE, content.visibility)

    update(glass, mapOf("effect" to "none"))
    val plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
    glass.draw(Canvas(plain))
    // With effect none, nothing is sampled or tinted at the centre.
    assertEquals(Color.TRANSPARENT, plain.getPixel(100, 100))
  }

  @Test
  fun glassInsideItsBackdropDrawsThroughTheHardwarePipeline() {
    val backdrop: LiquidGlassBackdropView = create("LiquidGlassBackdropView", emptyMap())
    place(screen(), backdrop, 0, 0, 300, 400)
    place(backdrop, View(activity).apply { setBackgroundColor(Color.BLUE) }, 0, 0, 300, 400)
    val glass: LiquidGlassView = create("LiquidGlassView", mapOf(
      "effect" to "clear", "blurRadius" to 0.0, "refractionAmount" to 0.0, "tintColor" to 0x80FFC107.toDouble(),
    ))
    place(backdrop, glass, 50, 100, 250, 300)

    // Two frames in a row must both show the tint, so the result holds past the first draw.
    repeat(2) {
      val decor = activity.window.decorView
      val frame = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
      // This stays -1 if the callback never runs, which fails the assertion.
      var result = -1
      PixelCopy.request(activity.window, frame, { result = it }, Handler(Looper.getMainLooper()))
      // PixelCopy reports through a main-looper handler, so the looper must run before result is
      // read.
      idleMain()
      assertEquals(PixelCopy.SUCCESS, result)
      val location = IntArray(2).also(glass::getLocationInWindow)
      // The glass is 200 by 200, so +100 is its centre in window coordinates.
      val inside = frame.getPixel(location[0] + 100, location[1] + 100)
      // Tint 0x80FFC107 at half alpha over blue gives red ≈ 255/2 = 128, green ≈ 0xC1/2 ≈ 96 and
      // blue ≈ (0x07 + 255)/2 ≈ 131.
      assertTrue(Color.red(inside) in 120..135 && Color.green(inside) in 90..105 && Color.blue(inside) in 125..140)
    }
  }

  @Test
  fun recordedBackdropsJoinTheRegistryAndLeaveOnDetach() {
    val root = screen()
    val backdrop: LiquidGlassBackdropView = create("LiquidGlassBackdropView", emptyMap())
    place(root, backdrop, 0, 0, 300, 400)
    val glass: LiquidGlassView = create("LiquidGlassView", emptyMap())
    place(root, glass, 50, 100, 250, 300)
    // Without an enabled prop, recording is on.
    assertTrue(backdrop.recordingEnabled)

    val node = RenderNode("test")
    backdrop.draw(node.beginRecording(300, 400))
    node.endRecording()
    // After a recorded draw, the registry returns the backdrop for the glass's rectangle.
    assertSame(backdrop, BackdropRegistry.findBackdropAt(glass, 50, 100, 250, 300))

    update(backdrop, mapOf("enabled" to false))
    assertFalse(backdrop.recordingEnabled)
    // Turning recording off takes the backdrop out of the registry at once.
    assertNull(BackdropRegistry.findBackdropAt(glass, 50, 100, 250, 300))
    update(backdrop, mapOf("enabled" to null))
    // A null enabled prop goes back to the default, which is on.
    assertTrue(backdrop.recordingEnabled)

    backdrop.draw(node.beginRecording(300, 400))
    node.endRecording()
    // Detaching the view removes it from the registry, even after a fresh recording.
    root.removeView(backdrop)
    assertNull(BackdropRegistry.findBackdropAt(glass, 50, 100, 250, 300))
  }
}
