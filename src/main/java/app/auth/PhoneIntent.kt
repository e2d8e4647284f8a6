/*
 * Models phone intents: sending a typed code, listing accounts by phone and verification code, and
 * binding with a token.
 */
package app.auth

import app.mvi.UiIntent

sealed interface PhoneIntent : UiIntent {
    data class SendCode(val phone: String, val type: Int) : PhoneIntent
    data class AccountListByPhone(val mobilePhone: String, val verificationCode: String) : PhoneIntent
    data class BindPhone(val mobilePhone: String, val token: String, val userModelJson: String) : PhoneIntent
}
