/*
 * Defines the closed set of actions the course screen can send as UiIntent values, each carrying
 * only the ids or parameters that action needs.
 */
package course.ui

import app.mvi.UiIntent
import com.prinelio.learning.model.params.CreateOrderParam
import com.prinelio.learning.model.xinwei.CourseDetailModel

sealed interface CourseIntent : UiIntent {
    object LoadCourses : CourseIntent
    data class AddCourse(val teachingClassId: String) : CourseIntent

    data class SelectCourse(val teachingClassId: String) : CourseIntent
    data class CreateOrder(val createOrderParam: CreateOrderParam) : CourseIntent
    /**
     * merchantOrderId is nullable, matching the nullable field of the same name in
     * CourseState.WaitPayOrderState.
     */
    data class QueryWaitPayOrder(
        val classId: String,
        val merchantOrderId: String?,
        val course: CourseDetailModel.Course
    ) : CourseIntent

    /**
     * isRefresh is echoed back in CourseState.TeachingClassListState.
     */
    data class CourseListQuery(
        val isRefresh: Boolean,
        val schoolId: String,
        val collegeId: String
    ) : CourseIntent
}
