/*
 * Drives phone binding: view events arrive through handleAction and go either to sending an SMS
 * code or to binding the phone to the user parsed from the JSON string given at construction. Both
 * paths show a loading dialog, turn a non-success response into an exception and report the
 * outcome as a toast. A successful send emits PhoneEffectDone, while a successful bind closes the
 * current activity.
 */
package com.prinelio.learning.ui.bind

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.auth.BindPhoneViewState
import app.auth.PhoneAuthEvent
import app.auth.PhoneEffectBase
import app.common2.ActivityStack
import app.data.AppServices
import app.calravex.UserSession
import app.time.UiDialogs
import toast.ToastUtils
import com.prinelio.learning.mvi.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BindPhoneViewModel(val userModelJson: String) :
    BaseViewModel<PhoneAuthEvent, BindPhoneViewState, PhoneEffectBase>() {

    override fun createInitialState(): BindPhoneViewState = BindPhoneViewState()

    override suspend fun handleAction(action: PhoneAuthEvent) {
        when (action) {
            is PhoneAuthEvent.BindPhone -> bindPhone(action)
            is PhoneAuthEvent.SendCode -> sendPhoneCode(action.phone)
        }
    }

    /**
     * Any failure, including parsing the user JSON or a non-success response, is caught and
     * toasted, and the screen stays open.
     */
    private suspend fun bindPhone(action: PhoneAuthEvent.BindPhone) {
        UiDialogs.showLoading(true)
        try {
            val userModel = UserSession.parseUser(userModelJson)
            // A missing SSO id is sent as an empty string, and the access token fills both
            // loginToken and token.
            val response = AppServices.ApiProvider.api.bindPhone(
                ssoUserId = userModel.ssoId ?: "",
                loginToken = userModel.accessToken,
                mobilePhone = action.mobilePhone,
                smsCode = action.smsCode,
                token = userModel.accessToken,
            )

            if (!response.isSuccess()) {
                throw Exception(response.getMessage())
            }

            // Falls back to a fixed message when the server returns none.
            val successMsg = response.message ?: "绑定成功"
            ToastUtils.show(successMsg)
            // Close the bind screen once the phone is bound
            viewModelScope.launch(Dispatchers.Main) { ActivityStack.currentActivity?.finish() }
        } catch (t: Throwable) {
            ToastUtils.show(t.message ?: t.toString())
        }
        // Reached after both success and a caught failure, so the dialog is dismissed either way.
        UiDialogs.showLoading(false)
    }

    private suspend fun sendPhoneCode(phone: String) {
        UiDialogs.showLoading(true)
        try {
            val response = AppServices.ApiProvider.api.sendEditPhoneCode(phone, smsType = 2)
            if (!response.isSuccess()) {
                throw Exception(response.getMessage())
            }
            val successMsg = response.message ?: "短信发送成功"
            ToastUtils.show(successMsg)
            // Emitted only after a successful send; a failed send produces no effect.
            onEvent(PhoneEffectBase.PhoneEffectDone)
        } catch (t: Throwable) {
            ToastUtils.show(t.message ?: t.toString())
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Passes the serialized user string into the view model, which has no no-argument constructor.
     */
    class Factory(val userModelString: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BindPhoneViewModel(userModelString) as T
    }
}
