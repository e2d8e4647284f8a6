/*
 * On a page-hidden event, asks the view model to reload the list for the current course type, then
 * refreshes the digital course paging items.
 */
package study.ui

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.event.AppEvent
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.ui.study.StudyViewModel

internal class RefreshDigitalCourseHandler(
    private val vm: StudyViewModel,
    private val digitalCourseItems: LazyPagingItems<DigitalCourseModel>,
    private val currentCourseType: State<String>
) : ((AppEvent.EventPageHidden) -> Unit) {
    // 数字课件
    override fun invoke(it: AppEvent.EventPageHidden) {

        // currentCourseType.value is read when the event arrives, so the reload uses whichever
        // type is selected at that moment. The event payload itself is not used.
        vm.dispatch(
            ClassEvent.LoadEvent(
                vm.getSearchKeyword(),
                currentCourseType.value,
                true
            )
        )
        digitalCourseItems.refresh()

    }
}
