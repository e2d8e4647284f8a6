/*
 * Intents for the live-plan screen: load with a refresh flag, go live for a plan, create an order,
 * or a no-op.
 */
package app.live.action

import app.mvi.UiIntent
import com.prinelio.learning.model.LivePlanModel
import com.prinelio.learning.model.params.CreateOrderParam

sealed interface LivePlanEvent : UiIntent {
    data class Load(
        val isRefresh: Boolean,
    ) : LivePlanEvent

    data class ToLive(val model: LivePlanModel) : LivePlanEvent
    data class CreateOrder(val createOrderParam: CreateOrderParam) : LivePlanEvent

    object NoopEvent : LivePlanEvent
}
