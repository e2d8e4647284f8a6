/*
 * UiAction results: Empty carries nothing; Confirm carries an id, a message and a String callback.
 */
package feedback

import app.mvi.UiAction

sealed class FeedbackAction : UiAction {
    object Empty : FeedbackAction()

    data class Confirm(
        val id: String,
        val message: String,
        val callback: (String) -> Unit
    ) : FeedbackAction()
}
