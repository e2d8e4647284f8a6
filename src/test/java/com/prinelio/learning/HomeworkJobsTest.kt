/*
 * Tests course c1's homework, self-tests, questionnaires and course questions. Each screen is
 * opened with courseId c1 already in its extras, either directly or through TeachingActivity with
 * a router name. The shows helper waits for wanted texts by screenshotting before each idle wait,
 * so Compose state changed between frames gets drawn, and tries up to eight rounds before
 * asserting. Each driver opened is kept and closed after the test. Some tests first submit answers
 * through the teaching API so a report or detail screen has data, and several switch to a second
 * account.
 */
package com.prinelio.learning

import com.prinelio.learning.ui.learn.homework.OpenHomeworkActivity
import com.prinelio.learning.ui.learn.homework.list.HomeworkListActivity
import com.prinelio.learning.ui.learn.homework.programming.ProgrammingResultActivity
import com.prinelio.learning.ui.learn.homework.result.OpenHomeworkResultActivity
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import app.data.AppServices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Homework, self-tests, questionnaires and questions (Q&A) of course c1, as a signed-in student reaches them. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeworkJobsTest {
    /**
     * Every driver open has started in the current test, closed in closeScreens.
     */
    private val drivers = ArrayList<AppDriver>()

    @Before fun student() = signIn()

    /** A screen left running (a refresh spinner's endless frames) would keep the next test's screens from drawing. */
    @After fun closeScreens() = drivers.forEach { it.close() }

    /**
     * courseId c1 comes first in mapOf, so a caller's extra with the same key replaces it, since
     * the last duplicate key wins.
     */
    private fun open(cls: Class<out android.app.Activity>, vararg extras: Pair<String, Any?>) =
        AppDriver().also { drivers += it }.start(cls, mapOf("courseId" to "c1", *extras)).waitIdle(30)

    /**
     * TeachingActivity shows the screen that router names, for example selfTest or doHomework.
     */
    private fun teaching(router: String, vararg extras: Pair<String, Any?>) =
        open(TeachingActivity::class.java, "router" to router, *extras)

    /** Waits (a few drawn frames) until every wanted text is on the screen. */
    private fun AppDriver.shows(vararg want: String): AppDriver {
        // Keeps the last texts read for the failure message.
        var texts = emptyList<String>()
        repeat(8) {
            // Under Robolectric a Compose screen shows state that changed between frames only once drawn.
            screenshot(java.io.File("target/screenshots/HomeworkJobsTest.png"))
            texts = waitIdle(3).texts()
            // Substring match: each wanted text only has to be contained in some entry. The loop
            // returns as soon as all are found, so a ready screen costs one round.
            if (want.all { w -> texts.any { w in it } }) return this
        }
        // After eight rounds without success, asserts text by text, so the message names the first
        // missing one beside the last texts read.
        for (w in want) assertTrue("$w not in $texts", texts.any { w in it })
        return this
    }

    @Test fun homeworkListShowsTheCourseHomework() {
        // The homework list must show both of c1's homework titles.
        open(HomeworkListActivity::class.java).shows("第一章作业", "第一章实践作业")
    }

    @Test fun homeworkListTabFiltersByState() {
        signIn("learner", "Learner123")
        // Tab 未完成 must hold 第一章作业 but no entry containing 第一章实践作业; tab 未批阅 must hold the reverse.
        // The last check is an exact-entry lookup.
        val app = open(HomeworkListActivity::class.java).click("未完成").shows("第一章作业")
        assertFalse(app.texts().toString(), app.texts().any { "第一章实践作业" in it })
        app.click("未批阅").shows("第一章实践作业")
        assertFalse(app.texts().toString(), "第一章作业" in app.texts())
    }

    /**
     * Opens hw2 and waits until its question and the submit button show.
     */
    private fun openPracticeHomework() =
        open(OpenHomeworkActivity::class.java, "homeworkId" to "hw2", "title" to "第一章实践作业").shows("写出并运行 HelloWorld 程序", "提交答案")

    @Test fun submittingHomeworkOpensItsResultWithTheAnswer() {
        // A typed answer must lead to the result screen, and that screen must show it.
        val app = openPracticeHomework().type("etContent", "用 javac 编译后运行").click("提交答案").waitIdle(30)
        assertTrue(app.activity.javaClass.name, app.activity is OpenHomeworkResultActivity)
        app.shows("用 javac 编译后运行")
    }

    @Test fun homeworkWithABlankAnswerIsNotSubmitted() {
        // With no answer typed, the homework screen must stay in front after the tap.
        val app = openPracticeHomework().click("提交答案")
        assertTrue(app.activity is OpenHomeworkActivity)
    }

    /** Without camera access (not granted here), taking a photo to attach tells the student to grant it. */
    @Test fun attachingAPhotoWithoutCameraAccessAsksForIt() {
        // 上传附件 opens the attachment choices, and rlCamara is taken as the camera row.
        openPracticeHomework().click("上传附件").click("rlCamara")
        assertEquals("请授予相机权限", ShadowToast.getTextOfLatestToast()?.toString())
    }

    @Test fun singleChoiceQuestionKeepsOneTickedOption() {
        // The tap on 去答题 opens the questions. After A and then B are tapped, exactly one CheckBox,
        // B, must be checked.
        val app = open(OpenHomeworkActivity::class.java, "homeworkId" to "hw1", "title" to "第一章作业").shows("完成全部题目后提交。")
            .click("去答题").shows("一、选择题（单选）").click("A").click("B").waitIdle(3)
        val ticked = app.views().filterIsInstance<android.widget.CheckBox>().filter { it.isChecked }.map { it.text.toString() }
        assertEquals(listOf("B"), ticked)
    }

    @Test fun homeworkResultShowsTheSubmittedAnswer() {
        signIn("learner", "Learner123")
        // The result of hw2 must show the submitted Hello World answer.
        open(OpenHomeworkResultActivity::class.java, "homeworkId" to "hw2").shows("Hello World")
    }

    /** Starts question-bank homework hw1 and ticks the answers of its three pages (single, multiple choice, true/false) but page [skip]. */
    private fun AppDriver.answerHw1(skip: Int = -1): AppDriver {
        // Starts hw1 and waits for its first question.
        click("开始答题").shows("Java 程序的入口方法是？", "A. main")
        // Each page's options are ticked unless the page index equals skip. On pages 0 and 1, 下一题
        // is tapped and the driver waits for an option of the next page: C. boolean, then B. 错误.
        // With the default skip of -1, every page is answered.
        listOf(listOf("A. main"), listOf("A. int", "C. boolean"), listOf("A. 正确")).forEachIndexed { page, ticks ->
            if (page != skip) ticks.forEach { click(it) }
            if (page < 2) click("下一题").shows(if (page == 0) "C. boolean" else "B. 错误")
        }
        return this
    }

    @Test fun handingInQuestionBankHomeworkShowsItsScoreReport() {
        // From the list's 去答题, answering all three pages must give a report with 100分.
        open(HomeworkListActivity::class.java).click("去答题").shows("开始答题").answerHw1().click("提交答案")
            .shows("成绩报告", "本次成绩：", "100分")
    }

    @Test fun handingInWithAnUnansweredQuestionIsRefused() {
        signIn("learner", "Learner123")
        // Page index 1, the second question, is left blank. The refusal text is searched in every
        // window, and no report may appear.
        val app = teaching("doHomework", "homeworkId" to "hw1", "title" to "第一章作业").shows("开始答题").answerHw1(skip = 1).click("提交答案")
        assertTrue(app.windows().flatten().any { it is android.widget.TextView && "第2题还未作答" in it.text })
        assertFalse("成绩报告" in app.texts())
    }

    @Test fun programmingResultShowsTheHomework() {
        // hw3's result screen must offer both 查看答案 and 再做一次.
        open(ProgrammingResultActivity::class.java, "homeworkId" to "hw3", "isExpire" to false).shows("查看答案", "再做一次")
    }

    @Test fun homeworkReportBeforeHandingInFailsToLoad() {
        signIn("learner", "Learner123")
        // For this account the hw1 report must show 加载失败.
        teaching("homeworkReport", "homeworkId" to "hw1").shows("加载失败")
    }

    @Test fun selfTestReportShowsTheSubmittedTest() {
        teaching("selfTestQuestion", "testId" to "t1", "title" to "第一章自测").shows("第一章自测")
        // t1's answers are submitted through the API after the test screen has been shown, so the
        // report has a submitted test to load.
        runBlocking { AppServices.ApiProvider.teachingApi.commitTesting("c1", "t1", """{"tq1":"B","tq2":"A"}""") }
        val texts = teaching("selfTestReport", "testId" to "t1").shows("int 类型占几个字节？").texts()
        assertFalse(texts.toString(), "加载失败" in texts)
    }

    @Test fun questionnaireDetailShowsTheSubmittedAnswers() {
        signIn("learner", "Learner123")
        // Answers to q1 are submitted through the API first, so the detail has answers to show and
        // must not fail to load.
        runBlocking { AppServices.ApiProvider.teachingApi.commitDoQuestionnaire("c1", "q1", """{"qq1":"A","qq2":"A|B","qq3":"多些练习"}""") }
        val texts = teaching("questionnaireDetail", "tpId" to "q1", "title" to "课程满意度问卷").shows("你对课程内容是否满意？").texts()
        assertFalse(texts.toString(), "加载失败" in texts)
    }

    @Test fun selfTestListShowsTheCourseTestsAndStartsOne() {
        signIn("learner", "Learner123")
        teaching("selfTest").shows("第一章自测", "20分钟").click("开始答题").shows("int 类型占几个字节？", "19:5")  // the countdown starts at the test's 20 minutes, whatever the machine's zone
    }

    @Test fun selfTestShowsItsQuestions() {
        // The self-test screen must show t1's question.
        teaching("selfTestQuestion", "testId" to "t1", "title" to "第一章自测").shows("int 类型占几个字节？")
    }

    @Test fun questionnaireListShowsTheCourseQuestionnairesAndOpensOne() {
        // Opening the questionnaire from the list must show its first question.
        teaching("questionnaire").shows("课程满意度问卷").click("开始答题").shows("你对课程内容是否满意？")
    }

    @Test fun courseQuestionsListAndOpenTheDetail() {
        // Tapping a question in the course Q&A list must show its title and the teacher's answer.
        teaching("explain").shows("课程答疑", "安装时不知道选哪个。").click("安装时不知道选哪个。")
            .shows("JDK 和 JRE 有什么区别？", "李老师：JDK 包含 JRE 和开发工具")
    }

    @Test fun doQuestionnaireShowsItsQuestions() {
        // doQuestionnaire on q1 must show its first question.
        teaching("doQuestionnaire", "tpId" to "q1", "title" to "课程满意度问卷").shows("你对课程内容是否满意？")
    }
}
