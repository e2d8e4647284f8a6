/*
 * Lists the intents a course screen can send: save a check-in for an item, or refresh homework by
 * course id and homework id.
 */
package app.course.state

import app.mvi.UiIntent
import com.prinelio.learning.model.teaching.Item

sealed interface CourseEvent : UiIntent {
    /**
     * 保存签到
     */
    data class SaveCheckRecord(
        val courseId: String,
        val item: Item
    ) : CourseEvent

    /**
     * 刷新作业信息
     */
    data class RefreshItem(
        val courseId: String,
        val homeworkId: String
    ) : CourseEvent
}
