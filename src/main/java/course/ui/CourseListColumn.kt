/*
 * Shows the loaded course data from the view state in a column aligned to the top and start.
 */
package course.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment

/**
 * CourseListColumn
 */
internal class CourseListColumn(
    private val viewState: State<SelectCourseViewState>
) {
    @Composable
    operator fun invoke() {
        // When data is null nothing is drawn. Reading value inside the composable makes it
        // recompose when the state changes.
        viewState.value.data?.let {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SuccessContent(datas = it)
            }
        }
    }

}
