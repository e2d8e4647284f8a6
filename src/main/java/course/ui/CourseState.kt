package course.ui

import app.mvi.UiState
import com.prinelio.learning.model.CreateOrderModel
import com.prinelio.learning.model.xinwei.CourseDetailModel
import com.prinelio.learning.model.xinwei.SchoolDetailModel

sealed interface CourseState : UiState {
    object Loading : CourseState
    data class Success(val courseDetail: CourseDetailModel) : CourseState

    data class Cart(val count: Int) : CourseState

    data class CreateOrderSuccess(val order: CreateOrderModel) : CourseState

    /**
     * Mirrors the intent of the same name and adds shopOrderId. Either order id may be null.
     */
    data class WaitPayOrderState(
        val teachingClassId: String,
        val shopOrderId: String?,
        val merchantOrderId: String?,
        val course: CourseDetailModel.Course
    ) : CourseState


    /**
     * refreshStatus repeats the requesting intent's flag. isNoMore is kept apart from the list, so an
     * empty list alone does not signal the end.
     */
    data class TeachingClassListState(
        val teachingClasses: List<SchoolDetailModel.TeachingClass>,
        val refreshStatus: Boolean, val isNoMore: Boolean
    ) : CourseState

    data class SelectCourseState(val teachingClassId: String, val course: CourseDetailModel.Course) : CourseState
}
