/*
 * Lists the order events a view can send: creating an order from parameters, querying a
 * waiting-payment order for a live detail, and commands without data.
 */
package app.live.action

import com.prinelio.learning.model.LiveDetailModel
import com.prinelio.learning.model.params.CreateOrderParam
import app.mvi.UiIntent

sealed interface OrderEvent : UiIntent {
    data class CreateOrder(val createOrderParam: CreateOrderParam) : OrderEvent

    data class QueryWaitPayOrder(val liveDetailModel: LiveDetailModel) : OrderEvent
    /**
     * Events without data are objects, so each is a singleton and matches by identity.
     */
    object Refresh : OrderEvent
    object Dismiss : OrderEvent
    object Retry : OrderEvent
    object LoadData : OrderEvent
    object SignUp : OrderEvent
    object LoadViewingTime : OrderEvent

}
