package com.prinelio.learning

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.common.GsonProvider
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.model.teacher.CourseModel
import com.prinelio.learning.model.teacher.KnowledgePointModel
import com.prinelio.learning.model.teacher.QuestionModel
import com.prinelio.learning.model.teacher.TeachingCourseModel
import com.prinelio.learning.ui.teacher.ClassDetailActivity
import com.prinelio.learning.ui.teacher.classManagement.ClassManagementActivity
import com.prinelio.learning.ui.teacher.bbs.BBSSearchActivity
import com.prinelio.learning.ui.teacher.bbs.BBSSquareActivity
import com.prinelio.learning.ui.teacher.bbs.PostDetailActivity
import com.prinelio.learning.ui.teacher.exam.ExamDetailActivity
import com.prinelio.learning.ui.teacher.exam.ReviewExamActivity
import com.prinelio.learning.ui.teacher.homework.review.RatingResultActivity
import com.prinelio.learning.ui.teacher.homework.review.ReviewHomeworkActivity
import com.prinelio.learning.ui.teacher.homework.review.ReviewHomeworkV2Activity
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The teacher's review screens, opened as their callers open them, signed in as the teacher: grading and rejecting a
 * hand-in, the forum (square, posting, commenting), a questionnaire's results and an exam paper's answers.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class TeacherReviewJobsTest {
    @Before fun teacher() = signIn("teacher", "Teacher123").let { }

    /** The class hub, as TeacherJobsTest opens it. */
    private fun classDetail() = open {
        it.startActivity(Intent(it, ClassDetailActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("course", TeachingCourseModel("JAVA101", "c1", "Java 程序设计", "2024 春"))
            .putExtra("class", CourseModel("c1", "Java 程序设计", "tc1", null, "Java 2024 春季 1 班", "2024 春", null, "JAVA101", code = 1)))
    }

    /** Opens learner's waiting hand-in of [homework] (hw5 is graded, hw6 rejected: the backend outlives the test) for grading. */
    private fun review(homework: String = "hw5") = open { ReviewHomeworkActivity.start(it, "c1", homework, "课堂练习") }.shows("李小红")
        .click("btnToReview").shows("开始批阅").click("btnStartReview")

    /** The hand-ins of [homework] on one tab (0 waiting, 1 rejected, 2 graded), as the review list loads them. */
    private fun tab(homework: String, status: Int) =
        runBlocking { NetworkModule.Holder.api.getReviewHomeworkList("c1", homework, "$status", 1).data!!.records!! }

    /** A mark above the question's maximum is refused; the hand-in is then graded. */
    @Test fun gradingAHandInRecordsTheScore() {
        val app = review().type("etSore", "120")
        assertEquals("超过最大分值", ShadowToast.getTextOfLatestToast())
        app.type("etSore", "85").click("btnFinishReview")
        app.click("tvOk").waitIdle(10)
        assertTrue(app.activity is RatingResultActivity)
        val graded = tab("hw5", 2).single()
        assertEquals("李小红" to "85", graded.userName to graded.score?.substringBefore('.'))
        // the graded hand-in's score report
        open { ReviewHomeworkActivity.start(it, "c1", "hw5", "课堂练习") }.click("rlReviewed").shows("85")
    }

    @Test fun finishingWithAnUnmarkedQuestionIsRefused() {
        review("hw2").click("btnFinishReview")
        assertEquals("还有未评分的题目", ShadowToast.getTextOfLatestToast())
    }

    @Test fun rejectingAHandInSendsItBack() {
        // a reject whose comment is only a space asks for a comment again
        val app = review("hw6").click("tvReject").type("et", " ").click("tvOk")
        assertEquals("请输入评语", ShadowToast.getTextOfLatestToast())
        app.click("tvReject").type("et", "请补充运行截图").click("tvOk")
        app.click("tvOk").waitIdle(10)
        assertEquals("李小红", tab("hw6", 1).single().userName)
    }

    /** v2 review: a waiting hand-in (with an unmarked subjective answer) opens for grading with its questions and the student's name. */
    @Test fun reviewV2OpensAHandInWithItsQuestionsAndTheStudentsName() {
        val app = open { ReviewHomeworkV2Activity.start(it, "tc1", "hw2", "第一章实践作业") }.shows("李小红").click("btnToReview")
            .click("btnStartReview").shows("描述你的运行过程")
        // a hand-in opens for review whoever handed it in first (the student hands hw2 in when HomeworkJobsTest runs first)
        assertTrue(app.texts().toString(), "(李小红)" in app.texts() || "(王小明)" in app.texts())
    }

    /** The class hub's forum page has its title bar (back, title, publish); the detail of a pinned topic draws its tag. */
    @Test fun classHubForumOpensAPinnedTopic() {
        val app = open { ClassManagementActivity.start(it, "tc1") }.shows("班级论坛").click("班级论坛").shows("班级讨论")
        assertTrue(app.viewById("ivBack") != null && app.viewById("tvPublish")!!.isEnabled)
        app.click("tvToSquare").click("环境变量配置不生效").shows("配置 PATH 后命令行仍找不到 javac。")
        app.screenshot(File.createTempFile("topic", ".png")).delete()
    }

    @Test fun forumSquareListsTheClassTopics() {
        classDetail().click("讨论区").click("tvToSquare").shows("环境变量配置不生效")
    }

    /** A second search shows the topics of its own keyword, not those of the first. */
    @Test fun forumSearchShowsTheTopicsOfEachKeyword() {
        fun AppDriver.search(key: String) =
            type("etSearch", key).also { (it.viewById("etSearch") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEND) }.waitIdle(20)
        val app = open { BBSSearchActivity.start(it, "JAVA101", "c1") }.search("环境变量").shows("环境变量配置不生效")
        app.search("没有这个话题")
        assertFalse(app.texts().toString(), "环境变量配置不生效" in app.texts())
    }

    /** The search screen comes back after a rotation (its history page re-created) and still searches. */
    @Test fun forumSearchSearchesAfterARotation() {
        val app = open { BBSSearchActivity.start(it, "JAVA101", "c1") }.recreate().type("etSearch", "环境变量")
        // the field has the focus, as when the user taps it to type
        (app.viewById("etSearch") as EditText).apply { requestFocus() }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        app.waitIdle(20).shows("环境变量配置不生效")
    }

    @Test fun postingPublishesATopic() {
        val app = open { BBSSquareActivity.start(it, "JAVA101", "c1") }.click("ivEdit").type("etPostTitle", "期中复习安排")
            .type("etPostContent", "下周复习前三章。").click("llSelectTopic").waitIdle(10).click("tvConfirm").click("tvPublish")
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        app.waitIdle(20).shows("期中复习安排")
    }

    @Config(qualifiers = "w360dp-h2400dp")
    @Test fun commentingOnAPostShowsTheComment() {
        val app = open { PostDetailActivity.startActivity(it, "tp1", 0, "JAVA101") }.shows("环境变量配置不生效").click("tvReplay")
        app.type("etComment", "老师：重新打开命令行再试。").click("btnPublish").waitIdle(10).shows("老师：重新打开命令行再试。")
    }

    /** The comment page (the detail's comment icon) sends the typed text; the detail shows it on return. */
    @Config(qualifiers = "w360dp-h2400dp")
    @Test fun commentPageSendsTheComment() {
        open { PostDetailActivity.startActivity(it, "tp1", 0, "JAVA101") }.shows("环境变量配置不生效").click("ivComment")
            .type("etPostContent", "老师：检查 JAVA_HOME。").click("tvPublish").waitIdle(20).shows("老师：检查 JAVA_HOME。")
    }

    @Test fun anEmptyCommentIsNotSent() {
        open { PostDetailActivity.startActivity(it, "tp1", 0, "JAVA101") }.shows("环境变量配置不生效").click("btnPublish")
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())
    }

    @Config(qualifiers = "w360dp-h2400dp")
    @Test fun replyingToACommentShowsTheReply() {
        val app = open { PostDetailActivity.startActivity(it, "tp1", 0, "JAVA101") }.click("配置后需要重新打开命令行窗口。")
        app.type("etComment", "老师补充：记得重开终端。").click("btnPublish").waitIdle(10)
        // the detail shows a comment's first two replies only, and other test classes reply to this comment too
        val comments = runBlocking { NetworkModule.Holder.api.getComments(CommentParam(topicId = "tp1", pageNum = 1), "JAVA101").data!!.records!! }
        assertTrue(comments.single { it.id == "po1" }.postReplylist!!.any { it.content == "老师补充：记得重开终端。" })
    }

    @Test fun questionnaireDetailShowsTheAnswers() {
        val app = classDetail().click("问卷").shows("课程满意度问卷").click("课程满意度问卷").waitIdle(20)
        app.shows("你对课程内容是否满意？").shows("共有1人参与问卷")
        app.click("btnNext").click("btnNext").shows("希望多一些编程练习。")
    }

    @Test fun examPaperShowsItsQuestions() {
        open { ExamDetailActivity.start(it, "hw1") }.shows("第一章作业").shows("答题时间：60分钟").shows("Java 程序的入口方法是？").shows("A main")
    }

    /** Gson reads the question-bank questions: each class has one field named score, the one callers read. */
    @Test fun questionBankQuestionsParseWithTheirScore() {
        val q = GsonProvider.gson.fromJson("""{"tsiId":"q1","title":"入口方法？","type":"danxuan","score":"5"}""", QuestionModel::class.java)
        val p = GsonProvider.gson.fromJson("""{"id":"q2","questionScore":"4","score":"4"}""", KnowledgePointModel.PaperQuestion::class.java)
        assertEquals("5" to "4", q.score to p.score)
    }

    @Test fun examAnswersListWaitingAndMissingPapers() {
        // the student hands hw2 in when HomeworkJobsTest runs first (the backend outlives a test class)
        val app = open { ReviewExamActivity.start(it, "tc1", "hw2", "第一章实践作业") }.shows("李小红").shows("份试卷未提交")
        assertTrue(app.texts().toString(), "共1份试卷等待批改" in app.texts() && "共1份试卷未提交" in app.texts() ||
            "共2份试卷等待批改" in app.texts() && "共0份试卷未提交" in app.texts())
    }
}
