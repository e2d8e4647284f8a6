/*
 * Loads two kinds of teaching statistics and publishes each outcome as a DataOverviewState.
 * handleIntent sends each DataOverviewEvent to one of two suspend loaders. The overview loader is
 * keyed by courseId, and the offline class report loader is keyed by teachingClassId. Both loaders
 * handle results the same way. A response the body marks as successful becomes a loaded state,
 * while a business, server or transport failure shows a toast and then sets LoadFailed.
 */
package com.prinelio.learning.ui.teacher.classManagement.learningStatistics

import toast.ToastUtils
import app.common.GsonProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.teacher.ClassReportModel
import com.prinelio.learning.model.teacher.DataOverviewModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule

/**
 * courseId is used only by the overview request, and teachingClassId only by the offline data
 * request.
 */
class LearningStatisticsVM(val courseId: String, val teachingClassId: String) : BaseViewModel<DataOverviewState, DataOverviewEvent>() {

    private suspend fun loadDataOverview() {
        val result = NetworkModule.Holder.api.getDataOverview(courseId)

        when (result) {
            is NetworkResult.Success -> {
                // The HTTP call can succeed while the body still reports a business failure, so
                // only bodies passing isSuccess() reach OverviewLoaded with their resultData.
                if (result.responseBody.isSuccess()) {
                    updateState(
                        DataOverviewState.OverviewLoaded(
                            result.responseBody.resultData
                        )
                    )
                } else {
                    val exception = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(exception)
                    // On a business failure the toast shows the body's own message, or the default
                    // text when the body has none.
                    val message = result.responseBody.getMessage("未知异常")
                    message.let {
                        ToastUtils.show(message)
                    }
                    updateState(DataOverviewState.LoadFailed)
                }
            }
            is NetworkResult.Failure.ServerError -> {
                // The message is resolved in order: first the parsed error body, then a body
                // carried on the response, then the converted exception message.
                var errorMessage: String? = null
                if (result.response.errorBody() != null) {
                    // The error body is expected to be a MixResult JSON; fall back to the default message otherwise
                    runCatching {
                        // Malformed JSON makes fromJson throw. An empty body makes it return null,
                        // so the chained getMessage call fails as well, and runCatching catches
                        // either case.
                        errorMessage = GsonProvider.gson
                            .fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.onFailure {
                        errorMessage = "未知异常"
                    }
                } else if (result.response.body() != null) {
                    errorMessage = result.response.body()?.getMessage("未知异常")
                } else {
                    errorMessage = result.exception.convertErrorMessage("未知异常")
                }
                // The elvis gives the toast a non-null text even when an earlier branch produced
                // no message.
                ToastUtils.show(errorMessage ?: "未知异常")

                updateState(DataOverviewState.LoadFailed)
            }
            is NetworkResult.Failure.Exception -> {
                // This branch carries no HTTP response, so the message comes only from the
                // exception.
                val message = result.exception.convertErrorMessage("未知异常")
                message.let { ToastUtils.show(it) }
                updateState(DataOverviewState.LoadFailed)

            }
        }
    }
    private suspend fun loadOfflineData() {
        // Repeats loadDataOverview step by step. Only the endpoint, the id sent and the success
        // state (ClassReportLoaded) differ.
        val result = NetworkModule.Holder.api.getOfflineData(teachingClassId)

        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    updateState(
                        DataOverviewState.ClassReportLoaded(
                            result.responseBody.resultData
                        )
                    )
                } else {
                    val exception = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(exception)
                    val message = result.responseBody.getMessage("未知异常")
                    message.let {
                        ToastUtils.show(message)
                    }
                    updateState(DataOverviewState.LoadFailed)
                }
            }
            is NetworkResult.Failure.ServerError -> {
                var errorMessage: String? = null
                // The same error-body, then body, then exception order as in loadDataOverview
                // decides which message is shown.
                if (result.response.errorBody() != null) {
                    // The error body is expected to be a MixResult JSON; fall back to the default message otherwise
                    runCatching {
                        errorMessage = GsonProvider.gson
                            .fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.onFailure {
                        errorMessage = "未知异常"
                    }
                } else if (result.response.body() != null) {
                    errorMessage = result.response.body()?.getMessage("未知异常")
                } else {
                    errorMessage = result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.show(errorMessage ?: "未知异常")

                updateState(DataOverviewState.LoadFailed)
            }
            is NetworkResult.Failure.Exception -> {
                val message = result.exception.convertErrorMessage("未知异常")
                message.let { ToastUtils.show(it) }
                updateState(DataOverviewState.LoadFailed)

            }
        }
    }

    /**
     * Each event runs its loader to completion inside this suspend call, and neither event
     * triggers the other load.
     */
    override suspend fun handleIntent(event: DataOverviewEvent) {
        when (event) {
            is DataOverviewEvent.LoadOverview -> {
                loadDataOverview()
            }
            is DataOverviewEvent.LoadOfflineData -> {
                loadOfflineData()
            }
        }
    }
}
