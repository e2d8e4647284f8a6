/*
 * Sealed UiState outcomes for code sending and password reset, with success objects alongside the
 * message-carrying errors.
 */
package app.login

import app.mvi.UiState

sealed interface LoginError : UiState {
    data class SendCodeError(val msg: String) : LoginError

    data class SendEmailCodeError(val msg: String) : LoginError

    object SendCodeSuccess : LoginError

    object SendEmailCodeSuccess : LoginError

    object ResetPwdSuccess : LoginError
}
