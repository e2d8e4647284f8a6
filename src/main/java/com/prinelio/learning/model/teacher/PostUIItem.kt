/*
 * Sealed set of four item kinds that make up a post: header, body content, comment-count header
 * and comment. Because the class is sealed, a `when` over PostUIItem can be exhaustive without an
 * else branch.
 */
package com.prinelio.learning.model.teacher

sealed class PostUIItem {

    data class PostContent(
            val content: String = "",
            val imgList: List<String> = emptyList()
    ): PostUIItem()

    /**
     * The count is kept as a String, so any formatting is done before the item is built.
     */
    data class PostCommentHeader(
            val count: String
    ): PostUIItem()

    /**
     * The overrides of isTop and isEssence satisfy properties declared by IPostItem, so a header
     * can also be handled through that interface.
     */
    data class PostHeader(
            val title: String = "",
            override val isTop: Boolean = false,
            override val isEssence: Boolean = false,
            val headerUrl: String = "",
            val name: String = "",
            val isStudent: Boolean = false,
            val postTime: String = "",
            val isCollect: Boolean = false,
            val collectCount: Int = 0
    ): PostUIItem(), IPostItem
    /**
     * Each comment can hold replies of the same type, so a reply list can nest to any depth.
     */
    data class PostComment(
            val time: String = "",
            val content: String = "",
            val headImg: String = "",
            val imgList: List<String> = emptyList(),
            val isTeacherReply: Boolean = false,
            val replyList: List<PostComment> = emptyList()
    ): PostUIItem()
}
