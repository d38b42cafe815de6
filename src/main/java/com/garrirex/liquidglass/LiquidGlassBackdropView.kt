/*
 * Records its children into a lazily created RenderNode during dispatchDraw and then draws that
 * node in place. On each recorded draw, it pushes itself onto BackdropRegistry so that
 * findBackdropAt can return it. The node is released when recording is turned off or the view
 * detaches, and on detach the view also leaves the registry.
 */
package com.garrirex.liquidglass

import android.content.Context
import android.graphics.Canvas
import android.graphics.RenderNode
import android.os.Build
import android.view.View

import com.facebook.react.views.view.ReactViewGroup

/**
 * View that records its children into a RenderNode, draws that node in place and registers
 * itself with [BackdropRegistry] so glass views can sample the recording.
 */
class LiquidGlassBackdropView(context: Context) :
  ReactViewGroup(context), GlassBackdrop {

  private var recordNode: RenderNode? = null

  var recordingEnabled: Boolean = true
    set(value) {
      // Turning recording off frees the node at once. invalidate() then redraws the view through
      // the plain path.
      if (field != value) {
        field = value
        if (!value) {
          releaseRecordNode()
        }
        invalidate()
      }
    }

  private val recordingSupported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

  private fun getOrCreateRecordNode(): RenderNode {
    var node = recordNode
    if (node == null) {
      node = RenderNodeFactory.create("LiquidGlassBackdrop")
      recordNode = node
    }
    return node
  }

  private fun releaseRecordNode() {
    recordNode?.discardDisplayList()
    recordNode = null
  }

  /**
   * Records the children into the RenderNode and draws the node in place. Falls back to a plain
   * draw when recording is off or unsupported, while a sample is running, on a software canvas,
   * or before the view has a size.
   */
  override fun dispatchDraw(canvas: Canvas) {
    // The isSampling check stops a draw made during a BackdropSampler walk from replacing the
    // recording.
    if (
      !recordingSupported ||
        !recordingEnabled ||
        BackdropSampler.isSampling ||
        !canvas.isHardwareAccelerated ||
        width <= 0 ||
        height <= 0
    ) {
      super.dispatchDraw(canvas)
      return
    }
    val node = getOrCreateRecordNode()
    // The position is reset on every recorded draw, so the node always matches the view's current
    // size.
    node.setPosition(0, 0, width, height)
    BackdropRegistry.pushBackdrop(this)

    val recordCanvas = node.beginRecording(width, height)
    try {
      // endRecording runs in finally, so the node is closed even if a child's draw throws.
      super.dispatchDraw(recordCanvas)
    } finally {
      node.endRecording()
    }

    canvas.drawRenderNode(node)
  }

  /** RenderNode is an API 31 type; older platforms report no node. */
  override val backdropNode: RenderNode?
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) recordNode else null

  override val backdropView: View
    get() = this

  override fun readScreenLocation(out: IntArray) {
    getLocationOnScreen(out)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    BackdropRegistry.removeBackdrop(this)
    releaseRecordNode()
  }
}
