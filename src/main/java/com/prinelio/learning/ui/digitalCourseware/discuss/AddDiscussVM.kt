/*
 * Turns the two AddDiscussIntent kinds into calls on mixTeachingApi and reports the results
 * through emitted DiscussLabelState values or toasts. handleIntent routes each intent to
 * addDiscuss or fetchLabels. Both sort the NetworkResult into business success, business failure,
 * server error and thrown exception, and every failure path ends in a toast rather than a state.
 * Only addDiscuss drives the loading dialog: it opens it before the call and closes it inside each
 * handled branch.
 */
package com.prinelio.learning.ui.digitalCourseware.discuss

import app.common.GsonProvider
import app.data.AppServices
import app.discuss.intent.AddDiscussIntent
import app.discuss.intent.DiscussLabelState
import app.time.UiDialogs
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import toast.ToastUtils

/**
 * Handles the add-discussion and label-list intents and emits DiscussLabelState values for the
 * screen.
 */
class AddDiscussVM : BaseViewModel<DiscussLabelState, AddDiscussIntent>() {

    /**
     * Shows loading before the suspend call so the dialog covers the whole request; each outcome
     * branch below must close it again.
     */
    private suspend fun addDiscuss(addDiscuss: AddDiscussIntent.AddDiscuss) {
        UiDialogs.showLoading(true)
        val addResult =
            AppServices.ApiProvider.mixTeachingApi.addDiscuss(addDiscuss.docModel,addDiscuss.learningCode)
        if (addResult is NetworkResult.Success) {
            if (addResult.responseBody.isSuccess()) {
                UiDialogs.showLoading(false)
                // Writes the server-assigned groupId back into the same docModel the intent
                // carried, so the emitted state and any other holder of that object see it; a null
                // resultData leaves groupId null.
                addDiscuss.docModel.groupId= addResult.responseBody.resultData?.groupId
                emitState(DiscussLabelState.AddDiscuss(addDiscuss.docModel))
                ToastUtils.showToast(addResult.responseBody.getMessage())
            }
        }
        // 如果有其他无响应错误
        if (addResult is NetworkResult.Success && !addResult.responseBody.isSuccess()) {
            val responseException=addResult.responseBody.getBusinessException()
            val error = NetworkResult.Failure.Exception<Any>(responseException)
            val message = addResult.responseBody.getMessage("未知异常")
            ToastUtils.showToast(message)
            UiDialogs.showLoading(false)
        }

     else if (addResult is NetworkResult.Failure.ServerError ) {
       // Picks the toast text in priority order: first the error body parsed as MixResult, then
       // the message in the response body, then the wrapped exception's message. A parse failure
       // of any kind falls back to the fixed default text.
       val message= if (addResult.response.errorBody() != null) {
                try {
                    // 尝试解析标准错误响应体
                    GsonProvider.gson.fromJson(addResult.response.errorBody()?.string(), MixResult::class.java).getMessage("未知异常")
                } catch (e: Throwable) {
                    // 解析 JSON 失败的兜底处理
                    "未知异常"
                }
            } else if(addResult.response.body()!=null) {
                addResult.response.body()?.getMessage("未知异常")
            }else {
                //兜底场景
                addResult.exception.convertErrorMessage("未知异常")
            }
            // The middle branch uses a safe call and can yield null, so the default text is
            // applied again here.
            ToastUtils.showToast(message ?: "未知异常")
            UiDialogs.showLoading(false)

        }
     else if (addResult is NetworkResult.Failure.Exception ) {
            val message=addResult.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(message)
            UiDialogs.showLoading(false)
        }
    }

    /**
     * Unlike addDiscuss, this shows no loading dialog, so failures surface only as toasts and no
     * state is emitted for them.
     */
    private suspend fun fetchLabels(label: AddDiscussIntent.Label) {
        val labelsResult =
            AppServices.ApiProvider.mixTeachingApi.getLabelList()
        if (labelsResult is NetworkResult.Success) {
            if (labelsResult.responseBody.isSuccess()) {
                // A successful response with null resultData still emits a Label state, carrying
                // an empty list.
                val list=labelsResult.responseBody.resultData?: emptyList()
                emitState(DiscussLabelState.Label(list))
            }
        }
        // 如果有其他无响应错误
        if (labelsResult is NetworkResult.Success && !labelsResult.responseBody.isSuccess()) {
            val responseException=labelsResult.responseBody.getBusinessException()
            val error = NetworkResult.Failure.Exception<Any>(responseException)
            val message = labelsResult.responseBody.getMessage("未知异常")
            ToastUtils.showToast(message)
        }

        else if (labelsResult is NetworkResult.Failure.ServerError ) {
            val message= if (labelsResult.response.errorBody() != null) {
                try {
                    // 尝试解析标准错误响应体
                    GsonProvider.gson.fromJson(labelsResult.response.errorBody()?.string(), MixResult::class.java).getMessage("未知异常")
                } catch (e: Throwable) {
                    // 解析 JSON 失败的兜底处理
                    "未知异常"
                }
            } else if(labelsResult.response.body()!=null) {
                labelsResult.response.body()?.getMessage("未知异常")
            }else {
                //兜底场景
                labelsResult.exception.convertErrorMessage("未知异常")
            }
            ToastUtils.showToast(message ?: "未知异常")
        }
        else if (labelsResult is NetworkResult.Failure.Exception ) {
            val message=labelsResult.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(message)
        }
    }

    /**
     * Each AddDiscussIntent kind is passed to exactly one private handler, which does its own
     * network call and error reporting.
     */
    override suspend fun handleIntent(intent: AddDiscussIntent) {
        when (intent) {
            is AddDiscussIntent.AddDiscuss -> addDiscuss(intent)
            is AddDiscussIntent.Label -> fetchLabels(intent)
        }
    }

}
