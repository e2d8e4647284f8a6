package study.ui

import androidx.compose.runtime.MutableState
import com.prinelio.learning.ui.study.StudyViewModel

/**
 * 窗口切换回调
 */
internal class ToggleWindowAction(
    private val vm: StudyViewModel,
    private val windowOffsetY: MutableState<Number>
) : () -> Unit {
    override fun invoke() {
        // Flips the refreshing flag on every call.
        vm.refreshing.value = !vm.refreshing.value
        vm.filterPopup.setMaskOffsetY(windowOffsetY.value.toFloat().toInt())
        // Y is the offset minus 0.5, truncated: 120.3 gives 119, one below the 120 passed to setMaskOffsetY.
        vm.filterPopup.showPopupWindow(
            0,
            (windowOffsetY.value.toFloat() - 0.5f).toInt()
        )
    }
}
