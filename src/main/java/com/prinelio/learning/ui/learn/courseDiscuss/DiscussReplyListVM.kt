/*
 * Turns reply events from the discussion screen into calls to the teaching API and publishes the
 * results as list states. handleIntent sends a CommentReply event to replyComment and a ReplyList
 * event to loadReplyList. Both methods pass learningCode to the API and split the NetworkResult
 * into business success, business failure, server error and thrown exception. Each failure shows a
 * toast built from the response, falling back to DEFAULT_ERROR_MESSAGE. pageNum is shared across
 * loadReplyList calls: a refresh resets it, a load-more advances it, and a failed load-more steps
 * it back.
 */
package com.prinelio.learning.ui.learn.courseDiscuss

import app.common.GsonProvider
import app.data.AppServices
import app.discuss.ReplyEvent
import app.discuss.ReplyListEvent
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.model.params.CommentReplyParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import toast.ToastUtils

class DiscussReplyListVM(val learningCode: String) :
    BaseViewModel<ReplyListEvent, ReplyEvent>() {
    /**
     * Holds the last page requested, and only loadReplyList changes it, so a load-more that
     * follows a failed load-more asks for the same page again.
     */
    var pageNum = 1//页码从1开始
    /**
     * Any event that is neither of these two kinds is ignored.
     */
    override suspend fun handleIntent(intent: ReplyEvent) {
        if (intent is ReplyEvent.CommentReply) replyComment(intent)
        if (intent is ReplyEvent.ReplyList) loadReplyList(intent)
    }

    /**
     * 发送回复
     */
    private suspend fun replyComment(commentReply: ReplyEvent.CommentReply) {
        val commentReplyParam = CommentReplyParam(
            commentReply.postId,
            commentReply.acceptUserId,
            commentReply.content
        )
        val replyResult = AppServices.ApiProvider.mixTeachingApi.commentReply(
            commentReplyParam,
            learningCode
        )
        // Only a reply whose body reports business success moves the state to Idle; the failure
        // branches below show a toast and leave the state unchanged.
        if (replyResult is NetworkResult.Success && replyResult.responseBody.isSuccess()) {
            setState(ReplyListEvent.Idle)
        }
        if (replyResult is NetworkResult.Success && !replyResult.responseBody.isSuccess()) {
            var t = replyResult.responseBody.getBusinessException()
            var result = NetworkResult.Failure.Exception<Any>(t)
            val message = replyResult.responseBody.getMessage(DEFAULT_ERROR_MESSAGE)
            ToastUtils.showToast(message)
        }
        if (replyResult is NetworkResult.Failure.ServerError) {
            var errorMessage: String? = null
            // The message comes from the raw error body first, then from a parsed body, then from
            // the exception; if the error body cannot be parsed as MixResult, runCatching swallows
            // the error and the default set just below is kept.
            if (replyResult.response.errorBody() != null) {
                // 解析失败时使用默认提示
                errorMessage = DEFAULT_ERROR_MESSAGE
                runCatching {
                    val errorBody = replyResult.response.errorBody()
                    errorMessage = GsonProvider.gson.fromJson(
                        errorBody?.string(),
                        MixResult::class.java
                    ).getMessage(DEFAULT_ERROR_MESSAGE)
                }
            } else if (replyResult.response.body() != null) {
                val errorResponseData = replyResult.response.body()
                errorMessage = errorResponseData?.getMessage(DEFAULT_ERROR_MESSAGE)
            } else {
                errorMessage = replyResult.exception.convertErrorMessage(DEFAULT_ERROR_MESSAGE)
            }
            // The ?. call on the body can leave the message null, so the default is used in that
            // case.
            ToastUtils.showToast(errorMessage ?: DEFAULT_ERROR_MESSAGE)
        }
        if (replyResult is NetworkResult.Failure.Exception) {
            val throwable = replyResult.exception
            var errorMessage = throwable.convertErrorMessage(DEFAULT_ERROR_MESSAGE)
            ToastUtils.showToast(errorMessage)
        }
    }

    /**
     * 加载回复列表列表
     */
    private suspend fun loadReplyList(replyList: ReplyEvent.ReplyList) {
        var totalPages = 1
        //加载评论
        if (replyList.refresh) pageNum = 1//刷新当前页为1
        else pageNum++//加载下一页
        val commentParam = CommentParam(
            postId = replyList.postId, pageNum = pageNum
        )
        // pageNum has already been reset or advanced above, so a refresh asks for page 1 and,
        // after pages 1 and 2, a load-more asks for page 3.
        val replyListResult = AppServices.ApiProvider.mixTeachingApi.getDiscussReplyList(
            commentParam,
            learningCode
        )
        if (replyListResult is NetworkResult.Success && replyListResult.responseBody.isSuccess()) {
            val listModel = replyListResult.responseBody.resultData
            totalPages = listModel?.pages ?: 1
            // noMore is true once the requested page reaches the reported page count. For example,
            // pageNum 3 with pages 3 gives true, and a missing list model counts as one page, so
            // page 1 already has no more.
            val noMore = (pageNum >= totalPages)
            val total = (listModel?.total) ?: 0
            val list = (listModel?.records) ?: emptyList()
            setState(
                ReplyListEvent.ReplyList(
                    replyList.commentSuccess, replyList.refresh, noMore, list, total
                )
            )
        }
        if (replyListResult is NetworkResult.Success && !replyListResult.responseBody.isSuccess()) {
            var t = replyListResult.responseBody.getBusinessException()
            val result = NetworkResult.Failure.Exception<Any>(t)
            val message = replyListResult.responseBody.getMessage(DEFAULT_ERROR_MESSAGE)
            ToastUtils.showToast(message)
            val refreshing = replyList.refresh
            // Error carries the refresh flag so the screen can tell a failed refresh from a failed
            // load-more. Only a load-more undoes its increment: a failed request for page 3 leaves
            // pageNum at 2.
            setState(ReplyListEvent.Error(refreshing))
            if (!replyList.refresh) pageNum--//加载错误跳转原业务页标
        }
        if (replyListResult is NetworkResult.Failure.ServerError) {
            var errorMessage: String? = null
            // Uses the same message fallback order as the server-error branch of replyComment.
            if (replyListResult.response.errorBody() != null) {
                // 解析失败时使用默认提示
                errorMessage = DEFAULT_ERROR_MESSAGE
                runCatching {
                    val errorBody = replyListResult.response.errorBody()
                    errorMessage = GsonProvider.gson.fromJson(
                        errorBody?.string(),
                        MixResult::class.java
                    ).getMessage(DEFAULT_ERROR_MESSAGE)
                }
            } else if (replyListResult.response.body() != null) {
                val errorResponseData = replyListResult.response.body()
                errorMessage = errorResponseData?.getMessage(DEFAULT_ERROR_MESSAGE)
            } else {
                errorMessage = replyListResult.exception.convertErrorMessage(DEFAULT_ERROR_MESSAGE)
            }
            ToastUtils.showToast(errorMessage ?: DEFAULT_ERROR_MESSAGE)
            val refreshing = replyList.refresh
            // Publishes the same Error state and page rollback as the business-failure branch.
            setState(ReplyListEvent.Error(refreshing))
            if (!replyList.refresh) pageNum--//加载错误跳转原业务页标
        }
        if (replyListResult is NetworkResult.Failure.Exception) {
            val throwable = replyListResult.exception
            var errorMessage = throwable.convertErrorMessage(DEFAULT_ERROR_MESSAGE)
            ToastUtils.showToast(errorMessage)
            val refreshing = replyList.refresh
            // Thrown exceptions end the same way, so every failed load-more can be retried on the
            // same page.
            setState(ReplyListEvent.Error(refreshing))
            if (!replyList.refresh) pageNum--//加载错误跳转原业务页标
        }
    }

    companion object {
        /**
         * Toast text used whenever no message can be taken from the response or the exception.
         */
        private const val DEFAULT_ERROR_MESSAGE = "未知异常"
    }
}
