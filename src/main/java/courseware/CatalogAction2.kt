package courseware

import com.prinelio.learning.model.CreateOrderModel
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.model.ProgressModel
import app.mvi.UiState

/**
 * States a catalog screen can hold; Data may carry no model and CatalogViewState may lack
 * progress.
 */
sealed interface CatalogAction2 : UiState {

    object Idle : CatalogAction2
    data class Data(val model: DigitalCourseModel?) : CatalogAction2
    data class CreateOrder(val createOrderModel: CreateOrderModel) : CatalogAction2
    data class CatalogViewState(
        val progressModel: ProgressModel?,
        val isContainStudyList: Boolean,
        val id: String,
        val toStudy: Boolean,
    ) : CatalogAction2
}
