/*
 * Pay result events typed as UI state: a no-data singleton, or PayResult wrapping a nullable
 * model.
 */
package app.order

import com.prinelio.learning.model.PayResultModel
import app.mvi.UiState

sealed interface PayResultEvent : UiState {
    object EmptyPayResultEvent : PayResultEvent
    data class PayResult(
        val payResultModel: PayResultModel?
    ) : PayResultEvent
}
