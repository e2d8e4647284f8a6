package study.ui

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.event.AppEvent
import com.prinelio.learning.model.xinwei.StudyListModel
import com.prinelio.learning.ui.study.StudyViewModel

/**
 * Handles EventSyncDone by dispatching a reload and refreshing the mixed-course paging items. The
 * course type state is read when the event arrives.
 */
internal class RefreshMixCourseHandler(
    private val vm: StudyViewModel,
    private val mixCourseItems: LazyPagingItems<StudyListModel.Record.Course>,
    private val currentCourseType: State<String>
) : ((AppEvent.EventSyncDone) -> Unit) {
    // 混合课
    override fun invoke(it: AppEvent.EventSyncDone) {
        vm.dispatch(
            ClassEvent.LoadEvent(
                vm.getSearchKeyword(),
                currentCourseType.value,
                true
            )
        )
        mixCourseItems.refresh()

    }
}
