/*
 * Draws glass: what lies behind the view (the recording of the registered backdrop that
 * BackdropRegistry finds, else a BackdropSampler walk from the root view), clipped to the corner
 * radius, blurred and refracted near the edges where the platform allows, frosted for REGULAR and
 * tinted. Children draw on top. Lengths are in pixels.
 */
package com.garrirex.liquidglass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.RuntimeShader
import android.graphics.Shader
import android.os.Build
import android.view.ViewGroup

import androidx.annotation.RequiresApi

import com.facebook.react.views.view.ReactViewGroup

class LiquidGlassView(context: Context) : ReactViewGroup(context) {
  var glassStyle: GlassStyle = GlassStyle.REGULAR
    set(value) { field = value; invalidate() }

  var refractionAmount: Float = 0f
    set(value) { field = value; invalidate() }

  var refractionHeight: Float = 0f
    set(value) { field = value; invalidate() }

  var cornerRadius: Float = 0f
    set(value) { field = value; invalidate() }

  var blurRadius: Float = 0f
    set(value) { field = value; invalidate() }

  var tintColor: Int = Color.TRANSPARENT
    set(value) { field = value; invalidate() }

  private var glassNode: RenderNode? = null
  private val clipPath = Path()
  private val glassLocation = IntArray(2)
  private val backdropLocation = IntArray(2)
  private val hostLocation = IntArray(2)
  private val sampleBounds = Rect()

  override fun dispatchDraw(canvas: Canvas) {
    if (glassStyle != GlassStyle.NONE && width > 0 && height > 0) drawGlass(canvas)
    super.dispatchDraw(canvas)
  }

  private fun drawGlass(canvas: Canvas) {
    val saved = canvas.save()
    clipPath.rewind()
    clipPath.addRoundRect(
      0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW,
    )
    canvas.clipPath(clipPath)
    if (canvas.isHardwareAccelerated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      val node = glassNode ?: RenderNodeFactory.create("LiquidGlass").also { glassNode = it }
      node.setPosition(0, 0, width, height)
      node.setRenderEffect(createEffect())
      val recording = node.beginRecording(width, height)
      try {
        drawBehind(recording)
      } finally {
        node.endRecording()
      }
      canvas.drawRenderNode(node)
    } else {
      drawBehind(canvas)
    }
    if (glassStyle == GlassStyle.REGULAR) canvas.drawColor(FROST_COLOR)
    canvas.drawColor(tintColor)
    canvas.restoreToCount(saved)
  }

  /** Draws what lies behind this view onto [canvas], in this view's coordinates. */
  private fun drawBehind(canvas: Canvas) {
    val saved = canvas.save()
    getLocationOnScreen(glassLocation)
    val backdrop = BackdropRegistry.findBackdropAt(
      this,
      glassLocation[0],
      glassLocation[1],
      glassLocation[0] + width,
      glassLocation[1] + height,
    )
    val node = backdrop?.backdropNode
    // Inside a backdrop, its recording is still being made: the walk draws it plainly instead.
    if (
      backdrop != null &&
        node != null &&
        canvas.isHardwareAccelerated &&
        ViewTreeUtils.findBackdropAncestor(this) == null
    ) {
      backdrop.readScreenLocation(backdropLocation)
      canvas.translate(
        (backdropLocation[0] - glassLocation[0]).toFloat(),
        (backdropLocation[1] - glassLocation[1]).toFloat(),
      )
      canvas.drawRenderNode(node)
    } else {
      val host = rootView as? ViewGroup
      if (host != null && host !== this && BackdropSampler.isVisibleThrough(host, this)) {
        host.getLocationOnScreen(hostLocation)
        val left = glassLocation[0] - hostLocation[0]
        val top = glassLocation[1] - hostLocation[1]
        sampleBounds.set(left, top, left + width, top + height)
        canvas.translate(-left.toFloat(), -top.toFloat())
        BackdropSampler.sample(canvas, host, this, sampleBounds)
      }
    }
    canvas.restoreToCount(saved)
  }

  /** Blur by blurRadius (API 31+), then refraction near the edges (API 33+). */
  @RequiresApi(Build.VERSION_CODES.S)
  private fun createEffect(): RenderEffect? {
    var effect: RenderEffect? = null
    if (blurRadius > 0f) {
      effect = RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.CLAMP)
    }
    if (
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        refractionAmount > 0f &&
        refractionHeight > 0f
    ) {
      val shader = RuntimeShader(REFRACTION_SHADER)
      shader.setFloatUniform("size", width.toFloat(), height.toFloat())
      shader.setFloatUniform("amount", refractionAmount)
      shader.setFloatUniform("edge", refractionHeight)
      val refraction = RenderEffect.createRuntimeShaderEffect(shader, "content")
      effect = if (effect == null) refraction else RenderEffect.createChainEffect(refraction, effect)
    }
    return effect
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    glassNode?.discardDisplayList()
    glassNode = null
  }

  private companion object {
    /** The white veil that makes REGULAR glass frosted. */
    const val FROST_COLOR = 0x33FFFFFF

    /** Pulls content toward the centre within `edge` pixels of the border, up to `amount`. */
    const val REFRACTION_SHADER = """
      uniform shader content;
      uniform float2 size;
      uniform float amount;
      uniform float edge;
      half4 main(float2 p) {
        float d = min(min(p.x, size.x - p.x), min(p.y, size.y - p.y));
        float t = clamp(1.0 - d / edge, 0.0, 1.0);
        float2 toCenter = size * 0.5 - p;
        return content.eval(p + toCenter / max(length(toCenter), 1.0) * amount * t * t);
      }
    """
  }
}
