/*
 * Models course-list results as either a success, with items, refresh flag and end-of-data flag,
 * or an error message.
 */
package app.courselist.state

import app.mvi.UiState
import com.prinelio.learning.model.mixteaching.DigitalCourseModel

sealed interface CourseListState : UiState {
    data class Success(val isRefresh: Boolean, val list: List<DigitalCourseModel>, val isNoMore: Boolean) : CourseListState
    data class Error(val msg: String) : CourseListState
}
