/*
 * Intent holding the merchantOrderId whose pay status should be queried.
 */
package app.order

import app.mvi.UiIntent

sealed interface PayStatusEvent : UiIntent {
    data class QueryPayStatus(val merchantOrderId: String) : PayStatusEvent
}
