/*
 * Result states for the reply list; success and error both carry the request's refresh flag.
 */
package app.discuss.intent

import com.prinelio.learning.model.PostReplyList
import app.mvi.UiState

sealed class ReplyListResult : UiState {
    data class ReplyList(
        val refresh: Boolean,
        val noMoreData: Boolean,
        val list: List<PostReplyList>,
        val total: Int
    ) : ReplyListResult()

    data class Error(val refresh: Boolean) : ReplyListResult()
}
