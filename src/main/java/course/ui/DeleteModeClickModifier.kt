/*
 * Builds a click modifier that wraps ToggleDeleteModeAction in clickable with no ripple or other
 * indication. click is an extension declared inside the class, so callers must bring an instance
 * into scope with with(...).
 */
package course.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.prinelio.learning.model.xinwei.SelectCourseListModel

/**
 * Click modifier without indication that toggles delete mode.
 */
internal class DeleteModeClickModifier(
    private val isDeleteMode: MutableState<Boolean>,
    private val selectList: SnapshotStateList<SelectCourseListModel.Site.Course>,
) {
    @Composable
    fun Modifier.click() : Modifier {
        // remember keeps one interaction source across recompositions; the clickable overload that
        // takes an indication also needs a source.
        val interactionSource = remember { MutableInteractionSource() }
        return clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = ToggleDeleteModeAction(isDeleteMode, selectList)
        )
    }
}
