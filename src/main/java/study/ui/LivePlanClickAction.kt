/*
 * Opens the live plan screen for a mixed-list Course by its teachingClassId. CourseItemComposable
 * attaches it as each row's live button action.
 */
package study.ui

import android.content.Context
import com.prinelio.learning.model.xinwei.StudyListModel.Record.Course
import com.prinelio.learning.ui.live.LivePlanActivity

/**
 * 直播按钮点击事件
 */
internal class LivePlanClickAction(
    private val context: Context,
    private val course: Course
) : () -> Unit {
    override fun invoke() {
        LivePlanActivity.start(context, course.teachingClassId)
    }
}
