/*
 * Fills a LazyColumn scope with rows for the course type held in currentCourseType, using the
 * matching source: paged mixed courses, the offline list in viewState, or paged digital
 * courseware. The paged branches also append a load-more item after their rows. The type is
 * matched by exact string, so any other value adds no rows.
 */
package study.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.compose.addLoadMoreItem
import com.prinelio.learning.model.xinwei.StudyListModel.Record.Course
import com.prinelio.learning.ui.study.StudyViewModel

/**
 * 课程列表构建器
 */
internal class CourseListBuilder(
    private val mixCourseItems: LazyPagingItems<Course>,
    private val digitalCourseItems: LazyPagingItems<com.prinelio.learning.model.mixteaching.DigitalCourseModel>,
    private val currentCourseType: State<String>,
    private val context: Context,
    private val viewState: State<StudyViewState>,
    private val vm: StudyViewModel
) {
    fun buildCourseList(scope: LazyListScope) {
        when {
            currentCourseType.value == "混合课" -> {
                // One helper instance serves every row of this build.
                val courseComposable = CourseItemComposable(context)
                // The count comes from itemCount, and a slot whose item is null renders nothing.
                scope.items(mixCourseItems.itemCount) { index ->
                    courseComposable.renderCourseItem(this, mixCourseItems[index])
                }
                // Added after the rows, so the load-more item comes last in the list.
                scope.addLoadMoreItem(mixCourseItems)
            }
            currentCourseType.value == "线下课" -> {
                // A null courseList adds no rows and no load-more item.
                viewState.value.courseList?.let {
                    val offlineComposable = OfflineItemComposable(it, context)
                    // No keys are given, and every row's content type resolves to null through
                    // NullContentTypeFunction, so all offline rows share one content type.
                    scope.items(
                        count = it.size,
                        key = null,
                        contentType = ItemContentTypeFunction(
                            contentType = NullContentTypeFunction,
                            items = it
                        )
                    ) { index ->
                        offlineComposable(this, index)
                    }
                }
            }
            currentCourseType.value == "数字课件" -> {
                // Rows are requested by index, and the helper itself skips any null item.
                val digitalComposable = DigitalCourseItemComposable(digitalCourseItems, vm)
                scope.items(
                    count = digitalCourseItems.itemCount
                ) { index ->
                    digitalComposable(this, index)
                }
                // Placed after the rows, so the load-more item comes last in the list.
                scope.addLoadMoreItem(digitalCourseItems)
            }
        }
    }
}
