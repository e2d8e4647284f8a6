/*
 * Turns post-detail intents into network calls and view states. handleIntent routes each intent to
 * one private suspend handler. Each handler wraps its API call in runCatching and throws the
 * response's error when isSuccess is false. On success it sends a view state; on failure it shows
 * a toast only when ErrorMapper returns a mapped error. Most write actions show a loading dialog
 * around the call, and comment paging keeps its page number in the shared page field between
 * calls.
 */
package com.prinelio.learning.ui.teacher.bbs

import toast.ToastUtils
import app.time.UiDialogs
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.model.params.CommentReplyParam
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import network.NetworkModule

class PostDetailViewModel : BaseViewModel<PostDetailViewState,PostDetailIntent>() {

    /**
     * Page number for the comment list, starting at 1; loadComments resets it on refresh, advances
     * it on load-more and rolls it back when a load-more fails.
     */
    var page = 1
    /**
     * Fetches the post by topic id and learning code and emits Loaded, passing isFirstLoad
     * through; a failure only toasts, so no state is sent and the screen keeps what it already
     * shows.
     */
    private suspend fun loadDetail(intent: PostDetailIntent.LoadPost){
        val unknownErrorTip = "未知错误"
        runCatching {
            val response = NetworkModule.Holder.api.bbsDetail(intent.topicId, intent.learningCode)
            if (response.isSuccess()) {
                return@runCatching response
            } else throw response.error(response.msg ?: unknownErrorTip)
        }.onSuccess {
            val model = it.data!!
            sendState(PostDetailViewState.Loaded(model, intent.isFirstLoad))
        }.onFailure {
            ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
        }
    }
    /**
     * One endpoint flips the collect state, so the same intent both collects and cancels; success
     * emits Collected without saying which way it went.
     */
    private suspend fun toggleCollect(intent: PostDetailIntent.Collect){
        val unknownErrorTip = "未知错误"
        runCatching {
            // A thrown exception or an unsuccessful response counts as failure here.
            val response = NetworkModule.Holder.api.collectOrCancelTopic(intent.topicId)
            if (response.isSuccess()) {
                return@runCatching response
            } else throw response.error(response.msg ?: unknownErrorTip)
        }.onSuccess {
            sendState(PostDetailViewState.Collected)
        }.onFailure{
            ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
        }
    }

    /**
     * Posts a top-level comment on the topic; this and replyComment both end in the same Commented
     * state.
     */
    private suspend fun sendComment(intent: PostDetailIntent.SendComment){
        val unknownErrorTip = "未知错误"
        // The dialog is hidden in the also block, which runs after runCatching on either outcome
        // and before the success or failure branch, so an error never leaves it on screen.
        UiDialogs.showLoading(true, text = "正在加载")
        runCatching {
            val response=NetworkModule.Holder.api.comment(
                    CommentParam(topicId = intent.topicId, content = intent.content),
                    intent.learningCode
                )
            if(response.isSuccess()){
                return@runCatching response
            }else{
                throw response.error(response.msg?: unknownErrorTip)
            }
        }.also { UiDialogs.showLoading(false) }
            .onSuccess{
                sendState(PostDetailViewState.Commented)
            }.onFailure {
                ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
            }
    }
    /**
     * Replies to a comment, addressed by postId and the receiving user's id, with the same loading
     * and error handling as sendComment.
     */
    private suspend fun replyComment(intent: PostDetailIntent.SendReply){
        val unknownErrorTip = "未知错误"
        UiDialogs.showLoading(true, text = "正在加载")
        runCatching {
            val response=NetworkModule.Holder.api.commentReply(
                    CommentReplyParam(
                        postId = intent.postId,
                        acceptUserId = intent.acceptUserId,
                        content = intent.content
                    ),
                    intent.learningCode
                )
            if(response.isSuccess()){
                return@runCatching response
            }else{
                throw response.error(response.msg?: unknownErrorTip)
            }
        }.also { UiDialogs.showLoading(false) }
            .onSuccess{
                sendState(PostDetailViewState.Commented)
            }.onFailure {
                ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
            }
    }

    /**
     * Deletes the post by its bbsId and emits Deleted on success.
     */
    private suspend fun deleteBbs(intent: PostDetailIntent.DeletePost){
        val unknownErrorTip = "未知错误"
        UiDialogs.showLoading(true, text = "正在加载")
        runCatching {
            val response = NetworkModule.Holder.api.deleteBBS(intent.bbsId)
            if (response.isSuccess()){
                return@runCatching response
            }else {
                throw response.error(response.msg?: unknownErrorTip)
            }
        }.also { UiDialogs.showLoading(false) }
            .onSuccess {
                sendState(PostDetailViewState.Deleted)
            }.onFailure {
                ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
            }
    }

    /**
     * Loads one page of comments. Example: after pages 1 and 2 are shown, page is 2; a load-more
     * sets it to 3, and if that call fails it drops back to 2 so the next try asks for page 3
     * again.
     */
    private suspend fun loadComments(intent: PostDetailIntent.LoadComments){
        val unknownErrorTip = "未知错误"
        if (intent.refresh){
            page=1
        }else page++
        runCatching {
            val response= NetworkModule.Holder.api.getComments(
                    CommentParam(topicId = intent.topicId, pageNum = page),
                    intent.learningCode
                )
            if(response.isSuccess()){
                return@runCatching response
            }else {
                throw response.error(response.msg?: unknownErrorTip)
            }
        }.onSuccess {
            val list= it.data?.records!!
            // a size below 15 means the last page was loaded
            val isLoadedAll= it.data?.size!! < 15
            sendState(PostDetailViewState.ListLoaded(list, intent.refresh,isLoadedAll))
        }.onFailure {
            // A failed refresh needs no rollback, since the refresh already set page to 1.
            if(!intent.refresh){
                page--
            }
            ErrorMapper.map(it, unknownErrorTip)?.run {ToastUtils.show(message)  }
            // RefreshFinished is sent only on failure; on success, ListLoaded carries the refresh
            // flag instead.
            sendState(PostDetailViewState.RefreshFinished)
        }
    }
    /**
     * Sets or clears the pin or essence flag of a post.
     */
    private suspend fun setTopOrNice(intent: PostDetailIntent.SetTopOrEssence){
        val unknownErrorTip = "未知错误"
        UiDialogs.showLoading(true, text = "正在加载")
        runCatching {
            val response= NetworkModule.Holder.api.isTopOrNice(intent.param)
            if(response.isSuccess()){
                return@runCatching response
            }else{
                throw response.error(response.msg?: unknownErrorTip)
            }
        }.also {
            UiDialogs.showLoading(false)
        }.onSuccess {
            // A non-null topFlag selects the pin branch and niceFlag is then ignored; in either
            // branch, a flag of 0 means cancel. Example: topFlag 0 shows the cancel-pin toast,
            // while topFlag null with niceFlag 1 shows the add-essence toast.
            if (intent.param.topFlag!=null){
                ToastUtils.show(
                    if (intent.param.topFlag==0)"帖子已取消置顶成功" else "帖子已置顶成功"
                )
            }else {
                ToastUtils.show(
                    if (intent.param.niceFlag==0) "帖子取消精华成功" else "帖子加精华成功"
                )
            }
            // Refreshing is emitted after the toast on every success, whichever flag changed.
            sendState(PostDetailViewState.Refreshing)
        }.onFailure {
            ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
        }
    }

    /**
     * Awaits the chosen handler, so any state it sends is emitted before this call returns.
     */
    override suspend fun handleIntent(intent: PostDetailIntent) {
        when(intent){
            is PostDetailIntent.LoadPost ->loadDetail(intent)
            is PostDetailIntent.Collect ->toggleCollect(intent)
            is PostDetailIntent.SendComment ->sendComment(intent)
            is PostDetailIntent.SendReply ->replyComment(intent)
            is PostDetailIntent.LoadComments ->loadComments(intent)
            is PostDetailIntent.SetTopOrEssence ->setTopOrNice(intent)
            is PostDetailIntent.DeletePost ->deleteBbs(intent)
        }
    }

}
