/*
 * Closed set of UiIntent values; only StartWriting carries data, its logic flag.
 */
package app.learning.event

import app.mvi.UiIntent

sealed interface FeedbackIntent : UiIntent {
    object Open : FeedbackIntent
    object Dismiss : FeedbackIntent
    data class StartWriting(val logic: Boolean) : FeedbackIntent
    object Load : FeedbackIntent
}
