/*
 * Handles the password update action by calling the update endpoint and turning every response
 * kind into one PwdUpdateResult.UpdatePwd state. That state carries a success flag and a message
 * for the activity to show. A loading dialog is shown before the call and hidden after the
 * response is handled. Error text is taken from whichever source the failed response offers, with
 * a fixed fallback message.
 */
package com.prinelio.learning.ui.profile

import app.common.GsonProvider
import app.data.AppServices
import app.profile.PwdAction
import app.profile.PwdUpdateResult
import app.time.StringUtils
import app.time.UiDialogs
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.UpdatePwdParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel

class UpdatePwdVM : BaseViewModel<PwdUpdateResult, PwdAction>() {
    override suspend fun handleIntent(intent: PwdAction) {
        when (intent) {
            is PwdAction.UpdatePwd -> updatePwd(intent)
        }
    }

    private suspend fun updatePwd(data: PwdAction.UpdatePwd) {
        UiDialogs.showLoading(true)
        val apiService = AppServices.ApiProvider.api
        // The old password is encoded only when present; in set mode it is null, and the new
        // password is passed as entered.
        val param = UpdatePwdParam(data.newPwd, data.oldPwd?.let { StringUtils.encodePassword(it) })
        val responseResult = apiService.updatePassword(param)
        when (responseResult) {
            is NetworkResult.Success -> {
                val res = responseResult.responseBody
                // The HTTP call succeeded, but the body can still report a business failure, which
                // becomes a failed state with the server message.
                if (res.isSuccess()) {
                    setState(PwdUpdateResult.UpdatePwd(true, res.getMessage()))
                } else {
                    val e = res.getBusinessException()
                    val failure = NetworkResult.Failure.Exception<Any>(e)
                    val errorMsg = res.getMessage("未知异常")
                    setState(PwdUpdateResult.UpdatePwd(false, errorMsg))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                val response = responseResult.response
                // The message comes from the first available source: the parsed error body, then
                // the response body, then the exception.
                val errorMsg = if (response.errorBody() != null) {
                    try {
                        // Malformed or non-JSON error bodies throw during parsing and fall back to
                        // the default message instead of escaping the coroutine.
                        GsonProvider.gson.fromJson(response.errorBody()?.string(), MixResult::class.java).getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (response.body() != null) {
                    (response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    responseResult.exception.convertErrorMessage("未知异常")
                }
                // Either branch can produce null, so the fallback guarantees the state always
                // carries text.
                setState(PwdUpdateResult.UpdatePwd(false, errorMsg ?: "未知异常"))
            }

            is NetworkResult.Failure.Exception -> {
                val errorMsg = responseResult.exception.convertErrorMessage("未知异常")
                setState(PwdUpdateResult.UpdatePwd(false, errorMsg))
            }
        }
        // This runs after every NetworkResult branch, so the loading dialog closes whether the
        // update succeeds or fails.
        UiDialogs.showLoading(false)
    }
}
