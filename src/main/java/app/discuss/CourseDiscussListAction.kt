/*
 * Intents for a discussion list: a filtered load whose omitted filters default to empty strings or
 * zero, and toggling a post's collected status by id and list position.
 */
package app.discuss

import app.mvi.UiIntent

sealed interface CourseDiscussListAction : UiIntent {

    // 初始化状态
    object CourseDiscussListInitial : CourseDiscussListAction

    // 请求数据
    data class CourseDiscussList(
        val isRefresh: Boolean,
        val labelId: String = "",
        val keyword: String? = "",
        val type: String? = "",
        val queryRange: Int = 0
    ) : CourseDiscussListAction

    // 收藏或取消收藏帖子
    data class CollectOrCancelDiscuss(
        val id: String,
        val position: Int
    ) : CourseDiscussListAction
}
