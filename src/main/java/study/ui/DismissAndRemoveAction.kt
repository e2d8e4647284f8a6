/*
 * Confirm callback for the removal dialog that closes the dialog first, then dispatches RemoveDc
 * with the captured id.
 */
package study.ui

import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.study.StudyViewModel

internal class DismissAndRemoveAction(
    private val dialog: YesOrNoDialog,
    private val viewModel: StudyViewModel,
    private val id: String,
) : () -> Unit {
    // invoke 操作符对象：确认回调，关闭弹窗并发送移除事件
    override fun invoke() {
        dialog.dismiss()
        viewModel.dispatch(ClassEvent.RemoveDc(id))
    }
}
