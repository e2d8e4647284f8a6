/*
 * Tests course discussions and courseware notes and discussions as the default student. Each test
 * starts its screen with AppDriver and intent extras, then types, taps and checks texts, toasts
 * and which activity is in front. Small helpers open the topic list, fill in a new topic, submit a
 * note the way the courseware page hands one over, and open NoteActivity with a type and index.
 * Tests chain them, so a note submitted through one helper must then be found in the list another
 * opens.
 */
package com.prinelio.learning

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.prinelio.learning.ui.digitalCourseware.discuss.DiscussDetailActivity
import com.prinelio.learning.ui.digitalCourseware.doc.DocActivity
import com.prinelio.learning.ui.digitalCourseware.note.AddNoteActivity
import com.prinelio.learning.ui.digitalCourseware.note.NoteActivity
import com.prinelio.learning.ui.digitalCourseware.note.NoteDetailActivity
import com.prinelio.learning.ui.learn.courseDiscuss.AddCourseDiscussActivity
import com.prinelio.learning.ui.learn.courseDiscuss.CourseDiscussActivity
import com.prinelio.learning.ui.learn.courseDiscuss.CourseDiscussDetailActivity
import com.prinelio.learning.ui.learn.courseDiscuss.DiscussReplyListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Course discussions as a student reaches them from a course's "more" menu (learningCode JAVA101): the topic list,
 * a topic with its comments and replies, commenting, replying and posting a topic. Comment and reply boxes and the
 * label picker are popup windows, so they are read from the window manager's other windows; a tall screen lays out
 * whole lists. Then courseware notes: adding one on picked text (as the courseware page hands it over), listing,
 * opening, editing and deleting it, and refusing an empty one; and the courseware's discussions: the reader's discussion tab and posting one from the page.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class DiscussJobsTest {
    /**
     * Default account before every test.
     */
    @Before fun student() = signIn()

    /**
     * The course topic list for learningCode JAVA101, waited on with a bound of 20.
     */
    private fun list() = AppDriver().start(CourseDiscussActivity::class.java, mapOf("learningCode" to "JAVA101")).waitIdle(20)

    @Test fun listShowsTheCourseTopics() {
        val texts = list().texts()
        // All three are exact entries: the topic title, its label with a leading #, and the pinned
        // marker.
        assertTrue(texts.toString(), "环境变量配置不生效" in texts && "#课程答疑" in texts && "置顶" in texts)
    }

    @Test fun topicOpensWithItsCommentsAndReplies() {
        // Tapping the topic title must open the detail with both the comment and its reply.
        val app = list().click("环境变量配置不生效").waitIdle(20)
        assertTrue(app.activity is CourseDiscussDetailActivity)
        val texts = app.texts()
        assertTrue(texts.toString(), "配置后需要重新打开命令行窗口。" in texts && "谢谢老师，已经可以了。" in texts)
    }

    @Test fun commentingOnATopicShowsTheComment() {
        // tvComment opens the comment box, and etComment and tvPost are reached in it. The posted
        // comment must then be among the texts.
        val app = list().click("环境变量配置不生效").waitIdle(20).click("tvComment")
        app.type("etComment", "学生评论一条").click("tvPost").waitIdle(30)
        assertTrue(app.texts().toString(), "学生评论一条" in app.texts())
    }

    @Test fun replyingToACommentShowsTheReply() {
        // clReply must open DiscussReplyListActivity, which already holds the earlier reply. Its
        // own tvComment posts a further reply that must then show.
        val app = list().click("环境变量配置不生效").waitIdle(20).click("clReply").waitIdle(20)
        assertTrue(app.activity is DiscussReplyListActivity)
        assertTrue(app.texts().toString(), "谢谢老师，已经可以了。" in app.texts())
        app.click("tvComment").type("etComment", "再回复一次").click("tvPost").waitIdle(30)
        assertTrue(app.texts().toString(), "再回复一次" in app.texts())
    }

    /**
     * Fills the title and body, opens the label picker by tapping its placeholder text, and
     * confirms with tvOk. The driver is returned after the picker closes so the caller can post.
     */
    private fun AppDriver.fillTopic(title: String): AppDriver {
        type("etTitle", title).type("etContent", "新话题的内容")
        click(activity.getString(R.string.please_select_topic)).waitIdle(20)
        return click("tvOk").waitIdle(10)
    }

    @Test fun postingATopicAddsItToTheList() {
        val app = list().click("ivAddDiscuss")
        assertTrue(app.activity is AddCourseDiscussActivity)
        // A post must return to the topic list with the post_success toast and the new title
        // listed.
        app.fillTopic("学生发的新话题").click(app.activity.getString(R.string.label_btn_post)).waitIdle(30)
        assertTrue(app.activity is CourseDiscussActivity)
        assertEquals(app.activity.getString(R.string.post_success), ShadowToast.getTextOfLatestToast())
        assertTrue(app.texts().toString(), "学生发的新话题" in app.texts())
    }

    /**
     * tvPost is enabled even with a one-character title, so the check happens on tap. It must give
     * the title_length_error toast and leave the screen unfinished.
     */
    @Test fun aOneLetterTitleIsRefused() {
        val app = AppDriver().start(AddCourseDiscussActivity::class.java, mapOf("learningCode" to "JAVA101"))
        app.fillTopic("短")
        assertTrue(app.viewById("tvPost")!!.isEnabled)
        app.click("tvPost").waitIdle(20)
        assertEquals(app.activity.getString(R.string.title_length_error), ShadowToast.getTextOfLatestToast())
        assertFalse(app.activity.isFinishing)
    }

    /** A note on text picked in courseware dc1, as the courseware page hands it to AddNoteActivity. */
    private fun addNote(title: String) = AppDriver().start(AddNoteActivity::class.java,
        mapOf("docModel" to """{"coursewareId":"dc1","courseCode":"JAVA101","sectionId":"dse1","positionId":"p1","selectedText":"JDK = JRE + 开发工具"}"""))
        .type("etTitle", title).type("etContent", "我的理解").click("tvSubmit").waitIdle(20)

    /**
     * Opens NoteActivity for dc1 in course JAVA101 with an empty groupId; the caller gives type
     * and index.
     */
    private fun notes(type: Int, index: Int) = AppDriver().start(NoteActivity::class.java, mapOf("type" to type, "index" to index,
        "groupId" to "", "courseCode" to "JAVA101", "coursewareId" to "dc1", "learningCode" to "JAVA101")).waitIdle(20)

    @Test fun aNoteAddedInTheCoursewareIsListedAndOpens() {
        // A successful submit finishes AddNoteActivity.
        assertTrue(addNote("学生笔记一").activity.isFinishing)
        // The note must appear in list (0, 1), and its detail must show both the title and the
        // picked text.
        val app = notes(0, 1)
        assertTrue(app.texts().toString(), "学生笔记一" in app.texts())
        app.click("学生笔记一").waitIdle(20)
        assertTrue(app.activity is NoteDetailActivity)
        assertTrue(app.texts().toString(), "学生笔记一" in app.texts() && "JDK = JRE + 开发工具" in app.texts())
    }

    @Test fun deletingMyNoteRemovesItFromTheList() {
        addNote("要删除的笔记")
        // The detail's 删除 asks for confirmation, given through tvOk. The 删除成功 toast must follow,
        // and the title must be gone from the screen.
        val app = notes(0, 1).click("要删除的笔记").waitIdle(20).click("删除").click("tvOk").waitIdle(30)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(app.texts().toString(), "要删除的笔记" in app.texts())
    }

    @Test fun editingMyNoteSavesItsNewTitle() {
        addNote("要修改的笔记")
        // btnEdit must reopen AddNoteActivity on the note with etLabel present. Saving must return
        // to the detail showing the new title.
        val app = notes(0, 1).click("要修改的笔记").waitIdle(20).click("btnEdit")
        assertTrue(app.activity is AddNoteActivity)
        assertTrue("a note without a tag offers the tag field", app.viewById("etLabel") != null)
        app.type("etTitle", "修改后的笔记").click("tvSubmit").waitIdle(20)
        assertTrue(app.activity is NoteDetailActivity)
        assertTrue(app.texts().toString(), "修改后的笔记" in app.texts())
    }

    @Test fun aNoteWithoutTitleOrContentCannotBeSubmitted() {
        val app = AppDriver().start(AddNoteActivity::class.java, mapOf("docModel" to """{"coursewareId":"dc1","courseCode":"JAVA101","sectionId":"dse1","selectedText":"JDK"}"""))
        // tvSubmit is disabled with no title and still disabled with only a title; the docModel
        // here has no positionId.
        assertFalse(app.viewById("tvSubmit")!!.isEnabled)
        app.type("etTitle", "只有标题")
        assertFalse(app.viewById("tvSubmit")!!.isEnabled)
    }

    /** The courseware reader's discussion tab, as its menu opens it (type 1, the whole courseware). */
    private fun coursewareDiscussions() = AppDriver().start(NoteActivity::class.java, mapOf("type" to 1, "index" to 0,
        "groupId" to "", "courseCode" to "JAVA101", "coursewareId" to "dc1", "learningCode" to "JAVA101")).waitIdle(20)

    /**
     * Type 1 with index 0 lists the courseware's discussions.
     */
    @Test fun coursewareDiscussionsShowAndOpenTheTopic() {
        val app = coursewareDiscussions()
        assertTrue(app.texts().toString(), "JDK 和 JRE 有什么区别？" in app.texts())
        app.click("JDK 和 JRE 有什么区别？").waitIdle(20)
        assertTrue(app.activity is DiscussDetailActivity)
        // The title and quoted text are checked as views. The body, which goes to a WebView
        // through loadDataWithBaseURL, is read back from the WebView's shadow.
        assertTrue(app.texts().toString(), "JDK 和 JRE 有什么区别？" in app.texts() && "JDK = JRE + 开发工具" in app.texts())
        // the topic's body is shown in a web view
        val body = shadowOf(app.views().filterIsInstance<WebView>().first()).lastLoadDataWithBaseURL.data
        assertTrue(body, "课件里说 JDK 包含 JRE，那只装 JRE 能写程序吗？" in body)
    }

    @Test fun postingADiscussionInTheCoursewareAddsIt() {
        val app = AppDriver().start(DocActivity::class.java, mapOf("coursewareId" to "dc1", "sectionId" to "dse1", "learningCode" to "JAVA101")).waitIdle(10)
        // the page's "discuss this" on picked text, as the courseware page calls the bridge
        val bridge = shadowOf(app.activity.findViewById<WebView>(R.id.webView)).getJavascriptInterface("xinwei")
        // clickBBS hands the picked text to a post screen, where the title and body are typed and
        // tvPublish is tapped.
        bridge.javaClass.getMethod("clickBBS", String::class.java).invoke(bridge,
            """{"coursewareId":"dc1","courseCode":"JAVA101","sectionId":"dse1","positionId":"p9","selectedText":"public static void main"}""")
        app.waitIdle(20).type("etTitle", "main 方法为什么是静态的").type("etContent", "不创建对象也能运行吗？").click("tvPublish").waitIdle(20)
        // Reopening the discussion list must show the new topic beside the existing one.
        val texts = coursewareDiscussions().texts()
        assertTrue(texts.toString(), "main 方法为什么是静态的" in texts && "JDK 和 JRE 有什么区别？" in texts)
    }
}
