/*
 * Holds the states a catalog screen can show as one sealed UiState: idle, loaded course data, a
 * created order, or a progress view.
 */
package courseware

import com.prinelio.learning.model.CreateOrderModel
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.model.ProgressModel
import app.mvi.UiState

sealed interface CatalogState : UiState {

    object Idle : CatalogState
    /**
     * The model is nullable, so consumers must handle a missing course.
     */
    data class Data(val model: DigitalCourseModel?) : CatalogState
    data class CreateOrder(val createOrderModel: CreateOrderModel) : CatalogState
    data class CatalogViewState(
        val progressModel: ProgressModel?,
        val isContainStudyList: Boolean,
        val id: String,
        val toStudy: Boolean,
    ) : CatalogState
}
