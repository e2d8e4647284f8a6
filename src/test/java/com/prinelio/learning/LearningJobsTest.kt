package com.prinelio.learning

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.AppServices
import app.settings.setPrivacyAuthorized
import com.prinelio.learning.ui.learn.learning.LearnActivity
import com.prinelio.learning.ui.learn.learning.data.DataActivity
import com.prinelio.learning.ui.learn.learning.doc.LinkActivity
import com.prinelio.learning.ui.learn.note.CourseNoteDetailActivity
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import com.prinelio.learning.ui.main.MainActivity
import android.app.Activity
import android.content.Intent
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.prinelio.learning.ui.classInfo.ClassroomInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Study tab and what it opens: my courses, the learning screen (intro, catalogue, more), notes and check-in. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LearningJobsTest {
    private val drivers = ArrayList<AppDriver>()

    /** A screen left open plays on and hears the app's events in the next tests: the learner's lesson, still playing past its
     *  02:00 question, and the Study tab's lesson screen, which took the learner's answer event and recorded for the learner. */
    @After fun closeScreens() = drivers.forEach { it.close() }

    private fun AppDriver.sees(vararg want: String): AppDriver {
        val texts = waitIdle(5).texts()
        want.forEach { assertTrue("$it not in ${screen().joinToString("\n")}", texts.any { t -> it in t }) }
        return this
    }

    /** Scrolls the catalogue down until [text] shows: the list under the player is a few rows high. */
    private fun AppDriver.scrollTo(text: String): AppDriver {
        val rv = viewById("rv") as androidx.recyclerview.widget.RecyclerView
        repeat(20) { if (texts().none { text in it }) { rv.scrollBy(0, 150); waitIdle(1) } }
        return sees(text)
    }

    /** Opens the learning screen of the student's Java class as the Study tab's course click does. */
    private fun learn(): AppDriver {
        signIn()
        return AppDriver().also { drivers += it }.start(LearnActivity::class.java, mapOf("teachingClassId" to "tc1", "itemId" to "JAVA101")).waitIdle(20)
    }

    private fun studyTab(): AppDriver {
        signIn()
        AppServices.PreferenceStore.setPrivacyAuthorized()
        return AppDriver().also { drivers += it }.start(MainActivity::class.java).waitIdle(30).click("学习").waitIdle(30)
    }

    @Test fun studyTabListsMyCoursesAndOpensOne() {
        val app = studyTab()
        app.sees("Java 程序设计", "Java 2024 春季 1 班")
        // The Home tab stays composed beside it and shows the same course name: click the Study list's row, found by its class.
        app.nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text)?.any { "春季 1 班" in it.text } == true }.config[SemanticsActions.OnClick].action!!.invoke()
        app.waitIdle(20)
        assertTrue(app.activity.javaClass.name, app.activity is LearnActivity)
        app.waitIdle(10).sees("本课程讲解 Java 语言基础", "第一章 Java 入门", "第二章 面向对象")
    }

    /** The title bar's 加入 → 加入班级 takes a classroom's code: a short one or one the backend does not know stays with
     *  its toast, the seeded one opens its classroom. */
    @Test fun studyTabJoinsAClassroomByItsCode() {
        val app = studyTab().click("加入").click("加入班级")
        app.type("et", "2000").click("btn")
        assertEquals("请完整输入课程码", ShadowToast.getTextOfLatestToast())
        app.type("et", "99999").click("btn").waitIdle(10)
        assertEquals("课堂码错误", ShadowToast.getTextOfLatestToast())
        app.type("et", "20001").click("btn").waitIdle(20)
        assertTrue(app.activity.javaClass.name, app.activity is ClassroomInfoActivity)
        app.sees("第 1 次课 数据读取")
    }

    /** 加入 → 扫一扫 opens the scanner; its answer (a URL with ?code=) asks the classroom's status, whose answer reloads the offline list. */
    @Test fun studyTabScanAsksTheStatusAndReloadsTheOfflineList() {
        val app = studyTab()
        val main = app.activity
        assertTrue(app.texts().none { "Java 线下实训" in it })
        val scanner = app.click("加入").click("扫一扫").activity
        assertTrue(scanner.javaClass.name, scanner is CaptureActivity)
        app.back()
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "https://www.learning-portal.example/class?code=20001"))
        app.waitIdle(20).sees("Java 线下实训")
    }

    /** 我的 → 我的学习 brings the Study tab back with its list loaded again: the offline class the learner entered meanwhile shows. */
    @Test fun myStudyReloadsTheStudyTabsOfflineList() {
        signIn("learner", "Learner123")
        AppServices.PreferenceStore.setPrivacyAuthorized()
        val app = AppDriver().also { drivers += it }.start(MainActivity::class.java).waitIdle(30).click("学习").waitIdle(30)
        app.click("混合课 全部课程").click("线下课").click("全部").waitIdle(20).sees("暂无数据")
        kotlinx.coroutines.runBlocking { AppServices.ApiProvider.mixTeachingApi.joinClass("20001") }
        app.click("我的").click("我的学习").waitIdle(30).screenshot(java.io.File("target/screenshots/LearningJobsTest.png"))  // a Compose list shows new items once drawn
        app.sees("数据分析线下实训")
    }

    /** After a rotation the Study tab's filter still drops down over the new screen: 线下课 → 全部 lists the offline class. */
    @Test fun studyTabFilterPicksAfterARotation() {
        val app = studyTab().recreate().waitIdle(30)
        app.click("混合课 全部课程").click("线下课").click("全部").waitIdle(20).sees("Java 线下实训")
    }

    /** A data item of an expanded chapter and section opens the data screen with its file. */
    @Test fun catalogDataItemOpensDataScreen() {
        val app = learn().click("目录").click("第一章 Java 入门").click("第一讲 1.1 开发环境").scrollTo("学习资料").click("学习资料").waitIdle(10)
        assertTrue(app.activity.javaClass.name, app.activity is DataActivity)
        app.sees("java-guide.txt")
    }

    /** A document item opens the link screen with its address and title. */
    @Test fun catalogDocItemOpensDocument() {
        val app = learn().click("目录").click("第一章 Java 入门").click("第一讲 1.1 开发环境").scrollTo("第一章课件").click("第一章课件").waitIdle(10)
        assertTrue(app.activity.javaClass.name, app.activity is LinkActivity)
        app.sees("第一章课件", "chapter1.html")
    }

    /** A shared note opens its detail with the body. */
    @Test fun noteOpensDetail() {
        val app = learn().click("更多").click("笔记").waitIdle(20).click("第一章笔记").waitIdle(20)
        assertTrue(app.activity.javaClass.name, app.activity is CourseNoteDetailActivity)
        app.sees("第一章笔记", "小红")
        val body = org.robolectric.Shadows.shadowOf(app.viewById("webView") as android.webkit.WebView).lastLoadDataWithBaseURL
        assertTrue("main 方法是程序入口。" in body.data)
    }

    /** A course note the backend does not have: its detail page shows the error with its retry, not an empty page. */
    @Test fun noteDetailThatFailsToLoadOffersRetry() {
        signIn()
        val app = AppDriver().also { drivers += it }.start(TeachingActivity::class.java, mapOf("router" to "noteDetail/c1/nosuch", "courseId" to "c1")).waitIdle(20)
        app.sees("加载失败", "重试")
    }

    /** Shared notes show the classmate's public note; "my notes" lists only the student's own, so it stays out there. */
    @Test fun moreOpensNotesSharedAndMine() {
        val app = learn().click("更多").click("笔记").waitIdle(20).click("我的笔记").waitIdle(10)
        val mine = (app.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it.arguments?.getBoolean("isMy") == true }.requireView()
        fun texts(v: android.view.View): List<String> = (v as? android.widget.TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        assertTrue(texts(mine).toString(), texts(mine).none { "第一章笔记" in it })
        app.sees("第一章笔记")
    }

    /** Lets [seconds] of the looper's clock run a second at a time, as the lesson video plays, then follows what it started. */
    private fun AppDriver.play(seconds: Int): AppDriver {
        repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(20) }
        return waitIdle(1)
    }

    /** Opens the Java class's learning screen as the learner, whose lesson progress no other test moves, once its first lesson plays. */
    private fun lessonPlaying(): AppDriver {
        signIn("learner", "Learner123")
        val app = AppDriver().also { drivers += it }.start(LearnActivity::class.java, mapOf("teachingClassId" to "tc1", "itemId" to "JAVA101")).waitIdle(20)
        repeat(50) { if (app.viewById("layout_bottom") == null) app.waitIdle(1) }
        return app
    }

    private fun lesson() = kotlinx.coroutines.runBlocking { AppServices.ApiProvider.teachingApi.fetchLearningNode("c1", "i111").data!!.itemObj }

    /** The first lesson plays from the backend's media: a minute of it reaches the backend as its learning record, the
     *  catalogue counts its question, and at 02:00 the question stops the video and takes the right answer. */
    @Test fun lessonVideoRecordsLearningAndAsksItsQuestionAtItsTime() {
        val app = lessonPlaying()
        val before = lesson().learnRecordObj.satisfied
        app.play(62)
        assertTrue("${lesson().learnRecordObj.satisfied} after $before", lesson().learnRecordObj.satisfied >= before + 50)
        app.click("目录").click("第一章 Java 入门").click("第一讲 1.1 开发环境").scrollTo("1道题")
        repeat(90) { if (app.activity !is TeachingActivity) app.play(1) }
        app.sees("02:00", "Java 源文件的扩展名是？")
        val submit = app.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "提交答案" } == true }
        val at = submit.positionInWindow
        val window = app.activity.window.decorView
        assertTrue("提交答案 at $at, ${submit.size}; window ${window.width}x${window.height}", submit.size.height > 0 &&
            at.x >= 0 && at.y >= 0 && at.x + submit.size.width <= window.width && at.y + submit.size.height <= window.height)
        app.click("A .java").click("提交答案").click("提交答案")
        assertTrue(app.activity.javaClass.name, app.activity is LearnActivity)
        assertTrue(lesson().popupQuestionObj.hasDoTopicGroupList!!.isNotEmpty())
    }

    /** Checks in once; the backend keeps one sign a day, so a second start of the day finds it already done.
     *  The run of days counts back from the app's today, which is the backend's (both on China's clock). */
    @Test fun moreOpensCheckInAndSignsToday() {
        val app = learn().click("更多").click("签到").waitIdle(20).sees("连续签到")
        if ("立即签到" in app.texts()) app.click("立即签到").waitIdle(20)
        app.sees("今天已签到", "连续签到1次")
    }

    /** The add-note screen (LearnActivity's add menu) refuses a one-character content, then stores the note as the student's own. */
    @Test fun addNoteRefusesShortContentThenStoresIt() {
        signIn()
        val title = "笔记" + System.currentTimeMillis() % 100000
        fun mine() = kotlinx.coroutines.runBlocking {
            (AppServices.ApiProvider.teachingApi.fetchNote("c1", "my", 1, 50) as com.prinelio.learning.network.call.NetworkResult.Success)
                .responseBody.data!!.dataList.map { it.title }
        }
        val app = AppDriver().also { drivers += it }.start(TeachingActivity::class.java, mapOf("router" to "addNote", "courseId" to "c1", "tag" to "")).waitIdle(10)
        app.type("0", title).type("et", "好").click("保存")
        assertFalse(title in mine())
        app.type("et", "封装与继承").click("保存").waitIdle(10)
        assertTrue(mine().toString(), title in mine())
    }

    /** A title typed and then cleared is empty again: saving asks for a title instead of storing the cleared one. */
    @Test fun addNoteWithItsTitleClearedAsksForATitle() {
        signIn()
        val app = AppDriver().also { drivers += it }.start(TeachingActivity::class.java, mapOf("router" to "addNote", "courseId" to "c1", "tag" to "")).waitIdle(10)
        app.type("0", "草稿").type("0", "").type("et", "封装与继承").click("保存")
        assertEquals(app.texts().toString(), "请输入标题", ShadowToast.getTextOfLatestToast()?.toString())
    }
}
