/*
 * Shows a centered dialog that renders the given HTML. Image sources in the HTML are resolved
 * against the current environment's base URL before loading. Close and Cancel only dismiss, while
 * OK dismisses and then calls onConfirm. As with the other content dialogs, it cannot be cancelled
 * from outside and its box is capped at 550 dp when shown.
 */
package com.prinelio.learning.ui.dialog

import android.view.View
import androidx.compose.ui.graphics.toArgb
import app.theme.AppColors
import app.time.dpToPx
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogSelectCourseBinding
import com.prinelio.learning.network.AppEnvManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import image.HtmlImageGetter

fun showSelectCourseDialog(text: String, onConfirm: () -> Unit) {
    val dialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_select_course) {
        override fun onBind(dialog: CustomDialog?, v: View) {
            val binding = DialogSelectCourseBinding.bind(v)
            binding.apply {
                // 相对路径的图片补全为完整地址
                tvContent.setHtml(text, HtmlImageGetter(tvContent, sourceModifier = { source ->
                    if (source.startsWith("http")) {
                        // A source that starts with "http", which also matches "https", is already
                        // absolute and is used unchanged.
                        source
                    } else {
                        // Relative paths are appended directly with no separator added, so
                        // "/img/a.png" becomes xinweiUrl followed by "/img/a.png".
                        AppEnvManager.env.xinweiUrl + source
                    }
                }))
                ivClose.setOnClickListener {
                    dialog?.dismiss()
                }
                tvCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                tvOk.setOnClickListener {
                    dialog?.dismiss()
                    // The dialog is dismissed before the callback runs, so onConfirm never sees it
                    // open.
                    onConfirm.invoke()
                }
            }
        }

    }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
        override fun onShow(dialog: CustomDialog?) {
            dialog?.dialogImpl?.boxCustom?.setMaxHeight(dpToPx(550))
            super.onShow(dialog)
        }
    })
    // Outside taps and back press are ignored; only the three buttons close it.
    dialog.setCancelable(false)
    dialog.setMaskColor(AppColors.instance.maskColor().toArgb())
    dialog.show()
}
