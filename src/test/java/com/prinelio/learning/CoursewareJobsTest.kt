/*
 * Tests digital-courseware screens as a signed-in student, opening each through AppDriver with
 * intent extras and checking texts, view states and which activity ends in front. Filter menus
 * live in other windows, so pick finds their lists through windows() and scrolls the wanted row
 * into view before clicking its text. Reader tests fetch the object registered on the reader's
 * WebView under the name xinwei and call its methods by reflection with JSON strings, as the
 * page's script would. Some checks go past the UI to API clients in AppServices, to read and
 * cancel an order or to find a group's notes.
 */
package com.prinelio.learning

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.AppServices
import com.drake.brv.utils.bindingAdapter
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.prinelio.learning.ui.digitalCourseware.doc.DocActivity
import com.prinelio.learning.ui.digitalCourseware.list.DigitalListActivity
import com.prinelio.learning.ui.digitalCourseware.note.AddNoteActivity
import com.prinelio.learning.ui.digitalCourseware.note.NoteActivity
import com.prinelio.learning.ui.digitalCourseware.note.NoteDetailActivity
import com.prinelio.learning.ui.digitalCourseware.sample.SeeSampleActivity
import com.prinelio.learning.ui.order.PayWebActivity
import kotlinx.coroutines.runBlocking
import menu.MenuItem2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Digital courseware as a learner meets it: the catalogue's sorts and categories, joining a free courseware and
 * starting study, the price and buying of a paid one (the order stays unpaid), the detail's contents tab, and the
 * reader page's bridge (window.xinwei), called here as the page would call it: the section title, a note on picked
 * text, the notes and discussions of a marked group, a note's detail and a sample question (its discussion dialog is
 * in DiscussJobsTest).
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CoursewareJobsTest {
    /**
     * Default account for every test; the joining test signs in again as a second account.
     */
    @Before fun student() = signIn()

    private fun open(cls: Class<out android.app.Activity>, vararg extras: Pair<String, Any?>) =
        AppDriver().start(cls, mapOf(*extras)).waitIdle(30)

    private fun AppDriver.has(vararg want: String) = waitIdle(3).texts().let { t -> assertTrue(t.toString(), want.all { it in t }) }

    /**
     * Text of the view with id name [id]. A missing view or a view that is not a TextView fails at
     * the cast.
     */
    private fun AppDriver.text(id: String) = (viewById(id) as TextView).text.toString()

    /** The courseware names in the list, in their order. */
    private fun AppDriver.names() = views().filter { it.id == R.id.tvName }.map { (it as TextView).text.toString() }

    /** Picks the row showing [text] in the open filter menu, scrolled to first as a person would. */
    private fun AppDriver.pick(text: String) = apply {
        // Searches every window except the last one in windows() for RecyclerViews. Each list
        // whose models hold a MenuItem2 named [text] is scrolled to that row, and a list without
        // one is left alone because indexOfFirst gives -1.
        for (list in windows().dropLast(1).flatten().filterIsInstance<RecyclerView>())
            // The cast requires every model in these lists to be a MenuItem2.
            list.bindingAdapter.models?.indexOfFirst { (it as MenuItem2).name == text }?.takeIf { it >= 0 }?.let { list.scrollToPosition(it) }
    }.waitIdle(2).click(text).waitIdle(10)

    /**
     * The defaults are 全部 and 综合. Each sort is picked from the second filter and the resulting
     * order is checked. The category filter takes two picks, a top level then a sub level, and
     * tvSelect1 shows both names joined by a space. The category narrows the three items to two.
     */
    @Test fun catalogueSortsByEachOrderAndFiltersByCategory() {
        val app = open(DigitalListActivity::class.java)
        assertEquals(listOf("全部", "综合"), listOf(app.text("tvSelect1"), app.text("tvSelect2")))
        assertEquals(listOf("Java 数字课件", "英语听说数字课件", "Python 数据分析数字课件"), app.names())
        app.click("rlSelect2").pick("最新")
        assertEquals(listOf("英语听说数字课件", "Python 数据分析数字课件", "Java 数字课件"), app.names())
        app.click("rlSelect2").pick("热度")
        assertEquals("热度", app.text("tvSelect2"))
        assertEquals(listOf("Python 数据分析数字课件", "Java 数字课件", "英语听说数字课件"), app.names())
        app.click("rlSelect1").pick("计算机").pick("程序设计")
        assertEquals("计算机 程序设计", app.text("tvSelect1"))
        assertEquals(listOf("Python 数据分析数字课件", "Java 数字课件"), app.names())
    }

    /**
     * Joining dc2 turns btnJoin's text into learn_has_been_added. Studying must then open the
     * reader with sectionId dse21.
     */
    @Test fun aLearnerJoinsAFreeCoursewareAndStartsStudy() {
        signIn("learner", "Learner123")
        val app = open(CoursewareCatalogActivity::class.java, "coursewareId" to "dc2", "learningCode" to "xinwei_dc")
        app.has("英语听说数字课件", "免费")
        app.click("btnJoin").waitIdle(20)
        assertEquals(app.activity.getString(R.string.learn_has_been_added), app.text("btnJoin"))
        app.click("btnStudy").waitIdle(20)
        assertTrue(app.screen().toString(), app.activity is DocActivity)
        assertEquals("dse21", app.activity.intent.getStringExtra("sectionId"))
    }

    @Test fun openedToStudyFromTheStudyPageTheCatalogGoesOnToTheReaderOnce() {
        // With toStudy = true the catalog goes straight on to the reader. Finishing the reader
        // must bring back the catalog rather than open the reader again, so the forward happens
        // once.
        val app = open { CoursewareCatalogActivity.start(it, "dc1", toStudy = true) }.waitIdle(20)
        assertTrue(app.screen().toString(), app.activity is DocActivity)
        app.activity.finish()
        assertTrue(app.waitIdle(30).screen().toString(), app.activity is CoursewareCatalogActivity)
    }

    @Test fun aPaidCoursewareShowsItsPriceAndBuyingItLeavesAnUnpaidOrder() {
        val app = open(CoursewareCatalogActivity::class.java, "coursewareId" to "dc3", "learningCode" to "xinwei_dc")
        // dc3 shows both prices and the buy label, and btnStudy is absent.
        app.has("Python 数据分析数字课件", "¥19.90", "¥29.90", app.activity.getString(R.string.buy_now))
        assertTrue(app.viewById("btnStudy") == null)
        app.click("tvBuyNow").waitIdle(20)
        assertTrue(app.screen().toString(), app.activity is PayWebActivity)
        // Buying hands the new order id to PayWebActivity as merchantOrderId. The test reads that
        // order's status (expected 0) through the teaching API, then cancels it there.
        val order = app.activity.intent.getStringExtra("merchantOrderId")!!
        val api = AppServices.ApiProvider.teachingApi
        assertEquals(0, runBlocking { (api.getOrderDetail(order) as NetworkResult.Success).responseBody.getDataOrThrow()!!.status })
        runBlocking { api.cancelOrder(order) }
    }

    @Test fun contentsTabExpandsAChapterAndOpensASection() {
        // The chapter is expanded before its section is tapped, and the reader must receive
        // sectionId dse2.
        val app = open(CoursewareCatalogActivity::class.java, "coursewareId" to "dc1", "learningCode" to "JAVA101")
        app.click("目录").click("第一章").waitIdle(5)
        app.click("1.2 第一个程序").waitIdle(20)
        assertTrue(app.screen().toString(), app.activity is DocActivity)
        assertEquals("dse2", app.activity.intent.getStringExtra("sectionId"))
    }

    /** The reader of dc1; [bridge] calls its page bridge's method [name] with [json]. */
    private fun reader() = open(DocActivity::class.java, "coursewareId" to "dc1", "sectionId" to "dse1", "learningCode" to "JAVA101")

    /**
     * Gets the xinwei interface object from the WebView's Robolectric shadow and looks up its
     * public method [name] taking one String, then invokes it with [json]. If no such method
     * exists, getMethod throws NoSuchMethodException.
     */
    private fun AppDriver.bridge(name: String, json: String) = apply {
        val bridge = shadowOf(activity.findViewById<WebView>(R.id.webView)).getJavascriptInterface("xinwei")
        bridge.javaClass.getMethod(name, String::class.java).invoke(bridge, json)
    }.waitIdle(20)

    @Test fun readerPageOpensANoteOnPickedTextAndTheGroupsNotesAndDiscussions() {
        // showChaptersTitle must set tvTitle to the node name it is given.
        val app = reader().bridge("showChaptersTitle", """{"nodeName":"1.1 开发环境"}""")
        assertEquals("1.1 开发环境", app.text("tvTitle"))
        // clickNote must open AddNoteActivity showing the picked text. Submitting the note returns
        // to the reader.
        app.bridge("clickNote", """{"coursewareId":"dc1","courseCode":"JAVA101","sectionId":"dse1","groupId":"g1","positionId":"p1","selectedText":"JDK = JRE + 开发工具"}""")
        assertTrue(app.screen().toString(), app.activity is AddNoteActivity)
        app.has("JDK = JRE + 开发工具")
        app.type("etTitle", "桥接笔记").type("etContent", "页面里记的笔记").click("tvSubmit").waitIdle(20)
        assertTrue(app.screen().toString(), app.activity is DocActivity)
        // clickToNote and clickToBBS must open group g1's notes and discussions. back returns to
        // the reader before each further bridge call.
        app.bridge("clickToNote", """{"groupId":"g1"}""")
        assertTrue(app.screen().toString(), app.activity is NoteActivity)
        app.has("桥接笔记")
        app.back().bridge("clickToBBS", """{"groupId":"g1"}""").waitIdle(20)
        app.has("JDK 和 JRE 有什么区别？")
        // The new note's id is read through the API for clickToNoteDetail's notesId. first()
        // throws if no note has the submitted title.
        val note = runBlocking { (AppServices.ApiProvider.mixTeachingApi.getNoteOrDiscussList("g1", "JAVA101") as NetworkResult.Success)
            .responseBody.getDataOrThrow()!!.noteList.first { it.title == "桥接笔记" } }
        app.back().bridge("clickToNoteDetail", """{"notesId":"${note.id}"}""")
        assertTrue(app.screen().toString(), app.activity is NoteDetailActivity)
        app.has("桥接笔记")
    }

    @Test fun readerPageOpensTheSampleQuestion() {
        // clickToExample, given the same anchor SeeSampleActivity takes in its jsonStr, must open
        // the sample and show its question.
        val app = reader().bridge("clickToExample", """{"coursewareId":"dc1","sectionId":"dse1","exampleId":"dse1"}""")
        assertTrue(app.screen().toString(), app.activity is SeeSampleActivity)
        app.has("JDK 包含哪些内容？")
    }
}
