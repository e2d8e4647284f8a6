/*
 * Sealed UiState outcomes carrying either a label string with its DCTopicModel list or a DocModel
 * to add.
 */
package app.model.action

import com.prinelio.learning.model.DCTopicModel
import com.prinelio.learning.model.DocModel
import app.mvi.UiState

sealed interface TopicAction: UiState {
    data class Label(val data: String, val labels: List<DCTopicModel>) : TopicAction
    data class AddDiscuss(val docModel: DocModel) : TopicAction
}
