/*
 * Drives course screens end to end through AppDriver as a signed-in student, and checks what they
 * show and where taps lead. Each test opens one activity with intent extras through open and waits
 * for it to settle. It then asserts on visible texts with has, on a view's state, or on which
 * activity ends up in front after a tap. Compose screens also go through drawn, which screenshots
 * the window so state changed between frames appears. Two tests seed or reset the download
 * database before opening the download manager, and the free-enrolment test signs in as a second
 * account.
 */
package com.prinelio.learning

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.AppServices
import app.settings.setPrivacyAuthorized
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.prinelio.learning.ui.course.select.SelectCourseComposeActivity
import com.prinelio.learning.ui.course.detail.TrialVideoActivity
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.prinelio.learning.ui.digitalCourseware.DigitalCoursewareActivity
import com.prinelio.learning.ui.digitalCourseware.directory.CourseDirectoryActivity
import com.prinelio.learning.ui.digitalCourseware.doc.DocActivity
import com.prinelio.learning.ui.digitalCourseware.list.DigitalListActivity
import com.prinelio.learning.ui.digitalCourseware.sample.SeeSampleActivity
import com.prinelio.learning.ui.downloadManager.DownloadManagerActivity
import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.order.PayWebActivity
import com.prinelio.learning.model.MyCourseModel
import com.prinelio.learning.room.AppRoomDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Course detail (intro, catalog, ratings, the buy / learn button), the select-course list, recommended courses,
 * digital courseware (list, catalog, reader) and the download manager, signed in as the student.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CourseJobsTest {
    /**
     * Runs before every test: privacy is marked authorized in the preference store, then signIn()
     * uses its default account. Tests that need another account call signIn again with other
     * credentials.
     */
    @Before fun student() {
        AppServices.PreferenceStore.setPrivacyAuthorized()
        signIn()
    }

    /**
     * The vararg pairs become the intent-extra map, and a null value is allowed by the
     * Pair<String, Any?> type. The driver then waits idle with a bound of 30 before it is
     * returned.
     */
    private fun open(cls: Class<out android.app.Activity>, vararg extras: Pair<String, Any?>) =
        AppDriver().start(cls, mapOf(*extras)).waitIdle(30)

    /** Draws the window: a Compose screen shows state that changed between frames only once drawn. */
    private fun AppDriver.drawn() = waitIdle(30).also { it.screenshot(java.io.File("target/screenshots/CourseJobsTest.png")) }

    /**
     * Each wanted string must equal some entry of texts() through the collection's contains, so
     * this is an exact match, not a substring search. The failure message lists every text found,
     * so a miss shows what the screen held.
     */
    private fun AppDriver.has(vararg want: String) = waitIdle(3).texts().let { t -> assertTrue(t.toString(), want.all { it in t }) }

    /**
     * The intro tab is checked first. Taps on the tab labels 目录 and 评价 then switch tabs, and the
     * ratings tab gets a longer wait of 20 before its review text is checked.
     */
    @Test fun courseDetailShowsIntroCatalogAndRatings() {
        val app = open(CourseDetailActivity::class.java, "courseId" to "c1")
        app.has("Java 程序设计", "混合式")
        app.click("目录").has("第一章 Java 入门")
        app.click("评价").waitIdle(20)
        app.has("讲解清楚，练习很有帮助。")
    }

    /**
     * In c1 the button with id btn must read the to_study string. The text is compared with the
     * resource, not a literal, so the assertion holds in any locale.
     */
    @Test fun enrolledCourseOffersLearning() {
        val app = open(CourseDetailActivity::class.java, "courseId" to "c1")
        assertEquals(app.activity.getString(R.string.to_study), (app.viewById("btn") as TextView).text.toString())
    }

    /**
     * Course c2 shows its price and the buy_now label, and the rating button is disabled. Tapping
     * btn must leave PayWebActivity in front, and the screen dump serves as the failure message.
     */
    @Test fun buyingAPaidCourseCreatesAnOrderAndOpensPayment() {
        val app = open(CourseDetailActivity::class.java, "courseId" to "c2")
        app.has("Python 数据分析", "¥199.00", app.activity.getString(R.string.buy_now))
        assertFalse("rating needs a course the user can learn", app.activity.findViewById<android.view.View>(R.id.btnPostRating).isEnabled)
        app.click("btn").waitIdle(20)
        assertTrue(app.screen().toString(), app.activity is PayWebActivity)
    }

    /**
     * The select-course list is a Compose screen, so every step is followed by drawn. Picking a
     * course and tapping 添加课程 must reach a page that shows the notes link, the picked course and
     * 提交.
     */
    @Test fun selectedCartCourseGoesToConfirmOrder() {
        val app = open(SelectCourseComposeActivity::class.java).drawn()
        app.has("大数据导论")
        app.click("大数据导论").drawn()
        app.click("添加课程").drawn()
        app.has("选课须知", "大数据导论", "提交")
    }

    /** The confirm page's terms link opens the course-selection notes; its agreement radio names what it agrees to. */
    @Test fun confirmOrderTermsShowTheNotes() {
        val app = open(SelectCourseComposeActivity::class.java).drawn()
        // click returns the driver, so picking the course and adding it chain, with a redraw after
        // each.
        app.click("大数据导论").drawn().click("添加课程").drawn()
        app.has("同意选课须知")
        app.click("选课须知").drawn()
        // This is a substring match because the notes text holds more than this phrase.
        assertTrue(app.texts().toString(), app.texts().any { "免费课程提交后即可学习" in it })
    }

    /** Clicks the "更多" of the home section [title] (once the home has loaded): the one nearest to the title. */
    private fun AppDriver.moreOf(title: String) = apply {
        // Redraws up to ten times until the title is an exact entry of texts(). If it never
        // appears, first() on the next line throws NoSuchElementException.
        repeat(10) { if (title !in texts()) drawn() }
        // Top edge of the first semantics node whose text list holds the title; a node without a
        // Text property counts as having no texts.
        val top = nodes().first { title in (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) }.boundsInRoot.top
        // Several home sections each have a 更多, so among clickable nodes with exactly that text,
        // the one whose top is nearest the title's is taken. Its OnClick action is invoked
        // directly. For example, with the title at top 800 and 更多 nodes at 790 and 1400, the
        // distances are 10 and 600, so the one at 790 is clicked.
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "更多" } == true }
            .minBy { kotlin.math.abs(it.boundsInRoot.top - top) }.config[SemanticsActions.OnClick].action!!.invoke()
    }.drawn()

    /**
     * The home is drawn before the section is looked up. Its 更多 leads to a list whose heading
     * repeats the section title.
     */
    @Test fun recommendedCoursesOpenFromHome() {
        val app = open(MainActivity::class.java).drawn().moreOf("热门课程")
        app.has("热门课程", "大数据导论")
    }

    @Test fun digitalListShowsCourseware() {
        // The courseware list needs no extras and must show the dc1 courseware's name.
        open(DigitalListActivity::class.java).has("Java 数字课件")
    }

    @Test fun coursewareCatalogStartsStudyInTheReader() {
        // coursewareId and learningCode select the courseware. The catalog tab shows its chapter,
        // and 开始学习 must bring the reader to the front.
        val app = open(CoursewareCatalogActivity::class.java, "coursewareId" to "dc1", "learningCode" to "xinwei_dc")
        app.has("Java 数字课件", "配套第一、二章的数字课件。")
        app.click("目录").has("第一章")
        app.click("开始学习").waitIdle(20)
        assertTrue(app.screen().toString(), app.activity is DocActivity)
    }

    @Test fun downloadManagerListsAndDeletesDownloadedCourses() {
        // The row is inserted into the Room course table on the IO dispatcher, and runBlocking
        // waits for the insert to finish, so the download manager has an entry to list when it
        // opens.
        val dao = AppRoomDatabase.getInstance().getCourseDao()
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { dao.insertCourse(MyCourseModel(courseId = "c1", courseName = "Java 程序设计")) }
        val app = open(DownloadManagerActivity::class.java)
        app.has("Java 程序设计")
        // tvPublish enters edit mode, tvAllCheck selects every row and tvDelete removes them. Both
        // the empty-state text and an empty table must follow.
        app.click("tvPublish").click("tvAllCheck").click("tvDelete").waitIdle(10)
        app.has("暂无数据")
        assertTrue(kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { dao.getAllCourse() }.isEmpty())
    }

    /** A download database left by an older version of the app (schema 4) is made anew: the download manager opens on no downloads. */
    @Test fun downloadManagerOpensOverAnOlderDatabase() {
        // The private static INSTANCE is cleared by reflection so the next getInstance opens the
        // database again rather than returning one an earlier test left open in this process.
        // Without this, the version-4 file below would never be read.
        AppRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)  // opened by an earlier test
        val file = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().getDatabasePath("course.db")
        file.parentFile!!.mkdirs()
        // Creates course.db holding no tables, with only its user version set to 4. Opening it
        // must still succeed and show no downloads, and the course table must come back empty.
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).use { it.version = 4 }
        open(DownloadManagerActivity::class.java).has("暂无数据")
        assertTrue(kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { AppRoomDatabase.getInstance().getCourseDao().getAllCourse() }.isEmpty())
    }

    /**
     * With this account, tapping btn on c1 enrols without any payment screen.
     */
    @Test fun aFreeCourseEnrolsWithoutPaymentAndShowsInStudy() {
        signIn("learner", "Learner123")
        val app = open(CourseDetailActivity::class.java, "courseId" to "c1")
        // The ok button is clicked by its string resource. Enrolment must keep the detail in
        // front, show the select_course_success toast and switch btn to to_study.
        app.click("btn").waitIdle(10).click(app.activity.getString(R.string.ok)).waitIdle(20)
        assertEquals(app.screen().toString(), app.activity.getString(R.string.select_course_success), ShadowToast.getTextOfLatestToast())
        assertTrue(app.screen().toString(), app.activity is CourseDetailActivity)
        assertEquals(app.activity.getString(R.string.to_study), (app.viewById("btn") as TextView).text.toString())
        // A fresh MainActivity switched to the 学习 tab must list the course's class. The match is
        // by substring, since the entry holds more text.
        val main = open(MainActivity::class.java).drawn().click("学习").drawn()
        assertTrue(main.texts().toString(), main.texts().any { "Java 2024 春季 1 班" in it })
        main.click("首页") // the picked tab outlives the activity: the next MainActivity would open on Study
    }

    /**
     * The trial button with id btnTrial sits in a section row of c2's catalog and must open
     * TrialVideoActivity.
     */
    @Test fun trialVideoOpensFromTheCatalog() {
        val app = open(CourseDetailActivity::class.java, "courseId" to "c2").click("目录").waitIdle(5)  // chapters start expanded
        app.click("btnTrial").waitIdle(10)
        assertTrue(app.screen().toString(), app.activity is TrialVideoActivity)
    }

    @Test fun courseCoursewareListOpensTheCatalog() {
        // teachingLearningCode picks the course whose courseware is listed. Tapping the item must
        // open the catalog showing its description.
        val app = open(DigitalCoursewareActivity::class.java, "teachingLearningCode" to "JAVA101")
        app.has("Java 数字课件")
        app.click("Java 数字课件").waitIdle(20)
        assertTrue(app.screen().toString(), app.activity is CoursewareCatalogActivity)
        app.has("配套第一、二章的数字课件。")
    }

    @Test fun coursewareDirectoryOpensASectionInTheReader() {
        // The chapter is tapped first to expand it, then its section. The section id handed to the
        // reader must be dse2.
        val app = open(CourseDirectoryActivity::class.java, "id" to "dc1", "learningCode" to "JAVA101")
        app.click("第一章").waitIdle(5).click("1.2 第一个程序").waitIdle(10)
        assertTrue(app.screen().toString(), app.activity is DocActivity)
        assertEquals("dse2", app.activity.intent.getStringExtra("sectionId"))
    }

    @Test fun sampleQuestionsShowTheQuestionAndOpenTheAnalysis() {
        // as the courseware page's "see the example" hands its anchor over
        val app = open(SeeSampleActivity::class.java, "jsonStr" to """{"coursewareId":"dc1","sectionId":"dse1","exampleId":"dse1"}""")
        val analysis = "答案解析：JDK = JRE + 开发工具。"
        app.has("JDK 包含哪些内容？")
        // Before tvAnswer is tapped, an option line ending in the given text shows but the
        // analysis does not; after the tap, has must find the analysis.
        assertTrue(app.texts().toString(), app.texts().any { it.endsWith(". JRE 和开发工具") } && analysis !in app.texts())
        app.click("tvAnswer").waitIdle(5)
        app.has(analysis)
    }

    @Test fun liveListFromHomeEntersTheRunningLiveOfAnEnrolledClass() {
        // The live list is reached through the 更多 of the home's 热门直播 section. Tapping the live
        // must open PLVLCCloudClassActivity, whose texts must include 3150001.
        val app = open(MainActivity::class.java).drawn().moreOf("热门直播")
        app.has("市场营销实战直播课")
        app.click("市场营销实战直播课").waitIdle(20)
        assertTrue(app.screen().toString(), app.activity is PLVLCCloudClassActivity)
        assertTrue(app.texts().toString(), app.texts().any { "3150001" in it })
    }
}
