/*
 * Loads a homework's detail and its question-selection config for a preview screen, in response to
 * the two intents routed by handleIntent. Each loader calls the network API and publishes a state
 * only when the response is a business success. Every other outcome publishes nothing and toasts
 * the best error text it can find. Only the detail load shows a loading dialog, and it hides it
 * again when the call finishes.
 */
package com.prinelio.learning.ui.teacher.homework.preview

import toast.ToastUtils
import app.time.UiDialogs
import app.common.GsonProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule

class HomeworkPreviewVM : BaseViewModel<HomeworkPreviewState, HomeworkPreviewIntent>() {

    override suspend fun handleIntent(intent: HomeworkPreviewIntent) {
        when (intent) {
            is HomeworkPreviewIntent.LoadDetail -> loadHomeworkDetail(intent.homeworkId)
            is HomeworkPreviewIntent.LoadSelectConfig -> loadSelectConfig(intent.homeworkId)
        }
    }

    /**
     * 加载作业选题配置
     */
    private suspend fun loadSelectConfig(homeworkId: String) {
        when (val result = NetworkModule.Holder.api.getSelectConfigHomeWork(homeworkId)) {
            is NetworkResult.Success -> {
                // A transport-level success can still carry a business failure, so isSuccess
                // decides between publishing the config and showing a toast.
                if (result.responseBody.isSuccess()) {
                    // Absent data publishes ConfigLoaded(null).
                    val pageInfo = result.response.body()?.resultData
                    setState(
                        HomeworkPreviewState.ConfigLoaded(config = pageInfo)
                    )
                } else {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    // Falls back to the default text when the body gives no message.
                    ToastUtils.toast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // 依次从 errorBody（按 MixResult 解析）、body、异常中取错误信息
                val message: String? = if (result.response.errorBody() != null) {
                    // Reading and parsing the error body can fail, for example on malformed JSON;
                    // runCatching turns any such failure into the default text instead of
                    // throwing.
                    runCatching {
                        val errorResult =
                            GsonProvider.gson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            )
                        errorResult.getMessage("未知异常")
                    }.getOrElse { "未知异常" }
                } else if (result.response.body() != null) {
                    // A server error whose regular body was still parsed takes its message from
                    // that body.
                    result.response.body()?.getMessage("未知异常")
                } else {
                    // With neither body present, the text is derived from the attached exception.
                    result.exception.convertErrorMessage("未知异常")
                }
                // A null message from any branch above falls back to the default text.
                ToastUtils.toast(message ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                // Failures raised before a response arrived are converted to readable text by
                // convertErrorMessage.
                ToastUtils.toast(result.exception.convertErrorMessage("未知异常"))
            }
        }
    }

    /**
     * 加载作业详情
     */
    suspend fun loadHomeworkDetail(homeworkId: String) {
        // This method is public, so callers may invoke it directly as well as through the
        // LoadDetail intent; either way the loading dialog is shown before the request starts.
        UiDialogs.showLoading(true)
        try {
        // Response handling mirrors loadSelectConfig, except that success publishes DetailLoaded.
        when (val result = NetworkModule.Holder.api.getHomeworkDetail(homeworkId)) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // Absent data publishes DetailLoaded with a null pageInfo.
                    val pageInfo = result.response.body()?.resultData
                    setState(
                        HomeworkPreviewState.DetailLoaded(homeworkInfo = pageInfo)
                    )
                } else {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    ToastUtils.toast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // 依次从 errorBody（按 MixResult 解析）、body、异常中取错误信息
                val message: String? = if (result.response.errorBody() != null) {
                    runCatching {
                        val errorResult =
                            GsonProvider.gson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            )
                        errorResult.getMessage("未知异常")
                    }.getOrElse { "未知异常" }
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.toast(message ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                ToastUtils.toast(result.exception.convertErrorMessage("未知异常"))
            }
        }
        } finally {
            // Runs on every exit, including exceptions and coroutine cancellation, so the dialog
            // is always hidden.
            UiDialogs.showLoading(false)
        }
    }
}
