/*
 * Intents for a discussion's detail screen: load the discussion, page its comments, or collect and
 * uncollect it by id and list position.
 */
package app.discuss.intent

import app.mvi.UiIntent

sealed interface CommentIntent : UiIntent {
    data class DiscussDetail(
        val id: String,
        val showLoading: Boolean,
        val learningCode: String,
    ) : CommentIntent

    data class CommentList(
        val id: String,
        val refresh: Boolean,
        val learningCode: String,
    ) : CommentIntent

    data class CollectOrCancelDiscuss(val id: String, val position: Int, val collectFlag: Int?) : CommentIntent

}
