/*
 * Handles the cancellation request behind CancellationActivity. A Submit intent triggers the
 * cancellation API with the encrypted password, with a loading indicator shown around the call. A
 * business success shows the server message as a toast, waits one second, then emits Logout for
 * the activity to render. A business failure, server error or exception only shows a message as a
 * toast, with a fixed fallback text when none can be read.
 */
package com.prinelio.learning.ui.profile.cancellation

import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.time.StringUtils
import app.time.UiDialogs
import contract.CancellationIntent
import contract.CancellationState
import app.data.AppServices
import app.common.GsonProvider.networkGson
import kotlinx.coroutines.delay
import toast.ToastUtils

class CancellationVM : BaseViewModel<CancellationState, CancellationIntent>() {

    /**
     * Intents other than Submit are ignored.
     */
    override suspend fun handleIntent(intent: CancellationIntent) {
        if (intent is CancellationIntent.Submit) {
            cancelAccount(intent)
        }
    }

    private suspend fun cancelAccount(intent: CancellationIntent.Submit) {
        UiDialogs.showLoading(true)
        // Only the encrypted password is sent; the account from the form is not passed to the API.
        when (val result = AppServices.ApiProvider.api.cancellationAccount(StringUtils.encrypt(intent.password))) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    ToastUtils.showToast(result.responseBody.getMessage())
                    // The one-second pause leaves the toast visible before Logout starts
                    // navigation away.
                    delay(1000)
                    setState(CancellationState.Logout)
                } else {
                    // The failure value is built but not used further
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                }
            }
            is NetworkResult.Failure.ServerError -> {
                // The message is taken from the error body parsed as MixResult JSON, then from the
                // response body as IResult, then from the exception; a parse failure yields the
                // fallback text.
                val msg = if (result.response.errorBody() != null) {
                    try {
                        networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                // A null message, as from a null IResult cast, falls back to the fixed text.
                ToastUtils.showToast(msg ?: "未知异常")
            }
            is NetworkResult.Failure.Exception -> {
                ToastUtils.showToast(result.exception.convertErrorMessage("未知异常"))
            }
            else -> Unit
        }
        // Reached after every branch of the when, so the loader is hidden on success and on each
        // kind of failure.
        UiDialogs.showLoading(false)
    }
}
