/*
 * Two dialogs act on the checked questions of a publish page, and both put the checked count into
 * their text. The score dialog reads a positive whole number and passes it to onScore. The remove
 * dialog passes the confirm click to onConfirm.
 */
package com.prinelio.learning.ui.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogInputScoreBinding
import toast.ToastUtils

/** Sets one score on all checked questions of a publish page. */
object BatchScoreDialog {
    fun show(checkedCount: Int, onScore: (Int) -> Unit) {
        CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_input_score) {
            override fun onBind(dialog: CustomDialog?, v: View) {
                val binding = DialogInputScoreBinding.bind(v)
                binding.tvTitle.text = "批量设置分值"
                binding.tvTips.text = "将为已选的${checkedCount}道题设置相同分值"
                binding.ivClose.setOnClickListener { dialog?.dismiss() }
                binding.tvCancel.setOnClickListener { dialog?.dismiss() }
                binding.tvOk.setOnClickListener {
                    val score = binding.etScore.text?.toString()?.toIntOrNull()
                    // A blank, non-numeric, zero or negative entry (for example "0" or "abc") only
                    // shows a toast. The dialog stays open for another try.
                    if (score == null || score <= 0) {
                        ToastUtils.show("请输入大于0的分值")
                    } else {
                        // The dialog is dismissed before onScore runs, so the callback never sees
                        // it still open.
                        dialog?.dismiss()
                        onScore(score)
                    }
                }
            }
        }).setCancelable(false).show()
    }
}

/** Asks before the checked questions are removed from a publish page. */
object PublishConfirmDialog {
    fun show(checkedCount: Int, onConfirm: () -> Unit) {
        // The OK listener runs onConfirm and returns false. Cancel never calls onConfirm.
        MessageDialog.show("提示", "确定移除已选的${checkedCount}道题吗?", "确定", "取消")
            .setOkButton { _, _ -> onConfirm(); false }
    }
}
