package app.time

import android.content.Context
import com.prinelio.learning.ui.dialog.YesOrNoDialog

/** Asks a yes/no question with no title; confirming runs [onClick] and closes it, cancelling just closes it. */
fun Context.showYesNoDialog(message: String, onClick: () -> Unit) {
    val dialog = YesOrNoDialog(this)
    dialog.titleVisible = false
    dialog.message = message
    dialog.confirmCallback = {
        onClick()
        dialog.dismiss()
    }
    dialog.showPopupWindow()
}
