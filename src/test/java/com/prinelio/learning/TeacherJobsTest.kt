package com.prinelio.learning

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.prinelio.learning.model.teacher.CourseModel
import com.prinelio.learning.model.teacher.TeachingCourseModel
import com.prinelio.learning.ui.teacher.ClassDetailActivity
import com.prinelio.learning.ui.teacher.bbs.PostingActivity
import com.prinelio.learning.ui.teacher.homework.review.ReviewHomeworkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The teacher screens, opened as their callers open them (nothing in the student app does), signed in as the teacher. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class TeacherJobsTest {
    private val ctx: Context get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun teacher() = signIn("teacher", "Teacher123").let { }

    /** Lets the app start [how] from the application context, then follows the activity it started. */
    private fun open(how: (Context) -> Unit): AppDriver = AppDriver().also { how(ctx) }.waitIdle(30)

    private fun classDetail() = open {
        it.startActivity(Intent(it, ClassDetailActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("course", TeachingCourseModel("JAVA101", "c1", "Java 程序设计", "2024 春"))
            .putExtra("class", CourseModel("c1", "Java 程序设计", "tc1", null, "Java 2024 春季 1 班", "2024 春", null, "JAVA101", code = 1)))
    }

    private fun AppDriver.shows(text: String, rounds: Int = 30): AppDriver {
        repeat(rounds / 10) { if (text !in texts()) waitIdle(10) }
        assertTrue(screen().joinToString("\n"), text in texts())
        return this
    }

    @Test fun classDetailShowsTheClassAndItsHomework() {
        classDetail().shows("Java 2024 春季 1 班").click("作业").shows("第一章作业").shows("第一章实践作业")
    }

    @Test fun questionnaireTabListsTheCourseQuestionnaires() {
        classDetail().click("问卷").shows("课程满意度问卷")
    }

    @Test fun rosterTabListsEnrolledStudents() {
        val app = classDetail().click("花名册").shows("王小明")
        assertFalse("李小红" in app.texts())
    }

    @Test fun reviewListsWaitingAndMissingHandIns() {
        open { ReviewHomeworkActivity.start(it, "c1", "hw2", "第二章作业") }.shows("共1份作业等待批改").shows("李小红").shows("共1份作业未提交")
    }

    @Test fun postingRefusesAShortTitle() {
        open { PostingActivity.start(it, "JAVA101") }.type("etPostTitle", "a").click("tvPublish")
        assertEquals("标题不能少于2字符", ShadowToast.getTextOfLatestToast())
    }
}
