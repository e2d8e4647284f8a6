/*
 * Declares the one intent that asks for a post's reply list, with a refresh flag.
 */
package app.discuss.intent

import app.mvi.UiIntent

sealed class ReplyListIntent : UiIntent {
    data class ReplyList(val refresh: Boolean, val postId: String, val learningCode: String) : ReplyListIntent()
}
