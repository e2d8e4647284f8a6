/*
 * Defines the two UI states a discussion screen can receive: a page of course discussion posts, or
 * a list of labels.
 */
package app.discuss

import com.prinelio.learning.model.BBSModel
import com.prinelio.learning.model.LabelModel
import app.mvi.UiState

sealed interface DiscussState : UiState {
    data class CourseDiscussList(
        val isRefresh: Boolean,
        val moreData: Boolean,
        val discussList: List<BBSModel>
    ) : DiscussState

    data class LabelList(
        val labelList: List<LabelModel>
    ) : DiscussState
}
