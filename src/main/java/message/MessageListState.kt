/*
 * UI states for a paged message list: a loaded page with refresh and no-more flags, a load error,
 * or a read event for one message at a list position.
 */
package message

import com.prinelio.learning.model.MsgModel
import app.mvi.UiState

sealed interface MessageListState : UiState {
    data class MessageList(val msgList: List<MsgModel>, val refresh: Boolean, val noMore:Boolean) :
        MessageListState

    data class Error(val refresh: Boolean) : MessageListState

    data class MsgRead(val msgModel: MsgModel, val position: Int) : MessageListState


}
