package com.prinelio.learning.ui.message

import com.prinelio.learning.network.conver.if_fail
import com.prinelio.learning.network.conver.if_succ
import com.wosika.kale.base.BaseViewModel
import app.data.AppServices
import message.MessageListState
import message.MessageReadIntent
import app.time.UiDialogs
import toast.ToastUtils

class MessageVM : BaseViewModel<MessageListState, MessageReadIntent>() {

    var page = 1

    override suspend fun handleIntent(intent: MessageReadIntent) {
        when (intent) {
            is MessageReadIntent.TypeFilter -> fetchMessages(intent)
            is MessageReadIntent.MsgRead -> markMessageRead(intent)
        }
    }

    /**
     * A refresh restarts at page 1. Any other call moves to the next page before requesting, so
     * page holds the page last asked for; a failed load-more steps it back to the last page loaded.
     */
    private suspend fun fetchMessages(intent: MessageReadIntent.TypeFilter) {
        if (intent.isRefresh()) {
            page = 1
        } else {
            page += 1
        }
        val repo = AppServices.ApiProvider.api
        repo.getMessageByType(intent.getTypeList(), page).if_succ {
            // A missing result or record list counts as an empty page, which also marks the end of
            // the list.
            val list = this.resultData?.records ?: emptyList()
            // fewer than 15 records means there is nothing more to load
            setState(MessageListState.MessageList(list, intent.isRefresh(), list.size < 15))
        }.if_fail {
            if (!intent.isRefresh()) page -= 1
            setState(MessageListState.Error(intent.isRefresh()))
            ToastUtils.showToast(this)
        }
    }

    private suspend fun markMessageRead(intent: MessageReadIntent.MsgRead) {
        // The loading indicator is shown before the request and hidden after both the success and
        // failure handlers.
        UiDialogs.showLoading(true)
        val repo = AppServices.ApiProvider.api
        repo.msgRead(intent.msgModel.id).if_succ {
            setState(MessageListState.MsgRead(intent.msgModel, intent.position))
        }.if_fail {
            ToastUtils.showToast(this)
        }
        UiDialogs.showLoading(false)
    }
}
