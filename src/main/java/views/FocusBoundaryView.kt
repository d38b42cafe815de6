/*
 * A view group that focus moves between inputs never leave: EditTextFinder stops at it.
 */
package views

import android.content.Context

import com.facebook.react.views.view.ReactViewGroup

class FocusBoundaryView(context: Context) : ReactViewGroup(context)
