/*
 * States a discussion detail screen renders: an initial marker, the loaded post model and a page
 * of comments.
 */
package app.discuss

import com.prinelio.learning.model.BBSModel
import com.prinelio.learning.model.CommentModel
import app.mvi.UiState

sealed interface CourseDiscussDetailState : UiState {
    // 初始化状态
    object CourseDiscussDetailInitial : CourseDiscussDetailState

    /**
     * bbsModel is nullable, so renderers must handle a missing post.
     */
    data class CourseDiscussDetail(
        val showLoading: Boolean,
        val bbsModel: BBSModel?
    ) : CourseDiscussDetailState

    data class CommentsData(
        val commentModels: List<CommentModel>?,
        val refresh: Boolean,
        val isNoMore: Boolean
    ) : CourseDiscussDetailState
}
