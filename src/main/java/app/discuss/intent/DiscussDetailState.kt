/*
 * Sealed UiState set for a discussion detail screen: topic data, pages of comments, a collect
 * result, idle and failure.
 */
package app.discuss.intent

import com.prinelio.learning.model.CommentModel
import com.prinelio.learning.model.TopicModel
import app.mvi.UiState

sealed interface DiscussDetailState : UiState {

    /**
     * The topic may be null, so this state can carry only the loading flag.
     */
    data class DiscussDetailData(val bbsModel: TopicModel?, val showLoading: Boolean) :
        DiscussDetailState

    data class CommentsData(
        val commentModels: List<CommentModel>,
        val refresh: Boolean,
        val isNoMore: Boolean
    ) : DiscussDetailState

    data class CollectOrCancelSuccess(val collectFlag: Int) : DiscussDetailState
    object Idle : DiscussDetailState
    object Failed : DiscussDetailState
}
