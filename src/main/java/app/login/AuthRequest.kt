/*
 * Sealed set of authentication requests typed as UiIntent: sending phone or email codes,
 * registering with either, and fetching a privacy or agreement by type string.
 */
package app.login

import app.mvi.UiIntent

sealed interface AuthRequest : UiIntent {
    data class SendCode(val phone: String) : AuthRequest
    data class Register(val phone: String, val code: String) : AuthRequest
    data class EmailRegister(val email: String, val emailCode: String) : AuthRequest
    data class GetPrivacyOrAgreement(val type: String) : AuthRequest
    data class SendEmailCode(val email: String) : AuthRequest
}
