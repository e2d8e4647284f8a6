/*
 * Decides what tapping a mixed-list course does: it opens the offline class screen, refuses tests
 * with a toast, opens the teaching screen, or shows one of two toasts based on openFlag. The
 * branches are tried in order, so the first matching rule wins.
 */
package study.ui

import android.content.Context
import com.prinelio.learning.R
import com.prinelio.learning.model.xinwei.StudyListModel.Record.Course
import com.prinelio.learning.ui.classInfo.OfflineClassActivity
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import toast.ToastUtils

/**
 * 课程项点击事件
 */
internal class CourseClickAction(
    private val course: Course,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        when {
            // This is checked before isTest, so a course that is both offline and a test opens the
            // offline screen.
            course.isOfflineCourse() -> {
                OfflineClassActivity.start(context, course.classId, 1)
            }
            course.isTest() -> {
                ToastUtils.showToast("暂不支持考试\n请在PC端完成")
            }
            // A null openFlag counts as open, the same as 1.
            course.openFlag == null || course.openFlag == 1 -> {
                // A null learningCode is passed on as an empty string.
                TeachingActivity.openLearning(
                    context,
                    course.teachingClassId,
                    course.learningCode
                        ?: ""
                )
            }
            // By this point openFlag is neither null nor 1. For example, 2 shows
            // course_inexistence, while 0 falls through to the else branch.
            course.openFlag == null || course.openFlag != 0 -> {
                ToastUtils.showToast(R.string.course_inexistence)
            }
            else -> {
                ToastUtils.showToast(R.string.no_open_course_tips)
            }
        }
    }
}
