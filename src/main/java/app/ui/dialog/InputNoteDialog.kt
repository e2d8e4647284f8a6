/*
 * Shows a note-input dialog built from a custom layout and passes the typed text and checkbox
 * state to the caller on send. A text watcher keeps a local copy of the input and the send button
 * reads it. A delayed focus request fires the focus listener, which opens the soft keyboard.
 */
package app.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.ui.graphics.toArgb
import app.theme.AppColors
import com.prinelio.learning.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

fun showNoteInputDialog(
    onSend: (content: String, ignoreCase: Boolean) -> Unit,
): CustomDialog? {
    val dialog = CustomDialog(  object : OnBindView<CustomDialog?>(R.layout.dialog_input_note) {

        override fun onBind(
            dialog: CustomDialog?,
            v: View?
        ) {

            val et = v?.findViewById<AppCompatEditText>(R.id.et)
            val btnSend = v?.findViewById<AppCompatButton>(R.id.btnSend)
            val cb = v?.findViewById<AppCompatCheckBox>(R.id.cb)

            // Kept current by afterTextChanged below, so send reports the latest text; it stays
            // empty if nothing was typed.
            var value=""
            btnSend?.setOnClickListener {
                // A missing checkbox counts as unchecked; nothing here dismisses the dialog, so
                // each tap calls onSend again.
                onSend(value,cb?.isChecked==true)
            }

            et?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    p0?.let {
                        value=it.toString()
                    }
                }
            })

            et?.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Posting runs the keyboard request after the current focus change has been
                    // handled.
                    et.post {
                        val imm = et.context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            // Requesting focus after 100 ms fires the focus listener above, which opens the
            // keyboard.
            et?.postDelayed({ et.requestFocus() }, 100)
        }

    }).setMaskColor(AppColors.maskColor().toArgb())
    // Returned already shown, so callers can dismiss it later.
    dialog.show()
    return dialog
}
