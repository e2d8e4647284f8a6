/*
 * Handles the two phone-change actions: requesting an SMS code, and submitting the new phone
 * number with that code. Each action shows a loading dialog, calls the API, and reports the
 * outcome by toast. A failed result is rethrown as an exception so success and failure share one
 * catch. Only a successful update navigates: it sets a refresh flag on the previous screen, then
 * pops back.
 */
package com.prinelio.learning.ui.profile

import androidx.lifecycle.viewModelScope
import com.prinelio.learning.App
import com.prinelio.learning.mvi.BaseViewModel
import toast.ToastUtils
import app.data.AppServices
import app.profile.EditPhoneState
import app.profile.PhoneAction
import app.profile.PhoneSignal
import app.time.UiDialogs
import app.time.putPreviousArgument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditPhoneViewModel : BaseViewModel<PhoneAction, EditPhoneState, PhoneSignal>() {

    override suspend fun handleAction(action: PhoneAction) {
        when (action) {
            is PhoneAction.SendCode -> sendCode(action.phone)

            is PhoneAction.UpdateMyPhone -> updatePhone(action.phone, action.smsCode)
        }
    }

    private suspend fun sendCode(phone: String) {
        UiDialogs.showLoading(true)

        try {
            val res = AppServices.ApiProvider.api.sendEditPhoneCode(phone)
            if (res.isSuccess()) {
                ToastUtils.showToast(res.message ?: "短信发送成功")
                onEvent(PhoneSignal.Idle)
            } else {
                // Turning a failed result into an exception sends its message to the toast in the
                // catch block below.
                throw Exception(res.getMessage())
            }
        } catch (t: Throwable) {
            ToastUtils.showToast(t.message ?: "未知异常")
        }

        // This runs after success and after a caught failure alike, so the loading dialog is
        // hidden either way.
        UiDialogs.showLoading(false)
    }

    private suspend fun updatePhone(phone: String, smsCode: String) {
        UiDialogs.showLoading(true)

        try {
            val res = AppServices.ApiProvider.api.updateMyPhone(phone, smsCode)
            if (res.isSuccess()) {
                // The server's message is shown when present; otherwise a default success
                // toast appears.
                ToastUtils.showToast(res.message ?: "手机号修改成功")

                // Ask the previous screen to refresh, then go back to it
                viewModelScope.launch(Dispatchers.Main) {
                    // If no navigation controller is set, the screen stays in place.
                    App.navController?.let {
                        it.putPreviousArgument("RefreshEditInfo", true)
                        it.popBackStack()
                    }
                }
            } else {
                throw Exception(res.getMessage())
            }
        } catch (t: Throwable) {
            ToastUtils.showToast(t.message ?: "未知异常")
        }

        UiDialogs.showLoading(false)
    }

    override fun createInitialState(): EditPhoneState = EditPhoneState()
}
