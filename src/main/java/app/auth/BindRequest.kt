/*
 * Models the binding requests a screen can send as intents: sending a code to a phone or email, or
 * binding a phone, email or account.
 */
package app.auth

import app.mvi.UiIntent

sealed interface BindRequest : UiIntent {
    data class SendCode(val phone: String) : BindRequest
    /**
     * Each bind request carries code and state alongside its own credentials.
     */
    data class BindPhone(val phone: String, val sms: String, val code: String, val state: String) : BindRequest
    data class SendEmailCode(val email: String) : BindRequest
    data class BindEmail(val email: String, val emailCode: String, val code: String, val state: String) : BindRequest
    data class BindAccount(val account: String, val pwd: String, val code: String, val state: String) : BindRequest
}
