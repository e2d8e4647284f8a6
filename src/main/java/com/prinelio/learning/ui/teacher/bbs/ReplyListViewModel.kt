package com.prinelio.learning.ui.teacher.bbs

import app.time.UiDialogs
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.model.params.CommentReplyParam
import com.prinelio.learning.model.teacher.base.IResult
import com.prinelio.learning.network.Api
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import network.NetworkModule
import toast.ToastUtils

/**
 * Turns reply-list intents into emitted view states; page is the only state kept between calls,
 * and every load shares it.
 */
class ReplyListViewModel : BaseViewModel<ReplyListViewState, ReplyListIntent>() {

    // Current page of the reply list
    var page = 1

    override suspend fun handleIntent(intent: ReplyListIntent) {
        when (intent) {
            is ReplyListIntent.LoadReplies -> loadReplyList(intent)
            is ReplyListIntent.SubmitReply   -> submitReply(intent)
        }
    }

    // Refresh restarts at page 1, otherwise the next page is requested; the page is rolled back if that fails
    private suspend fun loadReplyList(intent: ReplyListIntent.LoadReplies) {
        val defaultMessage = "未知错误"
        UiDialogs.showLoading(true, "正在加载")
        var message: String? = null
        var code: Any? = null
        val result = runCatching {
            if (intent.isRefresh) {
                page = 1
            } else {
                // This runs inside runCatching, so a failed request still reaches the rollback
                // further down.
                page++
            }
            val api = NetworkModule.Holder.api
            val param = CommentParam(
                postId = intent.postId,
                pageNum = page
            )
            val response = api.getReplyList(param, intent.token)
            // Hides the spinner once the call returns; if the call throws, this line is skipped
            // and the exception handler hides it instead.
            UiDialogs.showLoading(false)
            // Responses that are not IResult skip the success check and are treated as data.
            if (response is IResult<*>) {
                message = response.msg
                code = response.code
                if (!response.isSuccess()) {
                    // Throwing sends a server-side failure down the same path as a network error.
                    throw response.error(message ?: defaultMessage)
                }
            }
            response
        }
        result.exceptionOrNull()?.let { e ->
            UiDialogs.showLoading(false)
            val error = ErrorMapper.map(e, defaultMessage)
            // When the mapper returns null, no toast is shown, but the load still counts as
            // failed.
            if (error != null) {
                ToastUtils.show(error.message)
            }
        }
        val data = result.getOrNull()
        if (data != null) {
            val pages = data.data?.pages ?: 1
            // With pages missing, pages defaults to 1, so any page counts as the last; page 3 of 5
            // gives noMore false, and page 5 of 5 gives true.
            val noMore = page >= pages
            emit(ReplyListViewState.LoadSuccess(intent.isRefresh, noMore, data.data?.records ?: emptyList(), data.data?.total ?: 0))
        } else {
            emit(ReplyListViewState.LoadError(intent.isRefresh))
            // A failed refresh leaves page at 1, since the refresh already reset it.
            if (!intent.isRefresh) page--
        }
    }

    private suspend fun submitReply(intent: ReplyListIntent.SubmitReply) {
        val defaultMessage = "未知错误"
        UiDialogs.showLoading(true, "正在加载")
        var message: String? = null
        var code: Any? = null
        val apiResult = runCatching {
            val api = NetworkModule.Holder.api
            val param = CommentReplyParam(
                intent.postId,
                intent.acceptUserId,
                intent.content
            )
            val response = api.commentReply(param, intent.token)
            UiDialogs.showLoading(false)
            if (response is IResult<*>) {
                message = response.msg
                code = response.code
                if (!response.isSuccess()) {
                    throw response.error(message ?: defaultMessage)
                }
            }
            response
        }
        apiResult.exceptionOrNull()?.let { e ->
            UiDialogs.showLoading(false)
            val error = ErrorMapper.map(e, defaultMessage)
            if (error != null) {
                ToastUtils.show(error.message)
            }
        }
        // A failed submit emits no state, so the user sees only the toast.
        if (apiResult.isSuccess) {
            emit(ReplyListViewState.ReplySuccess)
        }
    }
}
