/*
 * Course list screen states: initial, load failed, or a page of courses with refresh and
 * no-more-pages flags.
 */
package courseware

import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import app.mvi.UiState

sealed interface CourseListState : UiState {
    object Initial : CourseListState
    object LoadFailed : CourseListState
    data class DigitalCoursewareList(
        val refresh: Boolean,
        val noMore: Boolean,
        val list: List<DigitalCourseModel>
    ) : CourseListState
}
