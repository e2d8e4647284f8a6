/*
 * Flips delete mode. When the flip leaves delete mode, it empties the selection so that chosen
 * courses do not carry into the next edit session.
 */
package course.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prinelio.learning.model.xinwei.SelectCourseListModel

/**
 * toggle delete mode.
 */
internal class ToggleDeleteModeAction(
    private val isDeleteMode: MutableState<Boolean>,
    private val selectList: SnapshotStateList<SelectCourseListModel.Site.Course>,
) : () -> Unit {

    override fun invoke() {
        isDeleteMode.value = !isDeleteMode.value
        // The check runs after the flip. Going from true to false clears the list, while going
        // from false to true keeps it.
        if (!isDeleteMode.value) {
            selectList.clear()
        }
    }
}
