/*
 * UI states for comments: a loaded page with refresh and no-more flags and optional score data, a
 * load error, a like flag at a position, and a posted-rating message.
 */
package app.state

import com.prinelio.learning.model.RatingScoreModel
import app.mvi.UiState

sealed interface CommentState : UiState {
    data class Success(
        val list: List<Any>,
        val isRefresh: Boolean,
        val isNoMore: Boolean,
        val data: RatingScoreModel?
    ) : CommentState

    data class Error(val isRefresh: Boolean) : CommentState
    data class UpdateCommentItem(val isLiked: Boolean, val modelPosition: Int) : CommentState
    data class PostRatingSuccess(val msg: String): CommentState
}
