/*
 * Click handler that collapses the swipe reveal and asks the user to confirm removal. It launches
 * reset on the reveal state in the given scope, then builds and shows a YesOrNoDialog whose
 * confirm action is DismissAndRemoveAction.
 */
package study.ui

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.prinelio.learning.R
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.study.StudyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reveal.RevealValue
import reveal.reset

@OptIn(ExperimentalMaterialApi::class)
internal class ShowRemoveDialog(
    private val scope: CoroutineScope,
    private val context: Context,
    private val revealState: SwipeableState<RevealValue>,
    private val viewModel: StudyViewModel,
    private val id: String,
) : () -> Unit {
    // invoke 操作符对象：点击后复位滑动状态并弹出移除确认弹窗
    override fun invoke() {
        // reset suspends, so it runs in a launched coroutine, and the dialog is shown without
        // waiting for the reset to finish.
        scope.launch {
            reset(revealState)
        }
        val dialog = YesOrNoDialog(context)
        dialog.message = context.getString(R.string.remove_dc_tips)
        dialog.closeVisible = false
        dialog.title = context.getString(R.string.remove_dc_title)
        // On confirm, the dialog is dismissed and RemoveDc is dispatched for this id.
        dialog.confirmCallback = DismissAndRemoveAction(dialog, viewModel, id)
        dialog.showPopupWindow()
    }
}
