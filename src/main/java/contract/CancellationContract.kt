package contract

import app.mvi.UiIntent
import app.mvi.UiState

/** Account cancellation: the user confirms with the account shown and its password. */
sealed interface CancellationIntent : UiIntent {
    data class Submit(val account: String, val password: String) : CancellationIntent
}

sealed interface CancellationState : UiState {
    /** The account is cancelled; the session ends. */
    object Logout : CancellationState
}
