/*
 * Bundles comment identifiers, content and paging; ids and content default to empty strings,
 * pageNum to 1, pageSize to 15.
 */
package com.prinelio.learning.model.params

data class CommentParam(
    val topicId: String? = "",
    val postId: String? = "",
    val postReplyId: String? = "",
    val content:String? = "",
    val pageNum: Int? = 1,
    val pageSize: Int = 15
)
