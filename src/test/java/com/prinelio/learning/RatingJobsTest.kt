/*
 * Runs the assessment, course-rating and message screens as a signed-in student. Each case first
 * sets the backend's state through the API: enrolled resets both seeded assessments and enrols,
 * handedIn submits a full attempt, and unfinished starts one and leaves it open. It then opens
 * screens through open, which records each driver so closeScreens shuts it after the test. Checks
 * read both the shown texts and the backend, through waiting and unfinishedIds, so a screen that
 * only looks right but changed nothing fails. bridged reaches the same flows through the Flutter
 * channel instead of a native screen.
 */
package com.prinelio.learning

import app.bridge.FlutterEngineHolder
import app.bridge.FlutterToNativeApi
import app.data.AppServices
import com.google.gson.Gson
import com.prinelio.learning.model.params.RatingCenterParam
import com.prinelio.learning.model.params.StartKcpParam
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.clearIllogicalByEventId
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.player.ListVideoPlayer
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.prinelio.learning.ui.flutter.HomeworkFlutterActivity
import com.prinelio.learning.ui.message.MessageDetailActivity
import com.prinelio.learning.ui.message.SettingActivity
import com.prinelio.learning.ui.rating.AnswerDescriptionActivity
import com.prinelio.learning.ui.rating.AnswerLogicActivity
import com.prinelio.learning.ui.rating.AnswerNoLogicActivity
import com.prinelio.learning.ui.rating.AnswerResultActivity
import com.prinelio.learning.ui.rating.MyRatingActivity
import com.prinelio.learning.ui.rating.QuestionnaireInfoActivity
import com.prinelio.learning.ui.rating.RatingCenterActivity
import android.widget.TextView
import com.willy.ratingbar.BaseRatingBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Assessments (rating centre, questionnaire info, enrolment, answering, result, my ratings) and message screens, as a student. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RatingJobsTest {
    /**
     * A getter, so each use reads the provider current after signIn.
     */
    private val api get() = AppServices.ApiProvider.api

    /** The body the backend answered, or null. */
    private fun <T> NetworkResult<MixResult<T>>.body(): MixResult<T>? = (this as? NetworkResult.Success)?.responseBody

    @Before fun student() { signIn() }

    /**
     * JUnit builds a new test object per test, so this list only ever holds the current test's
     * drivers.
     */
    private val drivers = ArrayList<AppDriver>()

    /** Closes the screens the test started: an answer screen left open would take the next test's answer sheets. */
    @After fun closeScreens() = drivers.forEach { it.close() }

    /**
     * The driver is added before start runs, so closeScreens closes it even when starting fails.
     */
    private fun open(cls: Class<out android.app.Activity>, extras: Map<String, Any?> = emptyMap()) = AppDriver().also { drivers += it }.start(cls, extras)

    /**
     * Waits up to 20 idle rounds before reading, so texts loaded asynchronously are included.
     */
    private fun AppDriver.shown(): List<String> = waitIdle(20).texts()

    /** The student's attempts waiting to be done, as the backend keeps them. */
    private fun waiting() = runBlocking { api.getWaitTests(RatingCenterParam(null, null, 1)).body()?.resultData?.records.orEmpty().map { it.eventId } }

    /** The student has enrolled in exactly these assessments (no attempts besides, none kept on the device). */
    private fun enrolled(vararg ids: String) = runBlocking {
        // Resets both seeded events: clearIllogicalByEventId drops what the device keeps for the
        // event and deleteTest removes it on the backend. Every test then starts from the same
        // state whatever ran before.
        listOf("ev1", "ev2").forEach { clearIllogicalByEventId(it); api.deleteTest(it) }
        // A refused enrolment fails the test here instead of in a later, less clear assertion.
        ids.forEach { assertTrue(api.addKCP(it).body()!!.isSuccess()) }
    }

    /** A fresh attempt at ev1 handed in with both required answers; its myEventId. */
    private fun handedIn(): String {
        // Called with no ids, it only resets.
        enrolled()
        return runBlocking {
            // Fetching the sheet with entranceType 0 starts an attempt; its myEventId ties the
            // answers to that attempt.
            val sheet = api.getTestList(StartKcpParam(entranceType = 0, eventId = "ev1")).body()!!.resultData!!
            // Answers both questions (eq1 with eo1, eq2 with eo3). The result screens expect a
            // total of 10 from these choices.
            val answers = listOf("eq1" to "eo1", "eq2" to "eo3").map { (q, o) -> TestAnswerParam(o, sheet.myEventId!!, questionId = q, questionType = 100) }
            assertTrue(api.submitTest("ev1", 1, 1, answers).body()!!.isSuccess())
            sheet.myEventId!!
        }
    }

    /** A fresh attempt at [eventId] left unfinished on the backend, the student's only one. */
    private fun unfinished(eventId: String) {
        enrolled()
        // Fetching the sheet alone opens an attempt; nothing is submitted, so it stays unfinished.
        runBlocking { api.getTestList(StartKcpParam(entranceType = 0, eventId = eventId)).body()!!.resultData!! }
    }

    /** The answer screen of a fresh attempt at ev1, started from its detail's start button. */
    private fun answerSheet(): AppDriver {
        enrolled()
        val app = open(QuestionnaireInfoActivity::class.java, mapOf("id" to "ev1", "entranceType" to 0))
        app.shown()
        // Button texts come from the activity's string resources, so the test follows whatever the
        // resource currently says.
        return app.click(app.activity.getString(R.string.answer)).apply { shown() }
    }

    /**
     * Counting these records shows whether a screen started an attempt (one), reused one (still
     * one) or finished it (none).
     */
    private fun unfinishedIds(eventId: String) = runBlocking { api.getUnfinishedEvent().body()!!.resultData!!.filter { it.eventId == eventId }.map { it.id } }

    @Test fun myRatingsListWaitingAssessmentsAndFilterByCategory() {
        enrolled("ev1", "ev2")
        val app = open(MyRatingActivity::class.java)
        app.shown().let { assertTrue(it.toString(), "职业兴趣测评" in it && "编程能力测评" in it && "全部测评" in it) }
        // llScreening opens the category filter, and a category followed by a subcategory narrows
        // the list to assessments of that kind.
        app.click("llScreening").click("能力测评").click("编程能力")
        app.shown().let { assertTrue(it.toString(), "编程能力测评" in it && "职业兴趣测评" !in it && "编程能力" in it) }
    }

    /** The filter text over the pages opens the category filter, which filters the page shown. */
    @Test fun myRatingsFilterTextFiltersTheShownPage() {
        enrolled("ev1", "ev2")
        val app = open(MyRatingActivity::class.java)
        app.shown()
        // Same result as the previous case, but reached through tvTest instead of llScreening.
        app.click("tvTest").click("能力测评").click("编程能力")
        app.shown().let { assertTrue(it.toString(), "编程能力测评" in it && "职业兴趣测评" !in it) }
    }

    @Test fun myRatingsOpenAWaitingAssessment() {
        enrolled("ev1", "ev2")
        val app = open(MyRatingActivity::class.java)
        app.shown()
        app.click("tvWrite")
        assertTrue(app.activity is QuestionnaireInfoActivity)
        app.shown().let { assertTrue(it.toString(), it.any { t -> "了解你的职业兴趣方向" in t }) }
    }

    @Test fun myRatingsListFinishedAssessmentsAndOpenTheResult() {
        handedIn()
        val app = open(MyRatingActivity::class.java)
        app.shown()
        // Switches to the finished tab. The only finished attempt is the one handedIn made, so its
        // result shows the total of 10.
        app.click("已测评").waitIdle(20)
        app.click("tvLookResult")
        assertTrue(app.activity is AnswerResultActivity)
        app.shown().let { assertTrue(it.toString(), it.any { t -> "你的总分为 10 分" in t }) }
    }

    /** The rating box of course c1 (the student learns it), opened from its 评价 tab, with [content] and four stars. */
    private fun ratingBox(content: String): AppDriver {
        val app = open(CourseDetailActivity::class.java, mapOf("courseId" to "c1")).waitIdle(20)
        app.click("评价").waitIdle(20)
        app.click("btnPostRating").type("et", content)
        (app.viewById("ratingBar") as BaseRatingBar).rating = 4f
        return app.click("btnPost").waitIdle(20)
    }

    @Test fun postingACourseRatingStoresItAndListsIt() {
        // The nanoTime suffix makes the text unique, so finding it proves this run's post was
        // listed, not an earlier one.
        val text = "课程安排合理，收获很多 ${System.nanoTime()}"
        val texts = ratingBox(text).texts()
        assertTrue(texts.toString(), text in texts)
    }

    @Test fun aRatingShorterThanFiveCharactersIsNotPosted() {
        // A lambda, so the backend's rating total is read once before posting and once after.
        val total = { runBlocking { api.courseRatingPoint("c1").body()!!.resultData!!.total } }
        val before = total()
        val app = ratingBox("很好")
        assertEquals(app.activity.getString(R.string.label_tv_rating_error), (app.viewById("tvError") as TextView).text.toString())
        // Two characters is below the five-character minimum: the error text shows and the backend
        // total is unchanged.
        assertEquals(before, total())
    }

    @Test fun aFreeCourseWithTwoClassesEnrolsInTheClassChosenInThePicker() {
        val app = open(CourseDetailActivity::class.java, mapOf("courseId" to "c5")).waitIdle(20)
        app.click("btn").waitIdle(10)
        // Picks the class taught by 吴老师 in the picker and confirms before enrolling.
        app.click("吴老师").click("tvConfirm")
        app.click("tvOk").waitIdle(20)
        val paid = runBlocking { api.courseDetailTeacherDetail("c5").data.teachingClassList!!.filter { it.isPaid() }.map { it.teachingClassId } }
        // Only tc6, the class picked, becomes paid, and the button then offers studying.
        assertEquals(listOf("tc6"), paid)
        assertEquals(app.activity.getString(R.string.to_study), (app.viewById("btn") as TextView).text.toString())
    }

    @Test fun ratingCenterListsAssessmentsAndOpensOne() {
        val app = open(RatingCenterActivity::class.java)
        val texts = app.shown()
        assertTrue(texts.toString(), "职业兴趣测评" in texts && "编程能力测评" in texts)
        app.click("职业兴趣测评")
        assertTrue(app.activity is QuestionnaireInfoActivity)
        app.shown().let { assertTrue(it.toString(), it.any { t -> "了解你的职业兴趣方向" in t }) }
    }

    @Test fun enrolStoresTheAssessmentAsWaiting() {
        // Removing ev1 first means the assertion can only pass through the sign-up click.
        runBlocking { api.deleteTest("ev1") }
        val app = open(QuestionnaireInfoActivity::class.java, mapOf("id" to "ev1", "entranceType" to 0))
        app.shown()
        app.click(app.activity.getString(R.string.label_btn_signup)).waitIdle(10)
        assertTrue(waiting().toString(), "ev1" in waiting())
    }

    @Test fun startingAnUntimedAssessmentOpensTheAnswerScreenAndStartsAnAttempt() {
        val app = answerSheet()
        assertTrue(app.activity is AnswerNoLogicActivity)
        val texts = app.texts()
        assertTrue(texts.toString(), "职业兴趣测评" in texts && texts.any { "(单选题) 你更喜欢哪类工作？" in it } && texts.any { "(单选题) 空闲时你通常会？" in it })
        // Filtering to option letters and option texts keeps their shown order, so this checks
        // that each question's two options appear as A and B in sequence.
        assertEquals(texts.toString(), listOf("A.", "与人沟通", "B.", "动手制作", "A.", "参加聚会", "B.", "研究新工具"),
            texts.filter { it.matches(Regex("[AB]\\.")) || it in listOf("与人沟通", "动手制作", "参加聚会", "研究新工具") })
        assertTrue("an option without a video shows no player", app.views().none { it is ListVideoPlayer })
        // Starting from the detail created exactly one attempt, because enrolled had cleared the
        // earlier ones.
        assertEquals(1, unfinishedIds("ev1").size)
    }

    @Test fun handingInWithARequiredQuestionUnansweredKeepsTheSheetOpen() {
        // Only the first question is answered, so handing in is refused with a toast and the
        // attempt stays open.
        val app = answerSheet().click("与人沟通").click("tvSubmit")
        assertTrue(app.activity is AnswerNoLogicActivity)
        assertEquals(app.activity.getString(R.string.required_questions_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(1, unfinishedIds("ev1").size)
    }

    @Test fun answeringEveryQuestionAndHandingInShowsTheScoreAndItsAnalysis() {
        val app = answerSheet().click("与人沟通").click("参加聚会")
        app.click(app.activity.getString(R.string.submit_questionnaire))
        assertTrue(app.activity.javaClass.name, app.activity is AnswerResultActivity)
        val texts = app.shown()
        assertTrue(texts.toString(), texts.any { "你的总分为 10 分" in it } && "社会型：10分" in texts && texts.any { "适合教育、咨询类工作" in it })
        // After a full hand-in the attempt is finished, so no unfinished record remains.
        assertTrue(unfinishedIds("ev1").isEmpty())
    }

    @Test fun testingAgainFromTheResultStartsAFreshAttempt() {
        val done = handedIn()
        val app = open(AnswerResultActivity::class.java, mapOf("eventId" to "ev1", "myEventId" to done, "entranceType" to 0))
        app.shown()
        app.click(app.activity.getString(R.string.label_btn_test_again)).shown()
        assertTrue(app.activity is AnswerNoLogicActivity)
        assertTrue(app.texts().toString(), "与人沟通" in app.texts())
        val running = unfinishedIds("ev1")
        assertEquals(1, running.size)
        // Testing again leaves exactly one open attempt, and its id differs from the handed-in
        // one.
        assertNotEquals(done, running[0])
    }

    @Test fun startingATimedStepByStepAssessmentShowsItsDescriptionThenItsFirstQuestion() {
        enrolled()
        val app = open(QuestionnaireInfoActivity::class.java, mapOf("id" to "ev2", "entranceType" to 0))
        app.shown()
        val start = app.activity.getString(R.string.answer)
        // For ev2, the start text is clicked twice before the description screen is expected.
        app.click(start).click(start).shown()
        assertTrue(app.activity.javaClass.name, app.activity is AnswerDescriptionActivity)
        assertTrue(app.texts().toString(), "编程能力测评" in app.texts())
        // The description screen's tvStartAnswer leads to AnswerLogicActivity with the first
        // question.
        app.click("tvStartAnswer").shown()
        assertTrue(app.activity is AnswerLogicActivity)
        assertTrue(app.texts().toString(), app.texts().any { "下列哪个关键字定义类？" in it } && "class" in app.texts())
    }

    @Test fun theRatingCentreOffersToContinueAnUnfinishedAttempt() {
        unfinished("ev2")
        val app = open(RatingCenterActivity::class.java)
        app.shown()
        // Continuing reopens the existing attempt, so the unfinished count stays at one.
        app.click("继续答题").shown()
        assertTrue(app.activity.javaClass.name, app.activity is AnswerLogicActivity)
        assertTrue(app.texts().toString(), app.texts().any { "下列哪个关键字定义类？" in it } && "class" in app.texts())
        assertEquals(1, unfinishedIds("ev2").size)
    }

    @Test fun myRatingsHandsInAnUnfinishedAttemptAndShowsItsResult() {
        unfinished("ev2")
        val app = open(MyRatingActivity::class.java)
        app.shown()
        // Handing in an attempt with no answers gives a total of 0 and finishes it.
        app.click("提交问卷").shown()
        assertTrue(app.activity.javaClass.name, app.activity is AnswerResultActivity)
        assertTrue(app.texts().toString(), app.texts().any { "你的总分为 0 分" in it })
        assertTrue(unfinishedIds("ev2").isEmpty())
    }

    /** A Flutter page hands the student's unfinished attempt at [eventId] (its check/event record) to the bridge's [route]. */
    private fun bridged(route: String, eventId: String): AppDriver {
        unfinished(eventId)
        // single() fails unless the student has exactly one unfinished record for the event.
        val record = runBlocking { api.getUnfinishedEvent().body()!!.resultData!!.single { it.eventId == eventId } }
        val app = open(HomeworkFlutterActivity::class.java)
        // The record is sent as JSON next to the route, the two arguments toNavController takes.
        // The reply is ignored here; the screen that opens is what gets checked.
        FlutterEngineHolder.engine!!.dartExecutor.handleMessageFromDart("dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.toNavController",
            FlutterToNativeApi.codec.encodeMessage(listOf(route, Gson().toJson(record)))) {}
        return app.apply { shown() }
    }

    @Test fun theFlutterMyRatingsPageContinuesAnUnfinishedStepByStepAttempt() {
        val app = bridged("kcpContinueAnswer", "ev2")
        assertTrue(app.activity.javaClass.name, app.activity is AnswerLogicActivity)
        assertTrue(app.texts().toString(), app.texts().any { "下列哪个关键字定义类？" in it } && "class" in app.texts())
        assertEquals(1, unfinishedIds("ev2").size)
    }

    @Test fun theFlutterMyRatingsPageHandsInAnUnfinishedAttemptAndShowsItsResult() {
        // The route name is used exactly as the bridge spells it.
        val app = bridged("kcpSumbitAnswer", "ev2")
        assertTrue(app.activity.javaClass.name, app.activity is AnswerResultActivity)
        assertTrue(app.texts().toString(), app.texts().any { "你的总分为 0 分" in it })
        assertTrue(unfinishedIds("ev2").isEmpty())
    }

    @Test fun timedAssessmentShowsItsLimitInMinutes() {
        val texts = open(QuestionnaireInfoActivity::class.java, mapOf("id" to "ev2", "entranceType" to 0)).shown()
        // ev2 is timed at 10 minutes and holds 2 questions.
        assertTrue(texts.toString(), texts.any { "限时" in it && "10分钟" in it } && "本问卷共2题" in texts)
    }

    @Test fun submittedAssessmentShowsItsResult() {
        val run = handedIn()
        val app = open(AnswerResultActivity::class.java, mapOf("eventId" to "ev1", "myEventId" to run, "entranceType" to 0))
        val texts = app.shown()
        assertTrue(texts.toString(), texts.any { "你的总分为 10 分" in it })
    }

    @Test fun messageSettingsLoadForTheUser() {
        val app = open(SettingActivity::class.java)
        val texts = app.shown()
        assertTrue(texts.toString(), app.activity.getString(R.string.system_notice) in texts)
    }

    @Test fun messageDetailShowsTheMessage() {
        val texts = open(MessageDetailActivity::class.java,
            mapOf("title" to "课程通知", "courseName" to "Java 程序设计", "content" to "第二章已开放", "parameter" to null)).shown()
        assertTrue(texts.toString(), "Java 程序设计" in texts && texts.any { "第二章已开放" in it })
    }

    @Test fun handingInWithoutRequiredAnswersIsRefused() = runBlocking {
        val sheet = api.getTestList(StartKcpParam(entranceType = 0, eventId = "ev1")).body()!!.resultData!!
        // Only eq1 is answered, so a required answer is missing.
        val one = listOf(TestAnswerParam("eo1", sheet.myEventId!!, questionId = "eq1", questionType = 1))
        // A missing body counts as refused, just like a body that reports failure.
        assertFalse(api.submitTest("ev1", 1, 1, one).body()?.isSuccess() == true)
        // The refused hand-in leaves the attempt open on the backend.
        assertEquals(1, api.getUnfinishedEvent().body()!!.resultData!!.count { it.eventId == "ev1" })
    }
}
