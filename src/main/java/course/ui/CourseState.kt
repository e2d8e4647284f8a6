package course.ui

import app.mvi.UiState
import com.prinelio.learning.model.CreateOrderModel
import com.prinelio.learning.model.xinwei.CourseDetailModel
import com.prinelio.learning.model.xinwei.SchoolDetailModel

sealed interface CourseState : UiState {
    object Loading : CourseState
    data class Success(val data: CourseDetailModel) : CourseState

    data class Cart(val count: Int) : CourseState

    data class CreateOrder(val createOrderModel: CreateOrderModel) : CourseState

    /**
     * Mirrors the intent of the same name and adds shopOrderId. Either order id may be null.
     */
    data class QueryWaitPayOrder0rByClassId(
        val classId: String,
        val shopOrderId: String?,
        val merchantOrderId: String?,
        val course: CourseDetailModel.Course
    ) : CourseState


    /**
     * isRefresh repeats the requesting intent's flag. isNoMore is kept apart from the list, so an
     * empty list alone does not signal the end.
     */
    data class CourseList(
        val list: List<SchoolDetailModel.TeachingClass>,
        val isRefresh: Boolean, val isNoMore: Boolean
    ) : CourseState

    data class SelectCourse(val classId: String, val course: CourseDetailModel.Course) : CourseState
}
