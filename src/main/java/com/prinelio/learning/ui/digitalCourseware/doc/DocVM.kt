/*
 * Handles two discussion actions: fetching forum labels and creating a post. handleIntent routes
 * Label to loadLabels and AddDiscuss to addDiscuss. Each one calls mixTeachingApi and emits a
 * TopicAction state only when the server reports success; failures show a toast and emit no state.
 * addDiscuss shows a loading dialog before its request and dismisses it in every response branch.
 * Error text is chosen the same way in all branches: the business message, or the parsed error
 * body, response body or exception, each with a fixed fallback.
 */
package com.prinelio.learning.ui.digitalCourseware.doc

import app.common.GsonProvider
import app.data.AppServices.ApiProvider
import app.model.action.DiscussAction
import app.model.action.TopicAction
import app.time.UiDialogs
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import toast.ToastUtils

class DocVM : BaseViewModel<TopicAction, DiscussAction>() {

    override suspend fun handleIntent(intent: DiscussAction) {
        when (intent) {
            is DiscussAction.Label -> {
                loadLabels(intent)
            }

            is DiscussAction.AddDiscuss -> {
                addDiscuss(intent)
            }
        }
    }

    /**
     * 获取论坛标签
     * */
    private suspend fun loadLabels(intent: DiscussAction.Label) {
        val response = ApiProvider.mixTeachingApi.getLabelList()
        when (response) {
            is NetworkResult.Success -> {
                when (response.responseBody.isSuccess()) {
                    true -> {
                        // The text carried by the intent is passed back unchanged next to the
                        // fetched labels; a null resultData becomes an empty list.
                        val labelsText = intent.data
                        val labels = response.responseBody.resultData ?: emptyList()
                        setState(TopicAction.Label(data = labelsText, labels = labels))
                    }

                    false -> {
                        NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                        val error = response.responseBody.getMessage("未知异常")
                        // A business failure only shows a toast, so observers receive no state for
                        // this request.
                        ToastUtils.show(error)
                    }
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // Order of sources: the error body parsed by Gson as MixResult, then the response
                // body, then the exception. runCatching turns any parse failure or null parse
                // result into the fallback text.
                val error = when {
                    response.response.errorBody() != null -> runCatching {
                        GsonProvider.gson.fromJson(
                            response.response.errorBody()?.string(), MixResult::class.java
                        ).getMessage("未知异常")
                    }.getOrDefault("未知异常")

                    response.response.body() != null -> {
                        response.response.body()?.getMessage("未知异常")
                            ?: "未知异常"
                    }

                    else -> response.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.show(error)
            }

            is NetworkResult.Failure.Exception -> {
                val error = response.exception.convertErrorMessage("未知异常")
                ToastUtils.show(error)
            }
        }

    }

    /**
     * 帖子添加
     * */
    private suspend fun addDiscuss(intent: DiscussAction.AddDiscuss) {
        // The dialog must be shown before the suspending call, and each response branch below
        // hides it again.
        UiDialogs.showLoading(true)
        val learningCode = intent.learningCode
        val response =
            ApiProvider.mixTeachingApi.addDiscuss(
                intent.docModel,
                learningCode
            )
        when (response) {
            is NetworkResult.Success -> {
                when (response.responseBody.isSuccess()) {
                    true -> {
                        UiDialogs.showLoading(false)
                        // Unlike the failure branches, this call gives no fallback, so the
                        // server's own success message is shown.
                        ToastUtils.show(response.responseBody.getMessage())
                        // The returned groupId is written into the same docModel object that the
                        // intent holds and the new state carries; it is null when resultData is
                        // null.
                        intent.docModel.groupId = response.responseBody.resultData?.groupId
                        setState(TopicAction.AddDiscuss(intent.docModel))
                    }

                    false -> {
                        // The loading dialog stays visible until after the toast in each failure
                        // branch.
                        NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                        val error = response.responseBody.getMessage("未知异常")
                        ToastUtils.show(error)
                        UiDialogs.showLoading(false)
                    }
                }
            }

            is NetworkResult.Failure.ServerError -> {
                val error = when {
                    response.response.errorBody() != null -> runCatching {
                        GsonProvider.gson.fromJson(
                            response.response.errorBody()?.string(), MixResult::class.java
                        ).getMessage("未知异常")
                    }.getOrDefault("未知异常")

                    response.response.body() != null -> {
                        response.response.body()?.getMessage("未知异常")
                            ?: "未知异常"
                    }

                    else -> response.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.show(error)
                UiDialogs.showLoading(false)
            }

            is NetworkResult.Failure.Exception -> {
                // A transport-level failure has no response to read, so the exception alone
                // supplies the toast text before the dialog closes.
                val error = response.exception.convertErrorMessage("未知异常")
                ToastUtils.show(error)
                UiDialogs.showLoading(false)
            }
        }
    }
}
