/*
 * Screen states for email binding: idle, or a bind or send-code outcome carrying a message.
 */
package app.auth

import app.mvi.UiState

sealed interface AuthState : UiState {
    object Idle : AuthState
    data class BindSuccess(val message: String) : AuthState
    data class BindError(val message: String) : AuthState
    data class SendCodeError(val message: String) : AuthState
}
