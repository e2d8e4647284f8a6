/*
 * Defines one intent, Load, carrying query parameters and a refresh flag that defaults to true.
 */
package app.courselist.state

import app.mvi.UiIntent
import com.prinelio.learning.model.params.DigitalCourseListParam

sealed interface CourseListIntent : UiIntent {
    data class Load(val isRefresh: Boolean = true, val param: DigitalCourseListParam) : CourseListIntent
}
