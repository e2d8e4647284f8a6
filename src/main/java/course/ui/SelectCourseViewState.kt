/*
 * Holds a course list's loading flag, loaded courses and any error.
 */
package course.ui

import app.mvi.ViewState
import com.prinelio.learning.model.xinwei.SelectCourseListModel

data class SelectCourseViewState(
    val isLoading: Boolean = false,
    val data: List<SelectCourseListModel.Site.Course>? = null,
    val error: Throwable? = null
): ViewState
