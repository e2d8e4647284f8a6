/*
 * Holds postId, acceptUserId and content, all required; only isFirst is nullable and defaults to
 * 0.
 */
package com.prinelio.learning.model.params

data class CommentReplyParam(
    val postId: String,
    val acceptUserId : String,
    val content:String,
    val isFirst:Int? = 0
)
