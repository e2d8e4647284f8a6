package com.prinelio.learning.ui.digitalCourseware.discuss

import app.common.GsonProvider
import app.data.AppServices
import app.discuss.intent.AddDiscussIntent
import app.discuss.intent.DiscussLabelIntent
import app.time.UiDialogs
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import toast.ToastUtils

/**
 * Handles the add-discussion and label-list intents and emits DiscussLabelIntent states for the
 * screen.
 */
class AddDiscussVM : BaseViewModel<DiscussLabelIntent, AddDiscussIntent>() {

    private suspend fun addDiscuss(addDiscuss: AddDiscussIntent.AddDiscuss) {
        // Each handled result branch below hides this loading dialog again, including the
        // business-failure and error paths.
        UiDialogs.showLoading(true)
        val responseOne =
            AppServices.ApiProvider.mixTeachingApi.addDiscuss(addDiscuss.docModel,addDiscuss.learningCode)
        if (responseOne is NetworkResult.Success) {
            if (responseOne.responseBody.isSuccess()) {
                UiDialogs.showLoading(false)
                // The server-assigned groupId is written onto the submitted model before it is
                // emitted, so the emitted model carries the id the server returned.
                addDiscuss.docModel.groupId= responseOne.responseBody.resultData?.groupId
                emitState(DiscussLabelIntent.AddDiscuss(addDiscuss.docModel))
                ToastUtils.showToast(responseOne.responseBody.getMessage())
            }
        }
        // 如果有其他无响应错误
        if (responseOne is NetworkResult.Success && !responseOne.responseBody.isSuccess()) {
            val responseException=responseOne.responseBody.getBusinessException()
            val error = NetworkResult.Failure.Exception<Any>(responseException)
            val message = responseOne.responseBody.getMessage("未知异常")
            ToastUtils.showToast(message)
            UiDialogs.showLoading(false)
        }

     else if (responseOne is NetworkResult.Failure.ServerError ) {
       // The error body is tried first, then the plain body, then the exception; each step falls
       // back to "未知异常" when it yields no message.
       val message= if (responseOne.response.errorBody() != null) {
                try {
                    // 尝试解析标准错误响应体
                    GsonProvider.gson.fromJson(responseOne.response.errorBody()?.string(), MixResult::class.java).getMessage("未知异常")
                } catch (e: Throwable) {
                    // 解析 JSON 失败的兜底处理
                    "未知异常"
                }
            } else if(responseOne.response.body()!=null) {
                responseOne.response.body()?.getMessage("未知异常")
            }else {
                //兜底场景
                responseOne.exception.convertErrorMessage("未知异常")
            }
            // The body branch can yield null, so the default text is applied again here.
            ToastUtils.showToast(message ?: "未知异常")
            UiDialogs.showLoading(false)

        }
     else if (responseOne is NetworkResult.Failure.Exception ) {
            val message=responseOne.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(message)
            UiDialogs.showLoading(false)
        }
    }

    /**
     * Unlike adding a discussion, fetching labels shows no loading dialog.
     */
    private suspend fun fetchLabels(label: AddDiscussIntent.Label) {
        val responseOne =
            AppServices.ApiProvider.mixTeachingApi.getLabelList()
        if (responseOne is NetworkResult.Success) {
            if (responseOne.responseBody.isSuccess()) {
                // A null result list is emitted as an empty list rather than skipped.
                val list=responseOne.responseBody.resultData?: emptyList()
                emitState(DiscussLabelIntent.Label(list))
            }
        }
        // 如果有其他无响应错误
        if (responseOne is NetworkResult.Success && !responseOne.responseBody.isSuccess()) {
            val responseException=responseOne.responseBody.getBusinessException()
            val error = NetworkResult.Failure.Exception<Any>(responseException)
            val message = responseOne.responseBody.getMessage("未知异常")
            ToastUtils.showToast(message)
        }

        else if (responseOne is NetworkResult.Failure.ServerError ) {
            val message= if (responseOne.response.errorBody() != null) {
                try {
                    // 尝试解析标准错误响应体
                    GsonProvider.gson.fromJson(responseOne.response.errorBody()?.string(), MixResult::class.java).getMessage("未知异常")
                } catch (e: Throwable) {
                    // 解析 JSON 失败的兜底处理
                    "未知异常"
                }
            } else if(responseOne.response.body()!=null) {
                responseOne.response.body()?.getMessage("未知异常")
            }else {
                //兜底场景
                responseOne.exception.convertErrorMessage("未知异常")
            }
            ToastUtils.showToast(message ?: "未知异常")
        }
        else if (responseOne is NetworkResult.Failure.Exception ) {
            val message=responseOne.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(message)
        }
    }

    override suspend fun handleIntent(intent: AddDiscussIntent) {
        when (intent) {
            is AddDiscussIntent.AddDiscuss -> addDiscuss(intent)
            is AddDiscussIntent.Label -> fetchLabels(intent)
        }
    }

}
