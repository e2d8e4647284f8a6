/*
 * Handles the comment intents for a discussion topic by calling the mix-teaching API and
 * publishing the outcome through setState. handleIntent sends each intent to one of three suspend
 * methods: topic detail, a paged comment list, or a collect toggle. The detail and comment loaders
 * both read the server's error message on failure, but only the detail loader then publishes a
 * Failed state. Collect results are reported through toasts plus a success state. The comment
 * loader keeps the current page number in pageIndex across calls, so refresh and load-more
 * requests share that counter.
 */
package com.prinelio.learning.ui.digitalCourseware.discuss

import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.discuss.intent.CommentIntent
import app.discuss.intent.DiscussDetailState
import app.common.GsonProvider.networkGson
import app.data.AppServices
import toast.ToastUtils

class DiscussDetailVM : BaseViewModel<DiscussDetailState, CommentIntent>() {

    /**
     * 加载话题详情
     */
    suspend fun loadDiscussDetail(discussIntent: CommentIntent.DiscussDetail) {
        val api = AppServices.ApiProvider.mixTeachingApi
        val detailResult = api.discussDetail(discussIntent.id, discussIntent.learningCode)
        // A result counts as loaded only when the transport succeeded and the response body
        // reports success; showLoading is passed on unchanged inside the state.
        if (detailResult is NetworkResult.Success && detailResult.responseBody.isSuccess()) {
            val result = detailResult.responseBody.resultData
            setState(DiscussDetailState.DiscussDetailData(result, discussIntent.showLoading))
        }
        // 错误信息只被解析，失败时统一发送加载失败状态
        when {
            // Each failure path in this block ends in DiscussDetailState.Failed, so observers get
            // one failure state whatever the cause.
            detailResult is NetworkResult.Success && !detailResult.responseBody.isSuccess() -> {
                val businessException = detailResult.responseBody.getBusinessException()
                NetworkResult.Failure.Exception<Any>(businessException)
                detailResult.responseBody.getMessage("未知异常")
                setState(DiscussDetailState.Failed)
            }
            detailResult is NetworkResult.Failure.ServerError -> {
                // The message source is tried in order: the raw error body parsed as MixResult,
                // then the response body, then the exception. runCatching keeps an unparsable
                // error body from throwing out of this method.
                if (detailResult.response.errorBody() != null) {
                    runCatching {
                        networkGson.fromJson(detailResult.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }
                } else if (detailResult.response.body() != null) {
                    detailResult.response.body()?.getMessage("未知异常")
                } else {
                    detailResult.exception.convertErrorMessage("未知异常")
                }
                setState(DiscussDetailState.Failed)
            }
            detailResult is NetworkResult.Failure.Exception -> {
                detailResult.exception.convertErrorMessage("未知异常")
                setState(DiscussDetailState.Failed)
            }
        }
    }

    /**
     * Holds the last page requested. A refresh resets it to 1 and each load-more adds 1, so it
     * depends on the order of the calls.
     */
    private var pageIndex = 1

    /**
     * 加载评论&回复
     */
    suspend fun loadComments(commentsIntent: CommentIntent.CommentList) {
        if (commentsIntent.refresh) {
            pageIndex = 1
        } else {
            pageIndex += 1
        }
        val api = AppServices.ApiProvider.mixTeachingApi
        val param = CommentParam(
            topicId = commentsIntent.id,
            pageNum = pageIndex
        )
        val commentsResult = api.getComments(param, commentsIntent.learningCode)
        if (commentsResult is NetworkResult.Success && commentsResult.responseBody.isSuccess()) {
            val resultData = commentsResult.responseBody.resultData
            val records = resultData?.records!!
            // A page reporting fewer than 15 items is treated as the last one. For example, size
            // 14 gives isEnd true and size 15 gives false. A null size counts as 0 and also marks
            // the end.
            val isEnd = (resultData?.size ?: 0) < 15
            setState(
                DiscussDetailState.CommentsData(
                    records,
                    commentsIntent.refresh,
                    isEnd
                )
            )
        }
        // Undoes the increment after a failed load-more so a retry asks for the same page. For
        // example, after page 3 loads, a failed request for 4 sets pageIndex back to 3 and the
        // next load-more asks for 4 again. A failed refresh leaves it at 1.
        if (!(commentsResult is NetworkResult.Success && commentsResult.responseBody.isSuccess()) && !commentsIntent.refresh) {
            pageIndex -= 1
        }
        // 错误信息只被解析，不发送状态
        when {
            commentsResult is NetworkResult.Success && !commentsResult.responseBody.isSuccess() -> {
                val businessException = commentsResult.responseBody.getBusinessException()
                NetworkResult.Failure.Exception<Any>(businessException)
                commentsResult.responseBody.getMessage("未知异常")
            }
            commentsResult is NetworkResult.Failure.ServerError -> {
                if (commentsResult.response.errorBody() != null) {
                    runCatching {
                        networkGson.fromJson(commentsResult.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }
                } else if (commentsResult.response.body() != null) {
                    commentsResult.response.body()?.getMessage("未知异常")
                } else {
                    commentsResult.exception.convertErrorMessage("未知异常")
                }
            }
            commentsResult is NetworkResult.Failure.Exception -> {
                commentsResult.exception.convertErrorMessage("未知异常")
            }
        }
    }

    /**
     * 收藏 取消收藏
     */
    suspend fun toggleCollect(discussCollectIntent: CommentIntent.CollectOrCancelDiscuss) {
        val api = AppServices.ApiProvider.mixTeachingApi
        val collectResult = api.collectOrCancelTopic(discussCollectIntent.id)
        if (collectResult is NetworkResult.Success && collectResult.responseBody.isSuccess()) {
            if (collectResult.responseBody.resultData == null) {
                ToastUtils.show("")
            }
            // The new flag is the inverse of the one the intent carried: 0 becomes 1, and any
            // other value becomes 0.
            setState(
                DiscussDetailState.CollectOrCancelSuccess(
                    if (discussCollectIntent.collectFlag == 0) 1 else 0
                )
            )
        } else if (collectResult is NetworkResult.Success) {
            ToastUtils.show(collectResult.responseBody.getMessage("未知异常"))
        } else if (collectResult is NetworkResult.Failure.ServerError) {
            // Unlike the loaders, this branch builds its toast from the exception alone and does
            // not read the error body.
            ToastUtils.show(collectResult.exception.convertErrorMessage("未知异常"))
        } else if (collectResult is NetworkResult.Failure.Exception) {
            ToastUtils.show(collectResult.exception.convertErrorMessage("未知异常"))
        }
    }

    override suspend fun handleIntent(intent: CommentIntent) {
        with(intent) {
            when (val discussIntent = this) {
                is CommentIntent.DiscussDetail -> {
                    loadDiscussDetail(discussIntent)
                }
                is CommentIntent.CommentList -> {
                    // Inside with(intent) the receiver is the intent, so the label makes the call
                    // go to the view model's loadComments.
                    this@DiscussDetailVM.loadComments(discussIntent)
                }
                is CommentIntent.CollectOrCancelDiscuss -> {
                    toggleCollect(discussIntent)
                }
            }
        }
    }
}
