/*
 * Phone-edit actions: request a code for a number, or change the number using an SMS code.
 */
package app.profile

import app.mvi.UiAction

sealed class PhoneAction : UiAction{

    data class SendCode(val phone: String) : PhoneAction()
    data class UpdateMyPhone(val phone: String,val smsCode : String) : PhoneAction()

}
