/*
 * Renders one mixed-course row. For a non-null Course, it passes the course's fields and derived
 * flags to courseInfoContent, with the live-plan and course click actions attached. A null course
 * draws nothing.
 */
package study.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.prinelio.learning.model.xinwei.StudyListModel.Record.Course

/**
 * 课程项
 */
internal class CourseItemComposable(
    private val context: Context
) {
    @Composable
    fun renderCourseItem(scope: androidx.compose.foundation.lazy.LazyItemScope, course: Course?) {
        // Inside run, this is the Course, so both click actions capture the same course instance.
        course?.run {
            courseInfoContent(
                title = title,
                imageUrl = imageUrl,
                theClass = theClass,
                className = className,
                term = term,
                teacher = teacher,
                isTest = isTest(),
                isOfflineCourse = isOfflineCourse(),
                openFlag = openFlag,
                isLive = isLive(),
                learningCode = learningCode,
                onLiveClick = LivePlanClickAction(context, this),
                onClick = CourseClickAction(this, context)
            )
        }
    }
}
