/*
 * Gives an input the focus; nothing happens for null.
 */
package extensions

import android.widget.EditText

fun EditText?.focus() {
  this?.requestFocus()
}
