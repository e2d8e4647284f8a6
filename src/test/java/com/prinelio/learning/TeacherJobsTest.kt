/*
 * Drives the teacher screens end to end under Robolectric, signing in as the teacher before each
 * test and opening each screen through the intent or static start helper its callers use. Each
 * test chains calls on one AppDriver, then compares the shown texts, toasts or views of an id with
 * the fixed data of course c1 and teaching class tc1. Tests that publish, draw or rename write to
 * the backend, so they read the result back through NetworkModule.Holder.api and undo the change
 * in a finally block. This keeps titles unique and names unchanged for later runs.
 */
package com.prinelio.learning

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.calravex.UserSession
import app.event.AppEvent
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.teacher.CourseModel
import com.prinelio.learning.model.teacher.TeachingCourseModel
import com.prinelio.learning.model.teacher.UpdateClassNameParam
import com.prinelio.learning.ui.teacher.ClassDetailActivity
import com.prinelio.learning.ui.teacher.add.AddCourseActivity
import com.prinelio.learning.ui.teacher.classManagement.ClassManagement2Activity
import com.prinelio.learning.ui.teacher.classManagement.ClassManagementActivity
import com.prinelio.learning.ui.teacher.classManagement.roster.RosterActivity
import com.prinelio.learning.ui.teacher.bbs.PostingActivity
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.ui.teacher.homework.edit.EditHomeworkActivity
import com.prinelio.learning.ui.teacher.homework.edit.EditHomeworkIntent
import com.prinelio.learning.ui.teacher.homework.random.RandomQuestionActivity
import com.prinelio.learning.ui.teacher.homework.review.ReviewHomeworkActivity
import com.prinelio.learning.ui.teacher.offline.CoursewareDetailActivity
import com.prinelio.learning.ui.teacher.roster.PersonalStatisticsActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import network.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The teacher screens, opened as their callers open them (nothing in the student app does), signed in as the teacher. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class TeacherJobsTest {
    /**
     * A getter, so each read fetches the current test application from ApplicationProvider instead
     * of caching one when the test instance is built.
     */
    private val ctx: Context get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun teacher() = signIn("teacher", "Teacher123").let { }

    /**
     * Builds the course and class models from [n] and [code]: the defaults give class c1 of
     * JAVA101, while n = 2 with PY201 gives c2 and tc2, the class the offline-tab test expects to
     * be empty.
     */
    private fun classDetail(n: Int = 1, code: String = "JAVA101") = open {
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context handed in by open is
        // not an Activity, which Android refuses without the flag.
        it.startActivity(Intent(it, ClassDetailActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("course", TeachingCourseModel(code, "c$n", "Java 程序设计", "2024 春"))
            .putExtra("class", CourseModel("c$n", "Java 程序设计", "tc$n", null, "Java 2024 春季 $n 班", "2024 春", null, code, code = 1)))
    }

    /** The texts of the views with that id name. */
    private fun AppDriver.idTexts(name: String): List<String> =
        views().filter { it.id == activity.resources.getIdentifier(name, "id", activity.packageName) }.map { (it as TextView).text.toString() }

    /**
     * Drops the last window that windows() returns, flattens the views of the others and keeps
     * only TextView texts; the roster filter test looks for its popup's options among these.
     */
    private fun AppDriver.popupTexts() = windows().dropLast(1).flatten().mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * The class name is checked first, then the 作业 tab must list both homework titles of c1.
     */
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
        // A one-character title makes the publish click stop at the minimum-length check; the
        // toast text is the only outcome checked.
        open { PostingActivity.start(it, "JAVA101") }.type("etPostTitle", "a").click("tvPublish")
        assertEquals("标题不能少于2字符", ShadowToast.getTextOfLatestToast())
    }

    @Test fun progressTabCountsTheCourseContent() {
        // The video row is checked first, then idTexts reads the tvItemCount views in screen
        // order, so the expected list follows that order with one entry per content type.
        val app = classDetail().shows("视频 2")
        // homework, notices, text, questionnaires, self-tests, materials, documents of course c1
        assertEquals(listOf("6", "1", "1", "1", "1", "1", "1"), app.idTexts("tvItemCount"))
    }

    @Test fun progressVideoRowListsTheVideosByChapter() {
        classDetail().shows("视频 2").click("rlTop").shows("共2个视频").shows("第二章 面向对象").click("第一章 Java 入门").shows("1.1 开发环境").shows("课程导学")
    }

    @Test fun offlineTabListsTheSessionsAndOpensAReportAndItsCourseware() {
        // Each click goes one level deeper: the session row, its report, then its courseware page.
        classDetail().click("线下").shows("第 1 次课 环境搭建").click("第 1 次课 环境搭建").shows("环境搭建").click("环境搭建").shows("第2页")
    }

    @Test fun coursewareOfASessionNoLongerThereShowsTheLoadError() {
        // ci9 is a session the course no longer has, so the courseware screen must show the shared
        // error label instead of pages.
        open { CoursewareDetailActivity.start(it, "cw1", "ci9") }.shows(ctx.getString(R.string.label_tv_error))
    }

    @Test fun offlineTabOfAClassWithNoOfflineSessionsIsEmpty() {
        classDetail(2, "PY201").click("线下").shows("暂无数据")
    }

    @Test fun rosterFilterOffersTheStudentsSchools() {
        val app = classDetail().click("花名册").shows("王小明").click("tvFilter").waitIdle(10)
        // The popup's texts are the assertion message, so a failure shows what the filter did
        // offer.
        assertTrue(app.popupTexts().toString(), "示例大学" in app.popupTexts())
    }

    @Test fun rosterSearchFindsByNameAndOpensTheStudentsStatistics() {
        val app = classDetail().click("花名册").shows("王小明").click("ivSearch").shows("王小明")
        // Types the key and fires IME_ACTION_SEARCH on the field itself, as the keyboard's search
        // key would, then waits for the results.
        fun search(key: String) = app.type("etSearch", key).also { (it.viewById("etSearch") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH) }.waitIdle(20)
        search("李").shows("暂无数据")
        search("王").shows("王小明").click("王小明").shows("学校：示例大学").shows("视频完成数")
    }

    @Test fun classHubRosterRowOpensTheStudentsStatistics() {
        open { RosterActivity.start(it, "tc1", "", "c1") }.shows("王小明").click("王小明").shows("学校：示例大学").shows("视频完成数")
    }

    @Test fun personalStatisticsCountWhatTheStudentDidInTheCourse() {
        val app = open { PersonalStatisticsActivity.start(it, "c1", "u1002", "李小红", "learner", "", "0", "", "", "", "") }.shows("笔记数")
        // Finds the label among the screen's texts and returns the text just before it, so each
        // number must sit before its label; a missing label gives index -1 and reads index -2,
        // which throws.
        fun count(label: String) = app.texts().let { it[it.indexOf(label) - 1] }
        // learner wrote note n1, topics tp1 and tp2 (a courseware discussion) and handed in hw2, hw5 and hw6 of course c1
        assertEquals(listOf("1", "2", "3", "0"), listOf(count("笔记数"), count("讨论参与数"), count("作业完成数"), count("视频完成数")))
    }

    @Test fun addCourseRefusesNoNameBlankNameAndNoCover() {
        // Commit is pressed three times with better input each time; each toast names the first
        // check that fails: no name, a blank name, then no cover.
        val app = open { it.startActivity(Intent(it, AddCourseActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }.click("tvCommit")
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast())
        // Three spaces are not empty but are blank, so they get past the first check and must hit
        // the all-spaces one.
        app.type("etCourseName", "   ").click("tvCommit")
        assertEquals("课程名称不能全为空格", ShadowToast.getTextOfLatestToast())
        app.type("etCourseName", "Kotlin 入门").click("tvCommit")
        assertEquals("请添加课程封面", ShadowToast.getTextOfLatestToast())
    }

    @Test fun addCourseUploadsTheNameAndCover() {
        val app = open { it.startActivity(Intent(it, AddCourseActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .type("etCourseName", "Kotlin 入门").click("llAddPic")
        // Writes a real 8x8 PNG into the cache dir so the picked Uri points at a file the screen
        // can decode and upload.
        val cover = File(ctx.cacheDir, "cover.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Answers the image-pick intent that the llAddPic click started; ShadowActivity matches
        // the action and Uri to that request and delivers the result to the screen.
        shadowOf(app.activity).receiveResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        app.waitIdle(10).click("tvCommit").waitIdle(20)
        assertEquals("课程添加成功", ShadowToast.getTextOfLatestToast())
        assertTrue(app.activity.isFinishing)
    }

    /**
     * Opens the class hub for teaching class tc1 and waits for its name, the start of every hub
     * test below.
     */
    private fun hub() = open { ClassManagementActivity.start(it, "tc1") }.shows("Java 2024 春季 1 班")

    @Test fun classHubCountsTheContentAndOpensTheStatistics() {
        val app = hub().shows("1人学习")
        // videos, homework, text, questionnaires, self-tests, materials, documents, links of course c1
        assertEquals(listOf("2", "6", "1", "1", "1", "1", "1", "1"), app.idTexts("tvCount"))
        app.click("学习统计").shows("选课人数：1人").shows("开课次数")
    }

    @Test fun classHubOpensTheSyllabus() {
        hub().click("课程大纲").shows("本课程讲解 Java 语言基础、面向对象与常用类库。").shows("1.1 开发环境")
    }

    @Test fun classHubSyllabusOpensARunningHomeworkAsValid() {
        hub().click("课程大纲").shows("1.2 练习").click("1.2 练习").click("作业：第一章作业").shows("有效状态：有效")
    }

    /** The syllabus loads again into the pages the pager restored when its screen is recreated (a rotation). */
    @Test fun classHubSyllabusShowsAgainAfterARotation() {
        hub().click("课程大纲").shows("1.1 开发环境").recreate().shows("1.1 开发环境")
    }

    /** The homework editor comes back after a rotation with its chapter picker's pages made, and picks a chapter again. */
    @Test fun homeworkEditorChapterPickerWorksAfterARotation() {
        // The editor is started from the hub's activity; the chapter picker is opened once before
        // recreate so its pages exist when the activity is torn down.
        hub().also { EditHomeworkActivity.start(it.activity, "c1") }.waitIdle(30).click("llChapter").shows("第一章 Java 入门")
            .recreate().click("llChapter").click("第一章 Java 入门").shows("1.2 练习")
    }

    @Test fun classHubSyllabusMaterialListsItsFiles() {
        hub().click("课程大纲").shows("1.1 开发环境").click("1.1 开发环境").click("资料：学习资料").shows("java-guide.txt")
    }

    @Test fun classHubOpensTheNotesAndOneNote() {
        hub().click("笔记").shows("第一章笔记").click("第一章笔记").waitIdle(20).shows("main 方法是程序入口。")
    }

    @Test fun classHubNotesRecommendedTabListsTheRecommendedNotes() {
        hub().click("笔记").shows("第一章笔记").click("推荐").shows("共有1个笔记").shows("第一章笔记")
    }

    /** Clicks the view [id] in the list row that shows [text]. */
    private fun AppDriver.clickInRow(text: String, id: Int) = apply {
        (views().first { it is TextView && it.text.toString() == text }.parent as View).findViewById<View>(id).performClick()
    }.waitIdle()

    /**
     * Sets the texts of the views with [id] in screen order; zip stops at the shorter side, so
     * extra fields keep their text and extra texts are ignored.
     */
    private fun AppDriver.fill(id: Int, vararg texts: String) = apply {
        views().filter { it.id == id }.zip(texts).forEach { (field, text) -> (field as EditText).setText(text) }
    }

    /** A homework's questions in the backend, as their ids and scores. */
    private fun questionsOf(homework: String) = runBlocking {
        // The cast throws if the call did not succeed and !! throws if the homework has no
        // question object, so a backend failure fails the test here.
        val qo = (NetworkModule.Holder.api.homeworkDetail("c1", homework) as NetworkResult.Success).responseBody.questionObj!!
        listOf(qo.danxuanList, qo.duoxuanList, qo.panduanList, qo.wendaList).flatMap { it.orEmpty() }.map { it.id to it.score.toDouble().toInt() }
    }

    /** The homework centre lists every homework of the course; one with no questions yet opens the question bank, whose picks
     *  are published into it with the scores set (and taken out again after). */
    @Test fun homeworkCentrePublishesQuestionBankPicksIntoAHomeworkWithoutQuestions() {
        // The picks are saved to the backend, so the finally block removes them whatever the
        // assertions do.
        try {
            val centre = hub().click("作业中心").shows("共有6个作业")
            assertEquals("其他", (centre.viewById("tvOther") as TextView).text.toString())
            // Two rows are ticked through their cb checkbox, found by question text, and the two
            // etSore fields get 60 and 40 in row order; questionsOf must read these back as hq1
            // and hq2.
            val app = centre.click("题库").shows("第二章 面向对象").click("第二章 面向对象").click("第二章作业")
                .shows("以下哪些是 Java 基本类型？").clickInRow("Java 程序的入口方法是？", R.id.cb).clickInRow("以下哪些是 Java 基本类型？", R.id.cb)
                .click("tvNextStep")
                .fill(R.id.etSore, "60", "40").click("tvPublish")
            app.click("tvOk").waitIdle(10)
            assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("hq1" to 60, "hq2" to 40), questionsOf("hw7"))
        } finally {
            // Overwrites the saved picks with an empty JSON array, leaving the homework without
            // questions for the next run.
            runBlocking { NetworkModule.Holder.api.saveQuestionBankQuestions("c1", "i212", "[]") }
        }
    }

    /** A random draw of one single, multiple and true/false question each saves a new homework of such drawn questions. */
    @Test fun randomDrawPublishesAHomeworkOfDrawnQuestions() {
        // The title is how the test finds the new homework afterwards; the other fields are passed
        // as they stand.
        val edit = EditHomeworkIntent.Edit("ch2", "s21", "随机练习", "2024-03-01 00:00:00", "2030-12-31 23:59:59", "1", "1", "0", "0")
        // started from a screen, as the homework editor starts it
        val app = hub().also { RandomQuestionActivity.launch(it.activity, edit, null, "c1") }.waitIdle(30).shows("可选3道")
            .fill(R.id.etQuestionCount, "1", "1", "1", "0").fill(R.id.etScore, "40", "40", "20", "0").click("tvNextStep")
        app.click("tvOk").waitIdle(10)
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        // Searches every chapter's list for the title; single throws if none or more than one
        // homework has it, which is why the finally block below removes the drawn homework.
        val drawn = runBlocking { NetworkModule.Holder.api.getHomeworkList("c1", "").data!! }.flatMap { it.homeworkList.orEmpty() }.single { it.title == "随机练习" }
        try {
            // fill gave counts 1, 1, 1, 0 and scores 40, 40, 20, 0 by row, so one question comes
            // from each of the first three rows, scoring 40 + 40 + 20 = 100.
            assertEquals(listOf("hq1" to 40, "hq2" to 40, "hq3" to 20), questionsOf(drawn.id))
        } finally {
            // Deletes the drawn homework by its itemId so its title is unique again for the next
            // run.
            runBlocking { NetworkModule.Holder.api.removeHomework("c1", drawn.itemId) }
        }
    }

    /** The knowledge-point picker of a random draw lists its "all" group, its groups and their points by name. */
    @Test fun randomDrawKnowledgePickerListsByName() {
        val edit = EditHomeworkIntent.Edit("ch2", "s21", "随机练习", "2024-03-01 00:00:00", "2030-12-31 23:59:59", "1", "1", "0", "0")
        val app = hub().also { RandomQuestionActivity.launch(it.activity, edit, null, "c1") }.waitIdle(30).shows("可选3道").click("layoutKnowledge")
        // Keeps the TextViews that are direct children of a RecyclerView in any window, so the
        // picker's rows are read in layout order with the all group first.
        val rows = app.windows().flatten().filter { it.parent is RecyclerView && it is TextView }.map { (it as TextView).text.toString() }
        assertEquals(listOf("全部", "Java 基础", "Java 平台", "程序结构", "数据类型", "运行环境"), rows)
    }

    /** Drawing a random homework's questions again names that homework to the homework lists, which refresh its row. */
    @Test fun randomRedrawOfAHomeworkNamesItToTheLists() {
        // A title of its own keeps this test's homework apart from the one the plain draw test
        // creates.
        val edit = EditHomeworkIntent.Edit("ch2", "s21", "随机重抽", "2024-03-01 00:00:00", "2030-12-31 23:59:59", "1", "1", "0", "0")
        val app = hub()
        // Launches a draw with fixed counts and scores, moves to the next step and confirms; an
        // Edit whose homeworkModel is set makes it a redraw of that homework.
        fun draw(edit: EditHomeworkIntent.Edit) = app.also { RandomQuestionActivity.launch(it.activity, edit, null, "c1") }.waitIdle(30).shows("可选3道")
            .fill(R.id.etQuestionCount, "1", "1", "1", "0").fill(R.id.etScore, "40", "40", "20", "0").click("tvNextStep").click("tvOk").waitIdle(10)
        draw(edit)
        val drawn = runBlocking { NetworkModule.Holder.api.getHomeworkList("c1", "").data!! }.flatMap { it.homeworkList.orEmpty() }.single { it.title == "随机重抽" }
        try {
            // The second draw carries the created homework, so the screen updates it and its toast
            // reads 修改成功 instead of 发布成功.
            draw(edit.copy(homeworkModel = drawn))
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
            // Stays null if no event arrives in time, which fails the equality check below.
            var named: String? = null
            runBlocking {
                // The observer is attached after the redraw, so named is only set if the bus hands
                // an already posted HomeworkIdEvent to a late observer; withTimeoutOrNull caps the
                // wait at 500 ms.
                withTimeoutOrNull(500) {
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .observeWithoutLifecycle<AppEvent.HomeworkIdEvent>(AppEvent.HomeworkIdEvent::class.java.name, true) { named = it.homeworkId }
                }
            }
            assertEquals(drawn.id, named)
        } finally {
            runBlocking { NetworkModule.Holder.api.removeHomework("c1", drawn.itemId) }
        }
    }

    @Test fun classHubOpensTheOfflineClassroom() {
        hub().click("线下课堂").shows("共有2个线下课").shows("第 2 次课 语法基础")
    }

    @Test fun classHubV2ShowsTheClassAndOpensTheCatalogue() {
        open { ClassManagement2Activity.start(it, "tc1", "c1") }.shows("Java 2024 春季 1 班").click("tvCourseCatalogue").shows("第二章 面向对象")
            .shows("本课程讲解 Java 语言基础、面向对象与常用类库。")
    }

    /** The v2 hub reports the teacher in the class once a minute, and stops once the server answers that the login is gone. */
    @Test fun classHubV2StopsReportingPresenceWhenTheLoginEnds() {
        val app = open { ClassManagement2Activity.start(it, "tc1", "c1") }.shows("Java 2024 春季 1 班")
        // Counts the backend log lines that record a 401 answer to teachingClass/stay; the path
        // comes from the backend.log system property and defaults to target/backend.log.
        fun refused() = File(System.getProperty("backend.log", "target/backend.log")).readLines().count { "teachingClass/stay -> 401" in it }
        val before = refused()
        UserSession.logout()
        // Advances the main looper 61 s three times, 183 s in all, enough for three one-minute
        // reports; one more refusal than before shows that reporting stopped after the first 401.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); app.waitIdle() }
        assertEquals(before + 1, refused())
    }

    @Test fun classHubRenamesTheClassButNotToBlank() {
        val app = hub().click("tvClass")
        fun rename(name: String) = app.type("etClassName", name).click("tvUpdate").waitIdle(10)
        try {
            // A blank name of two spaces must be refused with the class_name_is_not_empty text
            // before the real rename.
            rename("  ")
            assertEquals(ctx.getString(R.string.class_name_is_not_empty), ShadowToast.getTextOfLatestToast())
            rename("Java 春季提高班").shows("Java 春季提高班")
        } finally {
            // Restores the class name that hub() waits for, so the other hub tests still find it.
            runBlocking { NetworkModule.Holder.api.updateClassName(UpdateClassNameParam("tc1", "Java 2024 春季 1 班")) }
        }
    }
}
