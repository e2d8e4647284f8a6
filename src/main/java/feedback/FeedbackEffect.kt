package feedback

import app.mvi.UiAction

sealed class FeedbackEffect : UiAction {
    object Empty : FeedbackEffect()

    /**
     * Data-class equality includes the callback lambda, so two Confirms rarely compare equal.
     */
    data class Confirm(
        val id: String,
        val message: String,
        val callback: (String) -> Unit
    ) : FeedbackEffect()
}
