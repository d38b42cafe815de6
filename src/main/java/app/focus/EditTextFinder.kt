/*
 * Walks the view tree to find enabled EditText views, treating FocusBoundaryView as a wall.
 * getEnabledInputs lists every enabled input under a view but skips nested boundaries.
 * focusNeighbour looks for the next or previous input among later or earlier siblings, searching
 * each depth-first. When a parent has none, it climbs to that parent's siblings, and it never
 * leaves a boundary. Focus is then applied on the UI thread.
 */
package app.focus

import views.FocusBoundaryView

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.facebook.react.bridge.UiThreadUtil

import extensions.focus

internal object EditTextFinder {
  fun findBoundaryParent(view: View?): FocusBoundaryView? {
    var parent = view?.parent

    while (parent != null) {
      if (parent is FocusBoundaryView) return parent
      parent = parent.parent
    }

    return null
  }

  @Suppress("NestedBlockDepth")
  fun getEnabledInputs(view: View?): List<EditText> {
    val inputs = mutableListOf<EditText>()

    fun collect(current: View?) {
      when {
        current.isEnabledEditText() -> inputs.add(current as EditText)
        // Nested boundary views and everything inside them are skipped, so their inputs belong
        // only to their own boundary.
        current is ViewGroup && current !is FocusBoundaryView -> {
          for (index in 0 until current.childCount) {
            collect(current.getChildAt(index))
          }
        }
      }
    }

    // A boundary passed in as the root is opened here, because collect would otherwise skip it
    // entirely.
    if (view is FocusBoundaryView) {
      for (index in 0 until view.childCount) {
        collect(view.getChildAt(index))
      }
    } else {
      collect(view)
    }

    return inputs
  }

  fun focusNeighbour(direction: String, view: View) {
    // Any direction other than "next" searches backwards.
    val neighbour = when (direction) {
      "next" -> findNextInput(view)
      else -> findPreviousInput(view)
    }

    UiThreadUtil.runOnUiThread { neighbour.focus() }
  }

  private fun findNextInput(view: View): EditText? = findSiblingInput(view, step = 1)

  private fun findPreviousInput(view: View): EditText? = findSiblingInput(view, step = -1)

  @Suppress("LoopWithTooManyJumpStatements")
  private fun findSiblingInput(view: View, step: Int): EditText? {
    val parent = (view.parent as? ViewGroup) ?: return null
    // For example, with a view at index 2 of 4 children and step -1, indexes 1 then 0 are scanned,
    // stopping at end -1.
    var index = parent.indexOfChild(view) + step
    val end = if (step > 0) parent.childCount else -1

    while (index != end) {
      findInView(parent.getChildAt(index), direction = step)?.let { return it }

      index += step
    }

    // The search does not leave a boundary view
    return if (parent is FocusBoundaryView) {
      null
    } else {
      findSiblingInput(parent, step)
    }
  }

  private fun findInView(view: View, direction: Int): EditText? {
    if (view.isEnabledEditText()) return view as EditText
    if (view !is ViewGroup || view is FocusBoundaryView) return null
    return findInChildren(view, direction = direction)
  }

  private fun findInChildren(group: ViewGroup, direction: Int): EditText? {
    val last = group.childCount - 1

    // Backward searches walk the children last to first, so the nearest preceding input is found
    // before earlier ones.
    val range = if (direction > 0) 0..last else last downTo 0

    for (index in range) {
      findInView(group.getChildAt(index), direction = direction)?.let { return it }
    }

    return null
  }

  private fun View?.isEnabledEditText(): Boolean = this is EditText && isEnabled
}
