/*
 * Turns BBS screen actions into network calls and reports the results back to the view as BBSEvent
 * values. handleIntent sends each action to one private handler. Every handler runs its request
 * inside runCatching and turns an unsuccessful IResult into a thrown error. On failure it shows
 * the mapped error message as a toast; on success it sends an event. The two list loaders share
 * pageIndex: they move it before the request and move it back when a non-refresh request fails.
 * The top/nice, delete and label calls show a loading indicator around the request.
 */
package com.prinelio.learning.ui.teacher.bbs

import app.calravex.UserSession
import app.time.showLoading
import com.prinelio.learning.model.teacher.BBSParam
import com.prinelio.learning.model.teacher.base.IResult
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper.map as parseError
import network.NetworkModule
import toast.ToastUtils as ToastHelper

class BBSViewModel : BaseViewModel<BBSEvent, BBSAction>() {
    
    // 记录拉取的页数，区分加载更多和刷新
    var pageIndex = 1
    
    /**
     * Only the five actions named here do anything; any other BBSAction falls to the empty else
     * branch and is ignored.
     */
    override suspend fun handleIntent(intent: BBSAction) {
        when (intent) {
            is BBSAction.LoadBbsListIntent -> {
                // Type 0 selects the general topic list and every other value selects the
                // collection list; the same type goes back in the events so the view knows which
                // list to update.
                if (intent.type == 0) {
                    loadBbsList(intent)
                } else {
                    loadCollectList(intent)
                }
            }
            is BBSAction.SetTopOrNiceIntent -> setTopOrNice(intent)
            is BBSAction.DeleteBbsIntent -> deleteBbs(intent)
            is BBSAction.CollectTopicIntent -> collectTopic(intent)
            is BBSAction.LoadLabelListIntent -> loadLabelList(intent)
            else -> {}
        }
    }
    
    private suspend fun loadBbsList(intent: BBSAction.LoadBbsListIntent) {
        // 获取当前用户ssoId
        val currentUser = UserSession.getCurrentUser()
        // With no signed-in user ssoId is null, so a request that is not isAll is sent with a null
        // createBy.
        val ssoId = currentUser?.ssoId
        
        // 更新页码
        if (intent.isRefresh) {
            // A refresh restarts from page 1. Otherwise the page moves forward before the request,
            // so loading more after page 2 asks for page 3.
            pageIndex = 1
        } else {
            pageIndex++
        }
        
        val unknownError = "未知错误"
        
        // runCatching catches both network exceptions and the error thrown for an unsuccessful
        // IResult, so either one goes through the same failure handling below.
        val result = runCatching {
            // 查看全部帖子时不按用户过滤
            val userId = if (intent.isAll) "" else ssoId
            
            val bbsParam = BBSParam(
                createBy = userId,
                keyword = intent.keyword,
                labelId = intent.teachingLabelId,
                type = intent.nid,
                pageNum = pageIndex
            )
            val response = NetworkModule.Holder.api.getBBSList(bbsParam, intent.learningCode)
            
            if (response is IResult<*>) {
                if (!response.isSuccess()) {
                    // When the server gives no msg, the unknownError text is used, and the thrown
                    // error carries it on to parseError.
                    throw response.error(response.msg ?: unknownError)
                }
            }
            response
        }
        
        // parseError may return null. In that case no toast is shown, but the failure event below
        // is still sent.
        result.exceptionOrNull()?.let { e ->
            val exception = parseError(e, unknownError)
            exception?.let { ToastHelper.show(it.message) }
        }
        
        result.onSuccess { response ->
            val total = response.data?.pages ?: 0
            // Example: pageIndex 3 with pages 3 marks the last page. When data or pages is
            // missing, total is 0, so any page counts as the last one.
            val isLastPage = pageIndex >= total
            
            sendEvent(BBSEvent.BBSListLoadedEvent(
                bbsList = response.data?.records ?: emptyList(),
                isRefresh = intent.isRefresh,
                isLastPage = isLastPage,
                type = intent.type,
                isChangeCollectState = intent.isChangeCollectState
            ))
        }
        
        result.onFailure {
            // 加载失败时通知界面
            sendEvent(BBSEvent.BBSCollectStateEvent(intent.type, intent.isRefresh))
            
            // 恢复页码
            if (!intent.isRefresh) {
                // Undoing the earlier increment makes the next load-more ask for the same page
                // again; a refresh leaves pageIndex at 1.
                pageIndex--
            }
        }
    }
    
    /**
     * Works like loadBbsList but sends only the page number and uses the same pageIndex counter.
     * Switching list type without a refresh therefore continues from the other list's page count.
     */
    private suspend fun loadCollectList(intent: BBSAction.LoadBbsListIntent) {
        // 获取当前用户ssoId
        val currentUser = UserSession.getCurrentUser()
        val ssoId = currentUser?.ssoId
        
        // 更新页码
        if (intent.isRefresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        
        // 如果没有ssoId，直接通知加载失败
        if (ssoId.isNullOrEmpty()) {
            // This early exit sends the same event and restores the page just as a failed request
            // would, so the view cannot tell a missing user from a failed call.
            sendEvent(BBSEvent.BBSCollectStateEvent(intent.type, intent.isRefresh))
            if (!intent.isRefresh) {
                pageIndex--
            }
            return
        }
        
        val unknownError = "未知错误"
        
        val result = runCatching {
            val bbsParam = BBSParam(
                pageNum = pageIndex
            )
            val response = NetworkModule.Holder.api.getCollectList(bbsParam)
            
            if (response is IResult<*>) {
                if (!response.isSuccess()) {
                    throw response.error(response.msg ?: unknownError)
                }
            }
            response
        }
        
        result.exceptionOrNull()?.let { e ->
            val exception = parseError(e, unknownError)
            exception?.let { ToastHelper.show(it.message) }
        }
        
        result.onSuccess { response ->
            val total = response.data?.pages ?: 0
            val isLastPage = pageIndex >= total
            
            // Unlike loadBbsList, this event does not pass isChangeCollectState.
            sendEvent(BBSEvent.BBSListLoadedEvent(
                bbsList = response.data?.records ?: emptyList(),
                isRefresh = intent.isRefresh,
                isLastPage = isLastPage,
                type = intent.type
            ))
        }
        
        result.onFailure {
            // 加载失败时通知界面
            sendEvent(BBSEvent.BBSCollectStateEvent(intent.type, intent.isRefresh))
            
            // 恢复页码
            if (!intent.isRefresh) {
                pageIndex--
            }
        }
    }
    
    private suspend fun setTopOrNice(intent: BBSAction.SetTopOrNiceIntent) {
        val unknownError = "未知错误"
        
        // The indicator is closed inside runCatching once the request returns. If the request
        // throws first, that close is skipped, and the close in the failure branch hides it
        // instead.
        showLoading(true, "正在加载")
        
        val result = runCatching {
            val response = NetworkModule.Holder.api.isTopOrNice(intent.param)
            
            showLoading(false)
            
            if (response is IResult<*>) {
                if (!response.isSuccess()) {
                    throw response.error(response.msg ?: unknownError)
                }
            }
            response
        }
        
        result.exceptionOrNull()?.let { e ->
            showLoading(false)
            
            val exception = parseError(e, unknownError)
            exception?.let { ToastHelper.show(it.message) }
        }
        
        result.onSuccess {
            // 根据置顶标记判断是置顶还是加精操作
            if (intent.param.topFlag != null) {
                ToastHelper.show(if (intent.param.topFlag == 0) "帖子已取消置顶成功" else "帖子已置顶成功")
            } else {
                ToastHelper.show(if (intent.param.niceFlag == 0) "帖子取消精华成功" else "帖子加精华成功")
            }
            
            // 刷新列表
            sendEvent(BBSEvent.BBSRefreshEvent)
        }
    }
    
    private suspend fun deleteBbs(intent: BBSAction.DeleteBbsIntent) {
        val unknownError = "未知错误"
        
        // The loading indicator is handled the same way as in setTopOrNice, closed either after
        // the response or in the failure branch.
        showLoading(true, "正在加载")
        
        val result = runCatching {
            val response = NetworkModule.Holder.api.deleteBBS(intent.id)
            
            showLoading(false)
            
            if (response is IResult<*>) {
                if (!response.isSuccess()) {
                    throw response.error(response.msg ?: unknownError)
                }
            }
            response
        }
        
        result.exceptionOrNull()?.let { e ->
            showLoading(false)
            
            val exception = parseError(e, unknownError)
            exception?.let { ToastHelper.show(it.message) }
        }
        
        result.onSuccess {
            // Success and failure both send BBSRefreshEvent, so the list reloads whether or not
            // the delete went through; only success adds the confirmation toast.
            sendEvent(BBSEvent.BBSRefreshEvent)
            ToastHelper.show("删除成功")
        }
        
        result.onFailure {
            // 刷新列表
            sendEvent(BBSEvent.BBSRefreshEvent)
        }
    }
    
    private suspend fun collectTopic(intent: BBSAction.CollectTopicIntent) {
        val unknownError = "未知错误"
        
        // Unlike the other handlers that change a topic, this one shows no loading indicator, and
        // a failure only shows a toast with no event.
        val result = runCatching {
            // As with the other calls, the response is checked with IResult.isSuccess; a failure
            // result or a thrown exception stops the toggle event.
            val response = NetworkModule.Holder.api.collectOrCancelTopic(intent.topicId)
            
            if (response is IResult<*>) {
                if (!response.isSuccess()) {
                    throw response.error(response.msg ?: unknownError)
                }
            }
            response
        }
        
        result.exceptionOrNull()?.let { e ->
            val exception = parseError(e, unknownError)
            exception?.let { ToastHelper.show(it.message) }
        }
        
        result.onSuccess {
            // The event carries the row position passed in with the intent, not a value read from the
            // response.
            sendEvent(BBSEvent.BBSToggleCollectEvent(intent.position))
        }
    }
    
    private suspend fun loadLabelList(intent: BBSAction.LoadLabelListIntent) {
        val unknownError = "未知错误"
        
        showLoading(true, "正在加载")
        
        val result = runCatching {
            val response = NetworkModule.Holder.api.getLabelList(intent.learningCode)
            
            showLoading(false)
            
            if (response is IResult<*>) {
                if (!response.isSuccess()) {
                    throw response.error(response.msg ?: unknownError)
                }
            }
            response
        }
        
        result.exceptionOrNull()?.let { e ->
            showLoading(false)
            
            val exception = parseError(e, unknownError)
            exception?.let { ToastHelper.show(it.message) }
        }
        
        // A null data field becomes an empty label list, so the view always receives a list.
        result.onSuccess { response ->
            // 发送教学标签列表加载事件
            sendEvent(BBSEvent.BBSLabelsLoadedEvent(
                labels = response.data ?: emptyList()
            ))
        }
    }
}
