/*
 * Draws a white 14sp text that switches between the edit and done strings as delete mode changes,
 * and toggles that mode when tapped. It appears only when the view state holds a non-empty course
 * list. The mode flag and the selection list both come from LocalSelectState.
 */
package course.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.time.selectByFlag
import com.prinelio.learning.R

/**
 * Edit or done label.
 */
internal class EditDoneLabel(
    private val viewState: State<SelectCourseViewState>
) {
    @Composable
    operator fun invoke() {
        viewState.value.data?.let {
            if (it.isNotEmpty()) {
                val selectList = LocalSelectState.current.selectList
                val isDeleteMode = LocalSelectState.current.deleteModeFlag
                // The flag passed is the negation of delete mode, so the label swaps between the
                // two strings each time the mode flips.
                Text(
                    text = selectByFlag(
                        stringResource(id = R.string.edit),
                        stringResource(id = R.string.done),
                        !isDeleteMode.value
                    ),
                    modifier = Modifier.composed {
                        // Modifier.composed gives a composable context, so the remember call
                        // inside click() keeps its state for each element that uses this modifier.
                        val click =
                            DeleteModeClickModifier(isDeleteMode, selectList)
                        with(click) {
                            // this@composed is the modifier receiver, so click() chains onto it
                            // rather than onto a fresh Modifier.
                            this@composed.click()
                        }
                    },
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
        }
    }

}
