/*
 * TextWatcher base that forwards only afterTextChanged to onEditableChanged. The isEditing flag
 * makes the nested afterTextChanged call, caused when a subclass edits the Editable inside that
 * callback, return at once.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher

abstract class GuardedTextWatcher : TextWatcher {
    var isEditing = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // 防止在回调中修改文本时再次触发
        if (isEditing) return
        // The flag is set before the callback so any synchronous re-entry sees it.
        isEditing = true
        onEditableChanged(s)
        isEditing = false
    }

    abstract fun onEditableChanged(s: Editable)
}
