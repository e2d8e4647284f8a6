/*
 * Intents for the reply screen: send a reply to a user on a post, or load its replies.
 */
package app.discuss

import app.mvi.UiIntent

sealed interface ReplyEvent : UiIntent{

    /**
     * 回复评论
     */
    data class CommentReply(val postId: String,val acceptUserId: String,val content: String):ReplyEvent{
    }

    /**
     * 评论结果
     */
    data class ReplyList(val commentSuccess: Boolean = false,val refresh:Boolean,val postId: String):ReplyEvent
}
