/*
 * Remembers one EditText through a weak reference, so holding it never keeps the view alive;
 * getInput returns null once collected.
 */
package app.focus

import android.widget.EditText
import extensions.blur
import java.lang.ref.WeakReference

object InputFocusHolder {

  private var inputRef: WeakReference<EditText>? = null

  fun setInput(textInput: EditText) {
    inputRef = WeakReference(textInput)
  }

  fun getInput(): EditText? {
    return inputRef?.get()
  }

  fun hideKeyboard() {
    inputRef?.get()?.blur()
  }
}
