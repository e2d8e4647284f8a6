/*
 * Reloads course data: it dispatches a load event to the view model with the current search
 * keyword and selected type. It then refreshes both paging sources, whichever type is currently
 * selected.
 */
package study.ui

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.prinelio.learning.model.xinwei.StudyListModel.Record.Course
import com.prinelio.learning.ui.study.StudyViewModel

/**
 * 刷新课程数据
 */
internal class RefreshCoursesAction(
    private val vm: StudyViewModel,
    private val mixCourseItems: LazyPagingItems<Course>,
    private val digitalCourseItems: LazyPagingItems<com.prinelio.learning.model.mixteaching.DigitalCourseModel>,
    private val currentCourseType: State<String>
) : () -> Unit {
    override fun invoke() {
        vm.dispatch(ClassEvent.LoadEvent(vm.getSearchKeyword(), currentCourseType.value, false))
        // Both paged lists are refreshed after the dispatch, even though only one of them is shown
        // at a time.
        mixCourseItems.refresh()
        digitalCourseItems.refresh()
    }
}
