/*
 * Actions for phone binding: send an SMS code, then bind with it.
 */
package app.auth

import app.mvi.UiAction

sealed class PhoneAuthEvent : UiAction {
    data class SendCode(val phone: String) : PhoneAuthEvent()

    data class BindPhone(val mobilePhone: String, val smsCode: String) : PhoneAuthEvent()
}
