/*
 * Gives an input the focus, or takes it away and hides the keyboard; nothing happens for null.
 */
package extensions

import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText?.focus() {
  this?.requestFocus()
}

fun EditText?.blur() {
  this ?: return
  clearFocus()
  context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}
