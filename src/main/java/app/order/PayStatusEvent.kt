package app.order

import intent.UiIntent

sealed interface PayStatusEvent : UiIntent {
    /**
     * Identifies the order whose payment status is requested.
     */
    data class QueryPayStatus(val merchantOrderId: String) : PayStatusEvent
}
