/*
 * Hosts the study course list as a full-size LazyColumn, whose content CourseListBuilder builds
 * from the paging items, selected type, view state and view model held here. The class keeps no
 * state of its own and only forwards its constructor values.
 */
package study.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.prinelio.learning.model.xinwei.StudyListModel.Record.Course
import com.prinelio.learning.ui.study.StudyViewModel

/**
 * 课程列表
 */
internal class CourseListComposable(
    private val mixCourseItems: LazyPagingItems<Course>,
    private val digitalCourseItems: LazyPagingItems<com.prinelio.learning.model.mixteaching.DigitalCourseModel>,
    private val currentCourseType: State<String>,
    private val context: Context,
    private val viewState: State<StudyViewState>,
    private val vm: StudyViewModel
) {
    @Composable
    operator fun invoke() {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A new builder is created each time the content lambda runs, and it holds nothing
            // between runs.
            CourseListBuilder(
                mixCourseItems,
                digitalCourseItems,
                currentCourseType,
                context,
                viewState,
                vm
            )
                .buildCourseList(this)
        }
    }
}
