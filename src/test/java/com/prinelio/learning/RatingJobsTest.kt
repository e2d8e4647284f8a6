package com.prinelio.learning

import app.data.AppServices
import com.prinelio.learning.model.params.RatingCenterParam
import com.prinelio.learning.model.params.StartKcpParam
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.prinelio.learning.ui.message.MessageDetailActivity
import com.prinelio.learning.ui.message.SettingActivity
import com.prinelio.learning.ui.rating.AnswerNoLogicActivity
import com.prinelio.learning.ui.rating.AnswerResultActivity
import com.prinelio.learning.ui.rating.MyRatingActivity
import com.prinelio.learning.ui.rating.QuestionnaireInfoActivity
import com.prinelio.learning.ui.rating.RatingCenterActivity
import android.view.View
import android.widget.TextView
import com.willy.ratingbar.BaseRatingBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Assessments (rating centre, questionnaire info, enrolment, answering, result, my ratings) and message screens, as a student. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RatingJobsTest {
    private val api get() = AppServices.ApiProvider.api

    /** The body the backend answered, or null. */
    private fun <T> NetworkResult<MixResult<T>>.body(): MixResult<T>? = (this as? NetworkResult.Success)?.responseBody

    @Before fun student() { signIn() }

    private fun AppDriver.shown(): List<String> = waitIdle(20).texts()

    /** The student's attempts waiting to be done, as the backend keeps them. */
    private fun waiting() = runBlocking { api.getWaitTests(RatingCenterParam(null, null, 1)).body()?.resultData?.records.orEmpty().map { it.eventId } }

    /** The shown views of every window (popups last). */
    private fun AppDriver.popup(): List<View> = windowViews().filter { it.isShown }

    /** Clicks the row of the shown popup that shows [text]. */
    private fun AppDriver.popupClick(text: String): AppDriver {
        var v: View? = popup().last { it is TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        return waitIdle(10)
    }

    /** Clicks the view of the shown popup with that id name. */
    private fun AppDriver.popupClickId(name: String) = apply {
        popup().last { it.id == activity.resources.getIdentifier(name, "id", activity.packageName) }.performClick()
    }.waitIdle(10)

    /** The student has enrolled in exactly these assessments (no attempts besides). */
    private fun enrolled(vararg ids: String) = runBlocking {
        listOf("ev1", "ev2").forEach { api.deleteTest(it) }
        ids.forEach { assertTrue(api.addKCP(it).body()!!.isSuccess()) }
    }

    @Test fun myRatingsListWaitingAssessmentsAndFilterByCategory() {
        enrolled("ev1", "ev2")
        val app = AppDriver().start(MyRatingActivity::class.java)
        app.shown().let { assertTrue(it.toString(), "职业兴趣测评" in it && "编程能力测评" in it && "全部测评" in it) }
        app.click("llScreening").popupClick("能力测评").popupClick("编程能力")
        app.shown().let { assertTrue(it.toString(), "编程能力测评" in it && "职业兴趣测评" !in it && "编程能力" in it) }
    }

    @Test fun myRatingsOpenAWaitingAssessment() {
        enrolled("ev1", "ev2")
        val app = AppDriver().start(MyRatingActivity::class.java)
        app.shown()
        app.click("tvWrite")
        assertTrue(app.activity is QuestionnaireInfoActivity)
        app.shown().let { assertTrue(it.toString(), it.any { t -> "了解你的职业兴趣方向" in t }) }
    }

    @Test fun myRatingsListFinishedAssessmentsAndOpenTheResult() {
        enrolled()
        runBlocking {
            val sheet = api.getTestList(StartKcpParam(entranceType = 0, eventId = "ev1")).body()!!.resultData!!
            val answers = listOf("eq1" to "eo1", "eq2" to "eo3").map { (q, o) -> TestAnswerParam(o, sheet.myEventId!!, questionId = q, questionType = 1) }
            assertTrue(api.submitTest("ev1", 1, 1, answers).body()!!.isSuccess())
        }
        val app = AppDriver().start(MyRatingActivity::class.java)
        app.shown()
        app.click("已测评").waitIdle(20)
        app.click("tvLookResult")
        assertTrue(app.activity is AnswerResultActivity)
        app.shown().let { assertTrue(it.toString(), it.any { t -> "你的总分为 10 分" in t }) }
    }

    /** The rating box of course c1 (the student learns it), opened from its 评价 tab, with [content] and four stars. */
    private fun ratingBox(content: String): AppDriver {
        val app = AppDriver().start(CourseDetailActivity::class.java, mapOf("courseId" to "c1")).waitIdle(20)
        app.click("评价").waitIdle(20)
        app.click("btnPostRating").type("et", content)
        (app.viewById("ratingBar") as BaseRatingBar).rating = 4f
        return app.click("btnPost").waitIdle(20)
    }

    @Test fun postingACourseRatingStoresItAndListsIt() {
        val text = "课程安排合理，收获很多 ${System.nanoTime()}"
        val texts = ratingBox(text).texts()
        assertTrue(texts.toString(), text in texts)
    }

    @Test fun aRatingShorterThanFiveCharactersIsNotPosted() {
        val total = { runBlocking { api.courseRatingPoint("c1").body()!!.resultData!!.total } }
        val before = total()
        val app = ratingBox("很好")
        assertEquals(app.activity.getString(R.string.label_tv_rating_error), (app.viewById("tvError") as TextView).text.toString())
        assertEquals(before, total())
    }

    @Test fun aFreeCourseWithTwoClassesEnrolsInTheClassChosenInThePicker() {
        val app = AppDriver().start(CourseDetailActivity::class.java, mapOf("courseId" to "c5")).waitIdle(20)
        app.click("btn").waitIdle(10)
        app.popupClick("吴老师").popupClickId("tvConfirm")
        app.click("tvOk").waitIdle(20)
        val paid = runBlocking { api.courseDetailTeacherDetail("c5").data.teachingClassList!!.filter { it.isPaid() }.map { it.teachingClassId } }
        assertEquals(listOf("tc6"), paid)
        assertEquals(app.activity.getString(R.string.to_study), (app.viewById("btn") as TextView).text.toString())
    }

    @Test fun ratingCenterListsAssessmentsAndOpensOne() {
        val app = AppDriver().start(RatingCenterActivity::class.java)
        val texts = app.shown()
        assertTrue(texts.toString(), "职业兴趣测评" in texts && "编程能力测评" in texts)
        app.click("职业兴趣测评")
        assertTrue(app.activity is QuestionnaireInfoActivity)
        app.shown().let { assertTrue(it.toString(), it.any { t -> "了解你的职业兴趣方向" in t }) }
    }

    @Test fun enrolStoresTheAssessmentAsWaiting() {
        runBlocking { api.deleteTest("ev1") }
        val app = AppDriver().start(QuestionnaireInfoActivity::class.java, mapOf("id" to "ev1", "entranceType" to 0))
        app.shown()
        app.click("tvAddRating").waitIdle(10)
        assertTrue(waiting().toString(), "ev1" in waiting())
    }

    @Test fun startingAnUntimedAssessmentOpensTheAnswerScreenAndStartsAnAttempt() {
        val app = AppDriver().start(QuestionnaireInfoActivity::class.java, mapOf("id" to "ev1", "entranceType" to 0))
        app.shown()
        app.click("tvStartWriting")
        assertTrue(app.activity is AnswerNoLogicActivity)
        assertTrue(app.shown().toString(), "职业兴趣测评" in app.texts())
        assertTrue(app.texts().toString(), app.texts().any { "你更喜欢哪类工作？" in it })
        assertTrue(runBlocking { api.getUnfinishedEvent().body()!!.resultData!!.any { it.eventId == "ev1" } })
    }

    @Test fun timedAssessmentShowsItsLimitInMinutes() {
        val texts = AppDriver().start(QuestionnaireInfoActivity::class.java, mapOf("id" to "ev2", "entranceType" to 0)).shown()
        assertTrue(texts.toString(), texts.any { "限时" in it && "10分钟" in it } && "本问卷共2题" in texts)
    }

    @Test fun submittedAssessmentShowsItsResult() {
        val run = runBlocking {
            val sheet = api.getTestList(StartKcpParam(entranceType = 0, eventId = "ev1")).body()!!.resultData!!
            val answers = listOf("eq1" to "eo1", "eq2" to "eo3").map { (q, o) -> TestAnswerParam(o, sheet.myEventId!!, questionId = q, questionType = 1) }
            assertTrue(api.submitTest("ev1", 1, 1, answers).body()!!.isSuccess())
            sheet.myEventId
        }
        val app = AppDriver().start(AnswerResultActivity::class.java, mapOf("eventId" to "ev1", "myEventId" to run, "entranceType" to 0))
        val texts = app.shown()
        assertTrue(texts.toString(), texts.any { "你的总分为 10 分" in it })
    }

    @Test fun messageSettingsLoadForTheUser() {
        val app = AppDriver().start(SettingActivity::class.java)
        val texts = app.shown()
        assertTrue(texts.toString(), app.activity.getString(R.string.system_notice) in texts)
    }

    @Test fun messageDetailShowsTheMessage() {
        val texts = AppDriver().start(MessageDetailActivity::class.java,
            mapOf("title" to "课程通知", "courseName" to "Java 程序设计", "content" to "第二章已开放", "parameter" to null)).shown()
        assertTrue(texts.toString(), "Java 程序设计" in texts && texts.any { "第二章已开放" in it })
    }

    @Test fun handingInWithoutRequiredAnswersIsRefused() = runBlocking {
        val sheet = api.getTestList(StartKcpParam(entranceType = 0, eventId = "ev1")).body()!!.resultData!!
        val one = listOf(TestAnswerParam("eo1", sheet.myEventId!!, questionId = "eq1", questionType = 1))
        assertFalse(api.submitTest("ev1", 1, 1, one).body()?.isSuccess() == true)
        assertEquals(1, api.getUnfinishedEvent().body()!!.resultData!!.count { it.eventId == "ev1" })
    }
}
