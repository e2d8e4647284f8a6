/*
 * Sealed set of login intents, each also a UiIntent; every data class carries the raw strings one
 * login-related request needs.
 */
package app.login

import app.mvi.UiIntent

sealed interface LoginAction3 : UiIntent {
    data class PwdLogin(val name: String, val pwd: String) : LoginAction3
    data class PhoneLogin(val phone: String, val code: String) : LoginAction3
    data class EmailLogin(val email: String, val code: String) : LoginAction3
    data class SendCode(val phone: String) : LoginAction3
    data class CheckWechatAuth(val authCode: String) : LoginAction3
    data class GetPrivacyOrAgreement(val type: String) : LoginAction3
    data class SendEmailCode(val email: String) : LoginAction3
    /**
     * Reset carries no data, so it is a single shared object.
     */
    object Reset : LoginAction3
}
