/*
 * Polls the teaching API for an order's payment status after a QueryPayStatus intent, keeping a
 * loading dialog up until polling ends. Each attempt ends in one of three ways: it emits
 * PayResult, it emits EmptyPayResultEvent once the retry limit is reached, or it shows a toast for
 * a business or network failure. retryCount is shared by the recursive calls and is reset for each
 * intent.
 */
package com.prinelio.learning.ui.order

import app.common.GsonProvider
import app.data.AppServices
import app.order.PayResultEvent
import app.order.PayStatusEvent
import app.time.UiDialogs
import toast.ToastUtils
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel

class PayWebVM : BaseViewModel<PayResultEvent, PayStatusEvent>() {

    override suspend fun handleIntent(intent: PayStatusEvent) {
        when (intent) {
            is PayStatusEvent.QueryPayStatus -> {
                // Reset so that each new query intent gets its own full round of attempts.
                retryCount = 1
                pollPayStatus(intent)
            }

        }
    }


    private var retryCount = 1
    /**
     * Recurses with no delay between queries. retryCount runs from 1 to 10, so there are at most
     * ten queries: the tenth unmatched status falls to the else branch and emits
     * EmptyPayResultEvent.
     */
    private suspend fun pollPayStatus(intent: PayStatusEvent.QueryPayStatus) {
        // Called again on every recursive attempt, while only the terminal branches hide the
        // dialog.
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.teachingApi.queryPayStatus(intent.merchantOrderId)
        when (result) {
            is NetworkResult.Success -> {
                val model = result.responseBody
                if (model.isSuccess()) {
                    val payResultModel = model.resultData
                    // Only this status value stops polling with a result; a null resultData or any
                    // other status counts as another retry.
                    if (payResultModel?.orderStatus == "10") {//请求成功,且是支付成功状态
                        sendEvent(PayResultEvent.PayResult(payResultModel))
                        UiDialogs.showLoading(false)
                    } else if (retryCount < 10) {
                        retryCount++
                        pollPayStatus(intent)
                    } else {
                        sendEvent(PayResultEvent.EmptyPayResultEvent)
                        UiDialogs.showLoading(false)
                    }
                } else {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    ToastUtils.showToast(result.responseBody.getMessage(defaultErrorMessage = "未知异常"))
                    UiDialogs.showLoading(false)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // The message is chosen in this order: the parsed error body's message (or the
                // default if parsing throws), then the success body's message, then text derived
                // from the exception.
                val errorText = result.response.errorBody()?.let {
                    try {
                        val errorBody2 = GsonProvider.gson
                            .fromJson(it.string(), MixResult::class.java)
                        errorBody2.getMessage(defaultErrorMessage = "未知异常")
                    } catch (ex: Throwable) {
                        "未知异常"
                    }
                } ?: result.response.body()?.getMessage(defaultErrorMessage = "未知异常")
                ?: result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(errorText)
                UiDialogs.showLoading(false)
            }

            is NetworkResult.Failure.Exception -> {
                val errorText = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(errorText)
                UiDialogs.showLoading(false)
            }
        }
    }
}
