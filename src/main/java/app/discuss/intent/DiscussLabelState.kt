/*
 * States of the add-discussion screen: Idle before any result, the loaded topic labels, or the
 * added DocModel.
 */
package app.discuss.intent

import com.prinelio.learning.model.DCTopicModel
import com.prinelio.learning.model.DocModel
import app.mvi.UiState

sealed interface DiscussLabelState : UiState {
    object Idle : DiscussLabelState

    data class Label(val labels: List<DCTopicModel>) : DiscussLabelState

    data class AddDiscuss(val docModel: DocModel) : DiscussLabelState
}
