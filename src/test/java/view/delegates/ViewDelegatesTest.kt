/*
 * Checks that the prop delegates turn a prop name and a JavaScript-style value into a call on the
 * matching setter of their view manager, and pass props they do not own to the base delegate.
 * Recorder implements both setter interfaces and logs each call, while a Robolectric View receives
 * what the base delegate sets. Each test sends props through setProperty in a fixed order, then
 * compares the whole log and reads alpha or background from the view.
 */
package view.delegates

import android.view.View

import com.facebook.react.bridge.Dynamic
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewDelegatesTest {
  /** A view manager as a delegate's caller writes one: it records each setter call. */
  class Recorder : SimpleViewManager<View>(), SurfaceViewSetter<View>, FilterPrimitiveSetter<View> {
    /**
     * Setter calls in arrival order; each assertion compares the whole list, so an extra, missing
     * or reordered call fails the test.
     */
    val calls = mutableListOf<Pair<String, Any?>>()

    override fun getName() = "Recorder"
    override fun createViewInstance(context: ThemedReactContext) = View(context)
    private fun record(name: String, value: Any?) { calls.add(name to value) }
    /**
     * Turns the Dynamic back into a Double, or null when it holds null, so region values compare
     * equal to the plain numbers the tests pass.
     */
    private fun read(value: Dynamic) = if (value.isNull) null else value.asDouble()

    override fun setAndroidZOrderMediaOverlay(view: View, value: Boolean) = record("androidZOrderMediaOverlay", value)
    override fun setAndroidOpaque(view: View, value: Boolean) = record("androidOpaque", value)
    override fun setPointerEvents(view: View, value: String?) = record("pointerEvents", value)
    override fun setHighBitDepth(view: View, value: Boolean) = record("highBitDepth", value)
    override fun setAndroidZOrderOnTop(view: View, value: Boolean) = record("androidZOrderOnTop", value)
    override fun setAndroidBackingView(view: View, value: String?) = record("androidBackingView", value)
    override fun setColorSpace(view: View, value: String?) = record("colorSpace", value)
    override fun setX(view: View, x: Dynamic) = record("x", read(x))
    override fun setY(view: View, y: Dynamic) = record("y", read(y))
    override fun setWidth(view: View, width: Dynamic) = record("width", read(width))
    override fun setHeight(view: View, height: Dynamic) = record("height", read(height))
    override fun setResult(view: View, result: String?) = record("result", result)
    override fun setIn1(view: View, in1: String?) = record("in1", in1)
    override fun setIn2(view: View, in2: String?) = record("in2", in2)
    override fun setMode(view: View, mode: String?) = record("mode", mode)
  }

  /**
   * JUnit builds a new test instance for each test, so each test starts with an empty calls list.
   */
  private val recorder = Recorder()
  /**
   * Robolectric's application context lets a real View be built on the JVM.
   */
  private val view = View(RuntimeEnvironment.getApplication())

  @Test
  fun surfaceDelegateDefaultsNullBooleansToFalse() {
    val delegate = SurfaceViewDelegate(recorder)
    delegate.setProperty(view, "androidOpaque", true)
    delegate.setProperty(view, "androidZOrderOnTop", null)
    delegate.setProperty(view, "highBitDepth", null)
    delegate.setProperty(view, "androidZOrderMediaOverlay", null)
    delegate.setProperty(view, "colorSpace", null)
    delegate.setProperty(view, "pointerEvents", "box-none")
    delegate.setProperty(view, "androidBackingView", "texture")
    // Opacity has no setter here, so it must reach the base delegate; the stub base casts the
    // Double 0.25 to the float alpha checked below.
    delegate.setProperty(view, "opacity", 0.25)
    assertEquals(
      listOf(
        "androidOpaque" to true, "androidZOrderOnTop" to false, "highBitDepth" to false,
        "androidZOrderMediaOverlay" to false, "colorSpace" to null, "pointerEvents" to "box-none",
        "androidBackingView" to "texture",
      ),
      recorder.calls,
    )
    assertEquals(0.25f, view.alpha)
  }

  @Test
  fun filterPrimitiveDelegateWrapsRegionPropsAsDynamic() {
    val delegate = FilterPrimitiveDelegate(recorder)
    delegate.setProperty(view, "x", 10.0)
    delegate.setProperty(view, "y", 20.0)
    delegate.setProperty(view, "width", 30.0)
    // A null height is wrapped as a Dynamic that reads back as null through read.
    delegate.setProperty(view, "height", null)
    delegate.setProperty(view, "result", "blurred")
    delegate.setProperty(view, "in1", "SourceGraphic")
    delegate.setProperty(view, "in2", null)
    delegate.setProperty(view, "mode", "multiply")
    // The base delegate narrows this Double through Long to Int, which keeps the low 32 bits, so
    // the color equals 0xFF00FF00.toInt() below.
    delegate.setProperty(view, "backgroundColor", 0xFF00FF00.toDouble())
    assertEquals(
      listOf(
        "x" to 10.0, "y" to 20.0, "width" to 30.0, "height" to null, "result" to "blurred",
        "in1" to "SourceGraphic", "in2" to null, "mode" to "multiply",
      ),
      recorder.calls,
    )
    assertEquals(0xFF00FF00.toInt(), (view.background as android.graphics.drawable.ColorDrawable).color)
  }

  @Test
  fun defaultDelegateSendsEveryPropToTheBase() {
    // With no setter interface in play, opacity goes only to the base, and nothing is recorded.
    DefaultViewDelegate(recorder).setProperty(view, "opacity", 0.5)
    assertEquals(0.5f, view.alpha)
    assertEquals(emptyList<Any>(), recorder.calls)
  }
}
