/*
 * Intents for adding a discussion: load topic labels for a learning code, or submit a DocModel
 * under one.
 */
package app.discuss.intent

import com.prinelio.learning.model.DocModel
import app.mvi.UiIntent

sealed interface AddDiscussIntent : UiIntent {
    data class Label(val learningCode: String) : AddDiscussIntent

    data class AddDiscuss(
        val docModel: DocModel,
        val learningCode: String,
    ) : AddDiscussIntent
}
