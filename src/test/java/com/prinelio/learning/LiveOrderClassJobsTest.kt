/*
 * Drives the live-class, order and offline-classroom screens against the seeded backend: each test
 * signs in, starts an activity through AppDriver with its intent extras, then checks the texts
 * shown or the activity it leads to. Where a screen changes something (a sign-up, a cancel or
 * delete, a page marked, a classroom left), the test reads it back through the API to confirm the
 * backend state, not just the screen. Orders are made straight through the teaching API, as the
 * course page makes them, so the order screens have something to list.
 */
package com.prinelio.learning

import android.widget.TextView
import app.data.AppServices
import com.prinelio.learning.model.params.CreateOrderParam
import com.prinelio.learning.model.params.SubOrder
import com.prinelio.learning.ui.classInfo.*
import com.prinelio.learning.ui.live.*
import com.prinelio.learning.ui.order.*
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Live classes (intro, plan, sign-up), orders (list, detail, cancel, delete, pay page) and offline classes (join, classroom, reports, courseware). */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LiveOrderClassJobsTest {
    /**
     * The cast throws on any result that is not a Success. That is how orderStatus fails after a
     * delete, which runCatching then catches.
     */
    private fun <T> NetworkResult<MixResult<T>>.data(): T? = (this as NetworkResult.Success).responseBody.getDataOrThrow()

    /**
     * Matches whole texts: each wanted string must equal one shown text, not merely appear inside
     * one.
     */
    private fun assertShows(app: AppDriver, vararg wanted: String) =
        app.texts().let { t -> wanted.forEach { assertTrue("$it not in $t", it in t) } }

    /** An unpaid order for a paid course's class, made as CourseDetailActivity makes it; returns its merchant order id. */
    private fun newOrder(name: String, classId: String): String = runBlocking {
        // Amounts are in cents: 9900 shows as ¥99.00 on the order detail page.
        val sub = SubOrder(9900, name, classId, "", 0, name, 9900, 9900)
        AppServices.ApiProvider.teachingApi.createOrder(CreateOrderParam(body = name, subOrder = listOf(sub), subject = name))
            .data()!!.merchantOrderId!!
    }

    /**
     * Null when the detail has no data; a failed lookup throws through data() instead.
     */
    private fun orderStatus(id: String): Int? = runBlocking {
        AppServices.ApiProvider.teachingApi.getOrderDetail(id).data()?.status
    }

    @Test fun liveIntroShowsCourseAndScheduleAndOpensThePlan() {
        signIn()
        // lessonId is passed empty so the intro opens on the class as a whole.
        val app = AppDriver().start(LiveIntroActivity::class.java, mapOf("id" to "tc3", "lessonId" to "")).waitIdle(20)
        assertShows(app, "市场营销实战直播课", "赵老师", "第二讲 品牌定位", "免费")
        app.click("tvLivePlan").waitIdle(20)
        assertTrue(app.activity is LivePlanActivity)
    }

    @Test fun livePlanShowsTheLiveLessonAndOneNotStarted() {
        signIn()
        val app = AppDriver().start(LivePlanActivity::class.java, mapOf("teachingClassId" to "tc3")).waitIdle(20)
        // The not-started label is read from resources, so the check does not depend on its
        // wording.
        assertShows(app, "第一讲 市场洞察（每日直播）", "直播状态", "第二讲 品牌定位", app.activity.getString(R.string.no_yet_start))
    }

    @Test fun freeLiveSignUpEnrolsTheLearner() {
        signIn("learner", "Learner123")
        val app = AppDriver().start(LiveIntroActivity::class.java, mapOf("id" to "tc3", "lessonId" to "")).waitIdle(20)
        fun joined() = (app.viewById("tvJoinCount") as TextView).text.toString()
        // Keeps only the digits of the join-count text. For example, a text holding 12 gives 12,
        // which the reload must raise to 13.
        val before = joined().filter { it.isDigit() }.toInt()
        // The sign-up button opens a confirmation whose own button carries the sign_up label.
        app.click("btnSignup").click(app.activity.getString(R.string.sign_up)).waitIdle(10)
        val learned = runBlocking { AppServices.ApiProvider.api.getLiveIntro("tc3").data()?.isLearned }
        assertEquals(true, learned)
        // the reload shows the learner signed up: no 立即报名, one more joined
        assertEquals(null, app.viewById("btnSignup"))
        // The expected text is formatted from the same resource with before + 1, so only the count
        // is compared.
        assertEquals(app.activity.getString(R.string.live_join_count, (before + 1).toString()), joined())
    }

    @Test fun myOrdersListsAnUnpaidOrderAndCancelThenDeleteIt() {
        signIn()
        val id = newOrder("Python 数据分析", "tc2")
        val app = AppDriver().start(MyOrderActivity::class.java).waitIdle(20)
        assertShows(app, "Python 数据分析", app.activity.getString(R.string.cancel_order))
        app.click(app.activity.getString(R.string.cancel_order)).click("确定").waitIdle(10)
        // The cancel is confirmed in the backend by the order's status, not by the list's buttons.
        assertEquals(-10, orderStatus(id))
        app.click(app.activity.getString(R.string.delete_order)).click("确定").waitIdle(10)
        // After the delete the detail lookup fails, so orderStatus throws and runCatching reports
        // failure.
        assertTrue(runCatching { orderStatus(id) }.isFailure)
    }

    @Test fun orderDetailShowsTheOrderAndPayingLeavesItUnpaid() {
        signIn()
        val id = newOrder("大数据导论", "tc4")
        val app = AppDriver().start(MyOrderDetailActivity::class.java, mapOf("merchantOrderId" to id)).waitIdle(20)
        assertShows(app, "大数据导论", "共1件", "¥99.00", id)
        app.click(app.activity.getString(R.string.go_pay)).waitIdle(20)
        assertTrue(app.activity.javaClass.name, app.activity is PayWebActivity)
        // Opening the pay page completes no payment, so the status is still the unpaid 0 it was
        // created with.
        assertEquals(0, orderStatus(id))
        // Cancels the order so it does not stay unpaid in the shared backend for the order lists
        // of other tests.
        runBlocking { AppServices.ApiProvider.teachingApi.cancelOrder(id) }
    }

    @Test fun classroomInfoByCodeJoinsTheClassroomMarksAPageGainedAndLeaves() {
        signIn()
        // The classroom is found by its course code alone, without a classroom id.
        val app = AppDriver().start(ClassroomInfoActivity::class.java, mapOf("courseCode" to "100001")).waitIdle(20)
        assertShows(app, "第 1 次课 环境搭建", "班级：软件 2101", "课程：Java 线下实训")
        app.click("tvJoinClass").waitIdle(20)
        assertTrue(app.activity.javaClass.name, app.activity is HaveClassActivity)
        assertShows(app, "Java 线下实训", "退出课堂", "第1页")
        app.click("有收获")
        // Marking 有收获 on page cp1 of courseware cw1 makes its state map hold 1 under cp1.
        val state = runBlocking { AppServices.ApiProvider.mixTeachingApi.getCourseWareState("ci1", "cw1").data() }
        assertEquals(state.toString(), 1, state?.get("cp1"))
        app.click("退出课堂").click("确定").waitIdle(10)
        // Leaving the classroom clears the student's arrival, so the check reads false.
        assertEquals(false, runBlocking { AppServices.ApiProvider.mixTeachingApi.getStudentIsArriveClass().data() })
    }

    @Test fun beHavingClassListsTheRunningOfflineClass() {
        signIn()
        val app = AppDriver().start(BeHavingClassActivity::class.java).waitIdle(20)
        assertShows(app, "正在上课", "第 1 次课 环境搭建", "上课中")
        // Every control in the in-progress list carries a visible word.
        assertEquals(emptyList<String>(), app.blankControls())
        app.click(app.activity.getString(R.string.label_btn_join)).waitIdle(20)
        // Joining may enter the classroom directly or stop at its info page first, so both
        // activities pass.
        assertTrue(app.activity.javaClass.name, app.activity is HaveClassActivity || app.activity is ClassroomInfoActivity)
    }

    /** The classroom shows its course as the title, the barrage box with its hint and every control with its word. */
    @Test fun classroomShowsItsTitleAndControls() {
        signIn()
        val app = AppDriver().start(HaveClassActivity::class.java, mapOf("id" to "ci1", "courseCode" to "100001")).waitIdle(20)
        assertEquals("Java 线下实训", (app.viewById("tvTitle") as TextView).text.toString())
        assertEquals(app.activity.getString(R.string.hint_et_barrage), (app.viewById("tvBarrage") as TextView).hint.toString())
        assertEquals(emptyList<String>(), app.blankControls())
    }

    @Test fun offlineClassListsSessionsAndOpensTheReport() {
        signIn()
        // courseType goes in as an Int extra, not a string.
        val app = AppDriver().start(OfflineClassActivity::class.java, mapOf("classId" to "ocl1", "courseType" to 1)).waitIdle(20)
        assertShows(app, "第 1 次课 环境搭建", "第 2 次课 语法基础")
        app.click("第 2 次课 语法基础").waitIdle(20)
        assertTrue(app.activity.javaClass.name, app.activity is ClassReportActivity)
        assertShows(app, "课堂报告", "第 2 次课 语法基础", "语法基础", "李明老师")
    }

    @Test fun coursewareDetailShowsItsPagesFromTheFirst() {
        signIn()
        val app = AppDriver().start(CoursewareDetailActivity::class.java, mapOf("courseInstanceId" to "ci1", "courseWareId" to "cw1")).waitIdle(20)
        assertShows(app, "第1页", "第2页")
    }

    @Test fun coursewareDetailOfASessionNoLongerThereShowsTheLoadError() {
        signIn()
        // ci9 is a session the backend does not have, so the page shows its error label instead of
        // pages.
        val app = AppDriver().start(CoursewareDetailActivity::class.java, mapOf("courseInstanceId" to "ci9", "courseWareId" to "cw1")).waitIdle(20)
        assertShows(app, app.activity.getString(R.string.label_tv_error))
    }

    /** A page opened full screen shows the same picture after a rotation. */
    @Test fun coursewarePageShowsTheSamePictureAfterARotation() {
        signIn()
        val app = AppDriver().start(CoursewareDetailActivity::class.java, mapOf("courseInstanceId" to "ci1", "courseWareId" to "cw1")).waitIdle(20)
        app.click("第2页").waitIdle(20)
        // Lists the paths of the photo pages currently resumed, which is the one picture on
        // screen.
        fun shown() = (app.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.prinelio.learning.ui.widget.photo.PhotoFragment>().filter { it.isResumed }.map { it.path }
        val before = shown()
        // Exactly one page must be showing, with a non-empty path.
        assertTrue(before.toString(), before.single().isNotEmpty())
        app.recreate()
        // After the rotation the pager still stands on the second of two pages and shows the same
        // path.
        assertShows(app, "2/2")
        assertEquals(before, shown())
    }
}
