/*
 * Discussion intents, each tagged with a learningCode: a label string, or a DocModel to add.
 */
package app.model.action

import com.prinelio.learning.model.DocModel
import app.mvi.UiIntent

sealed interface DiscussAction: UiIntent{
    data class Label(val data: String, val learningCode: String) : DiscussAction
    data class AddDiscuss(val docModel: DocModel, val learningCode: String) : DiscussAction
}
