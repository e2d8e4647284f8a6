/*
 * Shows a centered dialog with a title and scrollable text whose links can be tapped. Cancel and
 * Confirm both dismiss first and then report false or true through onConfirm. The close button
 * only dismisses and never calls onConfirm. The dialog cannot be cancelled from outside, and its
 * box is capped at 550 dp when shown.
 */
package com.prinelio.learning.ui.dialog

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.compose.ui.graphics.toArgb
import app.theme.AppColors
import app.time.dpToPx
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogContentBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView

fun showScrollContentDialog(title: CharSequence, text: CharSequence, onConfirm: (isConfirm: Boolean) -> Unit) {
    val dialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_content) {
        override fun onBind(dialog: CustomDialog?, v: View) {
            val binding = DialogContentBinding.bind(v)
            binding.apply {
                titleText.text = title
                // LinkMovementMethod makes link spans in the text respond to taps.
                contentText.movementMethod = LinkMovementMethod()
                contentText.text = text
                closeButton.setOnClickListener {
                    dialog?.dismiss()
                }
                cancelButton.setOnClickListener {
                    dialog?.dismiss()
                    onConfirm.invoke(false)
                }
                confirmButton.setOnClickListener {
                    dialog?.dismiss()
                    onConfirm.invoke(true)
                }
            }
        }

    }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
        override fun onShow(dialog: CustomDialog?) {
            // Caps the custom box at 550 dp, converted to pixels by dpToPx, so long text scrolls
            // inside the box.
            dialog?.dialogImpl?.boxCustom?.setMaxHeight(dpToPx(550))
            super.onShow(dialog)
        }
    })

    // Back press and outside taps do not close it, so the buttons are the only way out.
    dialog.setCancelable(false)
    dialog.setMaskColor(AppColors.instance.maskColor().toArgb())
    dialog.show()
}
