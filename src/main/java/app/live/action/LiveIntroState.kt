/*
 * Sealed set of UI states for the live intro screen: idle, loaded schedule and detail,
 * viewing-time check, order creation and pending-payment lookup. Because the interface is sealed,
 * a when over these states can be exhaustive.
 */
package app.live.action

import app.mvi.UiState
import com.prinelio.learning.model.ClassScheduleModel
import com.prinelio.learning.model.CreateOrderModel
import com.prinelio.learning.model.LiveDetailModel

sealed interface LiveIntroState : UiState {
    object Idle : LiveIntroState

    data class LoadSuccess(val list: List<ClassScheduleModel>?, val data: LiveDetailModel?) :
        LiveIntroState {
        /**
         * Prints under the name Success, not LoadSuccess, so logs show that name.
         */
        override fun toString(): String {
            return "Success(list=" + list + ", data=" + data + ")"
        }
    }

    data class RecordViewingTime(val canViewing: Boolean?, val timeOutHint: String?) : LiveIntroState {
        override fun toString(): String {
            return "RecordViewingTime(canViewing=$canViewing, timeOutHint=$timeOutHint)"
        }
    }

    data class CreateOrder(val createOrderModel: CreateOrderModel) : LiveIntroState {
        override fun toString(): String {
            return "CreateOrder(createOrderModel=$createOrderModel)"
        }
    }

    /**
     * The order id may be null, but the detail model is always present.
     */
    data class QueryWaitPayOrder(
        val shopOrderId: String?,
        val liveDetailModel: LiveDetailModel
    ) : LiveIntroState {
        override fun toString(): String {
            return "QueryWaitPayOrder(shopOrderId=$shopOrderId, liveDetailModel=$liveDetailModel)"
        }
    }
}
