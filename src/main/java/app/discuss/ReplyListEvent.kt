/*
 * UI states for a reply list: idle, a loaded page with paging flags and total, or a failed load.
 */
package app.discuss

import com.prinelio.learning.model.PostReplyList
import app.mvi.UiState

sealed interface ReplyListEvent : UiState {

    object Idle : ReplyListEvent

    data class ReplyList(val commentSuccess: Boolean = false,val refresh:Boolean,val noMoreData:Boolean,val list: List<PostReplyList>,val total:Int):ReplyListEvent
    data class Error(val refresh:Boolean) : ReplyListEvent
}
