/*
 * A view model that turns answer events into network requests and publishes the loaded data as
 * AnswerState values. handleIntent routes each event to one suspend loader, so a request finishes
 * before handleIntent returns. Each loader calls the API and checks the response's own success
 * flag on top of the HTTP result; only then does it cast resultData to the expected model and call
 * setState. The writing-start event runs two requests in order: the statistics call first, then
 * the test-list request. Failures are turned into a message, taken from the body, the raw error
 * body or the exception.
 */
package com.prinelio.learning.ui.rating

import app.learning.event.AnswerEvent
import app.learning.event.AnswerState
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.TestResultModel
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.StartKcpParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.time.UiDialogs
import app.common.GsonProvider
import app.data.AppServices
import toast.ToastUtils

/**
 * Views observe AnswerState and send AnswerEvent; a handled event leads to at most one setState
 * call, and only when its data loads successfully.
 */
class AnswerResultVM : BaseViewModel<AnswerState, AnswerEvent>() {

    /**
     * AnswerEvent subclasses not listed here go to the empty else branch, so they change no state
     * and make no request.
     */
    override suspend fun handleIntent(intent: AnswerEvent) {
        when (intent) {
            // 获取分析结果
            is AnswerEvent.AnswerResultEvent -> {
                loadTestAnalysis(intent)
            }

            // 获取答题记录
            is AnswerEvent.AnswerRecordEvent -> {
                loadAnswerRecord(intent)
            }

            // 选择了类型
            is AnswerEvent.StartWritingEvent -> {
                // submitStatistics calls loadTestList when it ends, so this one event makes two
                // requests in turn.
                submitStatistics(intent)
            }
            else -> {}
        }
    }

    /**
     * 获取分析结果
     */
    private suspend fun loadTestAnalysis(intent: AnswerEvent.AnswerResultEvent) {
        // The loading dialog is shown before the request and hidden once the when below has run.
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.api.getTestAnalysis(intent.myEventId)
        // Starts at the default text, so a branch that finds no better message still shows this
        // fallback in the toast.
        var errorMessage = "未知异常"
        when (result) {
            is NetworkResult.Success -> {
                // An HTTP success can still carry a business failure; this flag separates a usable
                // payload from a server-side rejection.
                if (result.responseBody.isSuccess()) {
                    // For this endpoint resultData is read as TestResultModel and wrapped in
                    // AnswerResultState for observers.
                    setState(AnswerState.AnswerResultState(result.responseBody.resultData as TestResultModel))
                } else {
                    result.responseBody.getBusinessException().let {
                        NetworkResult.Failure.Exception<Any>(it)
                    }
                    // On a business failure the message comes from the response body, with the
                    // default used when it has none, and is shown as a toast.
                    errorMessage = result.responseBody.getMessage("未知异常")
                    ToastUtils.showToast(errorMessage)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // The message comes from the first available source: the raw error body parsed as
                // MixResult, then the already parsed `response.body()`, then the exception text. If
                // parsing throws, the default text is used.
                if (result.response.errorBody() != null) {
                    errorMessage = runCatching {
                        val body = GsonProvider.gson.fromJson(
                            result.response.errorBody()?.string(),
                            MixResult::class.java
                        )
                        body.getMessage("未知异常")
                    }.getOrElse { "未知异常" }
                } else if (result.response.body() != null) {
                    errorMessage = result.response.body()?.getMessage("未知异常") ?: "未知异常"
                } else {
                    errorMessage = result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(errorMessage)
            }

            is NetworkResult.Failure.Exception -> {
                // A failure with no HTTP response is turned into readable text from the exception
                // alone.
                errorMessage = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(errorMessage)
            }
        }
        UiDialogs.showLoading(false)
    }


    /**
     * 获取答题记录
     */
    private suspend fun loadAnswerRecord(intent: AnswerEvent.AnswerRecordEvent) {
        // Uses the same loading-dialog pattern as loadTestAnalysis around a single request.
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.api.getAnswerRecord(intent.myEventId)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // On success the record is read as AnswerModel and sent out as
                    // AnswerRecordState. The failure branches below show no toast.
                    setState(AnswerState.AnswerRecordState(result.responseBody.resultData as AnswerModel))
                } else {
                    result.responseBody.getBusinessException().let {
                        NetworkResult.Failure.Exception<Any>(it)
                    }
                    result.responseBody.getMessage("未知异常")
                }
            }

            is NetworkResult.Failure.ServerError -> {
                if (result.response.errorBody() != null) {
                    runCatching {
                        val body = GsonProvider.gson.fromJson(
                            result.response.errorBody()?.string(),
                            MixResult::class.java
                        )
                        body.getMessage("未知异常")
                    }.getOrElse { "" }
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常") ?: ""
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
            }

            is NetworkResult.Failure.Exception -> {
                result.exception.convertErrorMessage("未知异常")
            }
        }
        UiDialogs.showLoading(false)
    }

    /**
     * 选择类型，获取试题列表
     */
    private suspend fun loadTestList(intent: AnswerEvent.StartWritingEvent) {
        UiDialogs.showLoading(true)
        // The request body is built from the event's entranceType and eventId, so the list depends
        // on the writing type chosen.
        val result = AppServices.ApiProvider.api.getTestList(
            StartKcpParam(
                entranceType = intent.entranceType,
                eventId = intent.eventId
            )
        )
        var errorMessage = "未知异常"
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // The eventId from the event is kept next to the list, so whoever consumes
                    // StartWritingState knows which event the questions belong to.
                    setState(
                        AnswerState.StartWritingState(
                            intent.eventId,
                            result.responseBody.resultData as AnswerModel
                        )
                    )
                } else {
                    result.responseBody.getBusinessException().let {
                        NetworkResult.Failure.Exception<Any>(it)
                    }
                    errorMessage = result.responseBody.getMessage("未知异常")
                    ToastUtils.showToast(errorMessage)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                if (result.response.errorBody() != null) {
                    // Same order as in loadTestAnalysis: raw error body first, then
                    // `response.body()`, then the exception. A parse failure falls back to the
                    // default text.
                    errorMessage = runCatching {
                        val body = GsonProvider.gson.fromJson(
                            result.response.errorBody()?.string(),
                            MixResult::class.java
                        )
                        body.getMessage("未知异常")
                    }.getOrElse { "未知异常" }
                } else if (result.response.body() != null) {
                    errorMessage = result.response.body()?.getMessage("未知异常") ?: "未知异常"
                } else {
                    errorMessage = result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(errorMessage)
            }

            is NetworkResult.Failure.Exception -> {
                // Has the same exception-to-text fallback as loadTestAnalysis, so both flows show
                // matching messages.
                errorMessage = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(errorMessage)
            }
        }
        // The dialog shown at the start of this method is hidden here. When submitStatistics
        // triggered this call, this is the only dialog shown for the whole event.
        UiDialogs.showLoading(false)
    }

    /**
     * 统计写作类型，获取试题列表
     */
    private suspend fun submitStatistics(intent: AnswerEvent.StartWritingEvent) {
        // Sends the chosen entranceType for the eventId to the statistics endpoint. No loading
        // dialog is shown here, and a success sets no state.
        val result = AppServices.ApiProvider.api.cpStatistics(
            intent.eventId,
            intent.entranceType
        )
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                } else {
                    result.responseBody.getBusinessException().let {
                        NetworkResult.Failure.Exception<Any>(it)
                    }
                    result.responseBody.getMessage("未知异常")
                }
            }

            is NetworkResult.Failure.ServerError -> {
                if (result.response.errorBody() != null) {
                    runCatching {
                        val body = GsonProvider.gson.fromJson(
                            result.response.errorBody()?.string(),
                            MixResult::class.java
                        )
                        body.getMessage("未知异常")
                    }.getOrElse { "" }

                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常") ?: ""
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
            }

            is NetworkResult.Failure.Exception -> {
                result.exception.convertErrorMessage("未知异常")
            }
        }
        // Runs after the statistics call returns, whichever branch above matched, so the test list
        // is still requested when the statistics call fails.
        loadTestList(intent)
    }

}
