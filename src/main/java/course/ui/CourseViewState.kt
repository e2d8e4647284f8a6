/*
 * Holds the course screen's view state; course type data starts null.
 */
package course.ui

import app.mvi.ViewState
import com.prinelio.learning.model.xinwei.CourseTypeModel

data class CourseViewState(
    val courseTypeData: CourseTypeModel? = null,
): ViewState
