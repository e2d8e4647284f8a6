package com.prinelio.learning.ui.teacher.bbs

import toast.ToastUtils
import app.time.UiDialogs
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.model.params.CommentReplyParam
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import apiclient.NetworkModule

class PostDetailViewModel : BaseViewModel<PostDetailState,PostDetailIntent>() {

    /**
     * Shared paging cursor for loadComments; starts at the first page.
     */
    var page = 1
    private suspend fun loadDetail(intent: PostDetailIntent.LoadDetail){
        val unknownErrorTip = "未知错误"
        runCatching {
            val response = NetworkModule.Provider.provideApi().bbsDetail(intent.topicId, intent.authorId)
            if (response.isSuccess) {
                return@runCatching response
            } else throw response.error(response.msg ?: unknownErrorTip)
        }.onSuccess {
            // Non-null assertion runs outside runCatching, so a null body throws out of this
            // method instead of showing a toast.
            val model = it.data!!
            sendState(PostDetailState.Detail(model, intent.flag))
        }.onFailure {
            // ErrorMapper may return null, in which case no toast is shown.
            ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
        }
    }
    private suspend fun toggleCollect(intent: PostDetailIntent.ToggleCollect){
        val unknownErrorTip = "未知错误"
        runCatching {
            // Only a thrown exception counts as failure here; the response's isSuccess is not
            // checked, so any completed call sends Collected.
            NetworkModule.Provider.provideApi().collectOrCancelTopic(intent.topicId)
        }.onSuccess {
            sendState(PostDetailState.Collected)
        }.onFailure{
            ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
        }
    }

    private suspend fun sendComment(intent: PostDetailIntent.SendComment){
        val unknownErrorTip = "未知错误"
        UiDialogs.showLoading(true, text = "正在加载")
        // The also step hides the loading dialog after success and failure alike, before any toast
        // or state is sent.
        runCatching {
            val response=NetworkModule.Provider.provideApi().comment(
                    CommentParam(commentContent = intent.content, commentSourceId = intent.userId),
                    intent.bbsId
                )
            if(response.isSuccess){
                return@runCatching response
            }else{
                throw response.error(response.msg?: unknownErrorTip)
            }
        }.also { UiDialogs.showLoading(false) }
            .onSuccess{
                sendState(PostDetailState.CommentSent)
            }.onFailure {
                ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
            }
    }
    private suspend fun replyComment(intent: PostDetailIntent.ReplyComment){
        val unknownErrorTip = "未知错误"
        UiDialogs.showLoading(true, text = "正在加载")
        runCatching {
            val response=NetworkModule.Provider.provideApi().commentReply(
                    CommentReplyParam(
                        commentContent = intent.content,
                        commentAnotherId = intent.parentId,
                        commentId = intent.replyId
                    ),
                    intent.bbsId
                )
            if(response.isSuccess){
                return@runCatching response
            }else{
                throw response.error(response.msg?: unknownErrorTip)
            }
        }.also { UiDialogs.showLoading(false) }
            .onSuccess{
                sendState(PostDetailState.CommentSent)
            }.onFailure {
                ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
            }
    }

    private suspend fun deleteBbs(intent: PostDetailIntent.DeleteBbs){
        val unknownErrorTip = "未知错误"
        UiDialogs.showLoading(true, text = "正在加载")
        runCatching {
            val response = NetworkModule.Provider.provideApi().deleteBBS(intent.bbsId)
            if (response.isSuccess){
                return@runCatching response
            }else {
                throw response.error(response.msg?: unknownErrorTip)
            }
        }.also { UiDialogs.showLoading(false) }
            .onSuccess {
                sendState(PostDetailState.Deleted)
            }.onFailure {
                ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
            }
    }

    private suspend fun loadComments(intent: PostDetailIntent.LoadComments){
        val unknownErrorTip = "未知错误"
        // Page advances before the request so a load-more asks for the next page; a refresh
        // restarts at 1.
        if (intent.refresh){
            page=1
        }else page++
        runCatching {
            val response= NetworkModule.Provider.provideApi().getComments(
                    CommentParam(commentSourceId = intent.topicId, pageNum = page),
                    intent.bbsId
                )
            if(response.isSuccess){
                return@runCatching response
            }else {
                throw response.error(response.msg?: unknownErrorTip)
            }
        }.onSuccess {
            // These non-null assertions run inside onSuccess, outside runCatching, so a missing
            // body throws out of this method rather than reaching onFailure.
            val list= it.data?.records!!
            // a size below 15 means the last page was loaded
            val isLoadedAll= it.data?.size!! < 15
            sendState(PostDetailState.Comments(list, intent.refresh,isLoadedAll))
        }.onFailure {
            // Undo the advance so the next load-more retries the same page instead of skipping it.
            if(!intent.refresh){
                page--
            }
            ErrorMapper.map(it, unknownErrorTip)?.run {ToastUtils.show(message)  }
            sendState(PostDetailState.LoadFailed)
        }
    }
    private suspend fun setTopOrNice(intent: PostDetailIntent.SetTopOrNice){
        val unknownErrorTip = "未知错误"
        UiDialogs.showLoading(true, text = "正在加载")
        runCatching {
            val response= NetworkModule.Provider.provideApi().isTopOrNice(intent.param)
            if(response.isSuccess){
                return@runCatching response
            }else{
                throw response.error(response.msg?: unknownErrorTip)
            }
        }.also {
            UiDialogs.showLoading(false)
        }.onSuccess {
            // A non-null topFlag marks a pin change, otherwise niceFlag is read; a flag of 0 means
            // the mark was removed.
            if (intent.param.topFlag!=null){
                ToastUtils.show(
                    if (intent.param.topFlag==0)"帖子已取消置顶成功" else "帖子已置顶成功"
                )
            }else {
                ToastUtils.show(
                    if (intent.param.niceFlag==0) "帖子取消精华成功" else "帖子加精华成功"
                )
            }
            sendState(PostDetailState.TopNiceUpdated)
        }.onFailure {
            ErrorMapper.map(it, unknownErrorTip)?.run { ToastUtils.show(message) }
        }
    }

    /**
     * Each intent maps to exactly one handler; a new PostDetailIntent subtype needs a branch here.
     */
    override suspend fun handleIntent(intent: PostDetailIntent) {
        when(intent){
            is PostDetailIntent.LoadDetail ->loadDetail(intent)
            is PostDetailIntent.ToggleCollect ->toggleCollect(intent)
            is PostDetailIntent.SendComment ->sendComment(intent)
            is PostDetailIntent.ReplyComment ->replyComment(intent)
            is PostDetailIntent.LoadComments ->loadComments(intent)
            is PostDetailIntent.SetTopOrNice ->setTopOrNice(intent)
            is PostDetailIntent.DeleteBbs ->deleteBbs(intent)
        }
    }

}
