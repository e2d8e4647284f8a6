/*
 * Sealed UI action type; QuestionResult carries course, item and topic id strings.
 */
package app.brasano

import app.mvi.UiAction

sealed class QuestionActionBase : UiAction {
    data class QuestionResult(
        val courseId: String,
        val itemId: String,
        val topicIds: String
    ) : QuestionActionBase()
}
