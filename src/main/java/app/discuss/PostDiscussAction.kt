/*
 * Intents for publishing a post with optional images; the post's content is a var, so it can
 * change after the intent is built.
 */
package app.discuss

import java.io.File
import app.mvi.UiIntent

sealed interface PostDiscussAction : UiIntent {

    // 初始化状态
    object PostDiscussInitial : PostDiscussAction

    // 发布帖子
    data class PostDiscuss(
        val title: String,
        val labelId: String,
        var content: String,
        val isCallTeacher: Boolean,
        val picList: List<File>? //  上传的图片
    ) : PostDiscussAction
}
