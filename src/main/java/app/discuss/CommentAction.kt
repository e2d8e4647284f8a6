/*
 * Lists the intents the comment screen sends, from loading the detail to posting, replying and
 * paging comments.
 */
package app.discuss

import java.io.File
import app.mvi.UiIntent

/**
 * Sealed, so a when over these intents is exhaustive without an else branch.
 */
sealed interface CommentAction : UiIntent {

    // 初始化状态
    object CommentInitial : CommentAction

    // 请求数据
    data class CourseDiscussDetail(
        val showLoading: Boolean
    ) : CommentAction

    // 提交评论
    data class Comment(
        val content: String?,
        val picList: List<File>?//  上传的图片
    ) : CommentAction

    // 回复评论
    data class CommentReply(
        val postId: String,
        val acceptUserId: String,
        val content: String
    ) : CommentAction

    // 刷新数据列表
    data class CommentList(
        val refresh: Boolean
    ) : CommentAction
}
