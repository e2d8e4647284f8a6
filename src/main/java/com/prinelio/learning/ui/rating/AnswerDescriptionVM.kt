/*
 * Drives an answer-writing screen's state from two sources: application-wide answer events and
 * submit intents. On creation it subscribes to answer events without sticky replay and turns each
 * into a StartWriting state. A submit intent calls the submit API with the intent's type, check
 * value and parameters inside a loading dialog. A fully successful result becomes SubmitVS, while
 * business failures, server errors and exceptions each show a toast and reset state to Idle.
 */
package com.prinelio.learning.ui.rating

import androidx.lifecycle.viewModelScope
import app.common.GsonProvider
import app.data.AppServices
import app.event.AppEvent
import app.learning.event.LogicIntent
import app.learning.event.WritingState
import app.time.UiDialogs
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import kotlinx.coroutines.launch
import toast.ToastUtils

class AnswerDescriptionVM(val id: String) :
    BaseViewModel<WritingState, LogicIntent>() {

    init {
        viewModelScope.launch {
            // Non-sticky subscription to answer events
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .observeWithoutLifecycle<AppEvent.AnswerEvent>(AppEvent.AnswerEvent::class.java.name, false) {
                    setState(
                        WritingState.StartWriting(it.answerModel),
                    )
                }
        }
    }

    override suspend fun handleIntent(intent: LogicIntent) {
        when (intent) {
            is LogicIntent.SubmitLogicIntent -> {
                submitAnswer(intent)
            }

            // Init needs no work here; submission is the only intent that triggers anything.
            LogicIntent.Init -> {

            }
        }
    }


    private suspend fun submitAnswer(answerIntent: LogicIntent.SubmitLogicIntent) {
        UiDialogs.showLoading(true)
        val response = AppServices.ApiProvider.api.submitTest(
            answerIntent.submissionType, answerIntent.check, answerIntent.answerParam
        )
        // A result reaches the state only when both the transport and the body's own success flag
        // agree. The when below has no branch for that case, so control falls through to hiding
        // the loading dialog.
        if (response is NetworkResult.Success) {
            val resultResp = response.responseBody
            if (resultResp.isSuccess()) {
                val innerResult = response.responseBody.resultData
                setState(WritingState.SubmitVS(innerResult))
            }
        }
        when {

            // A transport success whose body reports failure is treated as a business error: its
            // message, or the default text, is shown.
            response is NetworkResult.Success && !response.responseBody.isSuccess() -> {
                val businessException = response.responseBody.getBusinessException()
                NetworkResult.Failure.Exception<Any>(businessException)
                ToastUtils.showToast(response.responseBody.getMessage(defaultErrorMessage = "未知异常"))
                setState(WritingState.Idle)
            }


            // Server error messages are chosen in this order: the error body parsed as MixResult
            // JSON, then a non-null response body, then the wrapped exception. Any parse failure
            // falls back to the default text.
            response is NetworkResult.Failure.ServerError -> {
                var messageStr: String?
                if (response.response.errorBody() != null) {
                    // 尝试解析 errorBody 内容（如果存在）
                    try {
                        messageStr = GsonProvider.gson.fromJson(
                            response.response.errorBody()?.string(), MixResult::class.java
                        ).getMessage(defaultErrorMessage = "未知异常")
                    } catch (e: Throwable) {
                        messageStr = "未知异常"
                    }
                } else if (response.response.body() != null) {

                    messageStr = response.response.body()?.getMessage(defaultErrorMessage = "未知异常")
                } else {
                    messageStr = response.exception.convertErrorMessage(defaultErrorMessage = "未知异常")
                }
                // messageStr is nullable, so this second fallback keeps the toast from receiving
                // null.
                ToastUtils.showToast(messageStr ?: "未知异常")
                setState(WritingState.Idle)
            }

            response is NetworkResult.Failure.Exception -> {
                val messageStr: String? = response.exception.convertErrorMessage(defaultErrorMessage = "未知异常")
                ToastUtils.showToast(messageStr)
                setState(WritingState.Idle)

            }
        }
        // This runs after every branch, including the success path, so the dialog opened at the
        // start is closed once per submission.
        UiDialogs.showLoading(false)
    }

}
