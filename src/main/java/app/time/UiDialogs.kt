package app.time

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kongzue.dialogx.dialogs.WaitDialog

/** The app-wide wait dialog: DialogX's WaitDialog, styled by app.dialog.WaitTipStyle. */
object UiDialogs {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Shows the wait dialog with [text] (a default when null) or dismisses it; callable from any thread. */
    @JvmStatic
    @JvmOverloads
    fun showLoading(show: Boolean, text: String? = null) {
        val action = Runnable { if (show) WaitDialog.show(text ?: "加载中...") else WaitDialog.dismiss() }
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }

    fun showYesNoDialog(context: Context, message: String, onClick: () -> Unit) = context.showYesNoDialog(message, onClick)
}

/** [UiDialogs.showLoading] for callers that call it unqualified. */
fun showLoading(show: Boolean, text: String? = null) = UiDialogs.showLoading(show, text)
