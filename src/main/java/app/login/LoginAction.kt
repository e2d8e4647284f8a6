/*
 * Sealed set of login intents: send a code, or reset a password with a code and new password, by
 * phone or by email.
 */
package app.login

import app.mvi.UiIntent

sealed interface LoginAction : UiIntent {
    data class SendCode(val phone: String) : LoginAction

    data class ResetPwd(
        val phone: String,
        val code: String,
        val pwd: String,
    ) : LoginAction

    data class SendEmailCode(val email: String) : LoginAction

    data class ResetPwdEmail(
        val email: String,
        val code: String,
        val pwd: String,
    ) : LoginAction

}
