/*
 * A bottom dialog that carries its own main-thread coroutine scope, which lives until the dialog
 * is dismissed. create() builds the dialog with the caller's view binder, shows it, then takes the
 * tab image out of the layout.
 */
package com.prinelio.learning.ui.dialog

import android.view.ViewGroup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
class AddDiscussDialog(onBindView: OnBindView<BottomDialog>) : BottomDialog(onBindView),
    CoroutineScope {


    companion object {

        fun create(
            onBindView: OnBindView<BottomDialog>
        ): AddDiscussDialog {
            val dialog = AddDiscussDialog(onBindView)
            // The tab image is removed only after show(), and the removal is skipped when
            // dialogImpl or its imgTab is null.
            dialog.show()
            // Remove the tab image shown above the dialog content
            if (dialog.dialogImpl?.imgTab != null) {
                ((dialog.dialogImpl.imgTab).parent as ViewGroup).removeView(dialog.dialogImpl.imgTab)
            }
            return dialog
        }
    }


    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext


    override fun dismiss() {
        super.dismiss()

        // Cancelling here stops every coroutine launched on this dialog. Because the scope uses a
        // SupervisorJob, one failing child did not cancel its siblings before this point.
        scope.cancel()
    }


}
