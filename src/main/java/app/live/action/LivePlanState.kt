package app.live.action

import app.mvi.UiState
import com.prinelio.learning.model.CreateOrderModel
import com.prinelio.learning.model.LiveDetailModel
import com.prinelio.learning.model.LivePlanModel

/**
 * States of the live plan screen, as LivePlanViewModel sets them.
 */
sealed interface LivePlanState : UiState {
    data class ListLoaded(val refresh: Boolean, val list: List<LivePlanModel>, val hasMore: Boolean) : LivePlanState
    object LoadFailed : LivePlanState
    data class CreateOrderSuccess(val order: CreateOrderModel) : LivePlanState
    data class WaitPayOrderLoaded(val liveDetail: LiveDetailModel?, val shopOrderId: String?) : LivePlanState

    /** Not signed up: whether preview time is left, and the server's message for when it is not. */
    data class ViewingTimeRecorded(
        val livePlan: LivePlanModel, val canViewing: Boolean?, val message: String, val liveDetail: LiveDetailModel?,
    ) : LivePlanState

    data class AlreadySignedUp(val livePlan: LivePlanModel, val liveDetail: LiveDetailModel?) : LivePlanState
}
