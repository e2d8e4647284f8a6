/*
 * Sealed set of login screen states: objects carry no data, while data classes carry an error
 * message or user JSON string.
 */
package app.auth

import app.mvi.UiState

sealed interface LoginEvent: UiState {
    object ClearErrors: LoginEvent
    data class SendCodeError(val msg: String): LoginEvent
    object CancelLogin: LoginEvent
    object Retry: LoginEvent
    data class BindLogin(val userModelJson: String): LoginEvent
    data class SendEmailCodeError(val msg: String): LoginEvent
}
