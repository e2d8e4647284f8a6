/*
 * Drives the message screens as a signed-in student and checks each against what the backend
 * holds. The bridge cases use dartCalls, which starts the Flutter activity so an engine exists,
 * feeds an encoded pigeon message into its Dart executor as Dart would send it, and returns the
 * decoded reply. messages reads the backend directly, so tab contents and read flags can be
 * compared with it. Other cases call UnreadCountStore and the push receiver directly, then wait
 * for the screen they open.
 */
package com.prinelio.learning

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.bridge.FlutterEngineHolder
import app.bridge.FlutterToNativeApi
import app.calravex.UnreadCountStore
import app.calravex.UserSession
import app.data.AppServices
import com.drake.brv.utils.models
import com.google.gson.Gson
import com.prinelio.learning.jpush.JPushCustomReceiver
import com.prinelio.learning.model.MsgModel
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.ui.flutter.HomeworkFlutterActivity
import com.prinelio.learning.ui.message.LearnMainFragment
import com.prinelio.learning.ui.message.MessageCenterActivity
import com.prinelio.learning.ui.message.MessageDetailActivity
import com.prinelio.learning.ui.message.MessageFragment
import com.prinelio.learning.ui.rating.MyRatingActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Calls of the Flutter pages (fed through the Flutter stand-in's channels), the message centre, the unread count and opened push notifications, as a student. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MessageJobsTest {
    /**
     * A getter, so each use reads the provider current at that moment instead of one captured when
     * the test object was built.
     */
    private val api get() = AppServices.ApiProvider.api

    @Before fun student() { signIn() }

    /** The student's messages of these types (all types when none), as the backend lists them. */
    private fun messages(vararg types: Int): List<MsgModel> = runBlocking {
        (api.getMessageByType(types, 1) as NetworkResult.Success<MixResult<com.prinelio.learning.model.mixteaching.ListModel<MsgModel>>>)
            .responseBody.resultData?.records.orEmpty()
    }

    /** Opens a Flutter page and feeds in the Dart side's call of [method]; returns the channel's reply. */
    private fun AppDriver.dartCalls(method: String, vararg args: Any?): Any? {
        start(HomeworkFlutterActivity::class.java)
        // A real reply, even null, replaces this value, so the returned value shows whether the
        // channel answered at all.
        var reply: Any? = "none"
        // The channel name is the pigeon prefix plus the method, and the arguments travel as one
        // list through the API's own codec, the form the native handler decodes.
        FlutterEngineHolder.engine!!.dartExecutor.handleMessageFromDart(
            "dev.flutter.pigeon.xinwei_student_flutter.FlutterToNativeApi.$method",
            FlutterToNativeApi.codec.encodeMessage(args.toList())
        ) { reply = FlutterToNativeApi.codec.decodeMessage(it) }
        // Lets the main looper run the handler and bring up any screen it opens before the reply
        // and the activity are read.
        waitIdle(20)
        return reply
    }

    @Test fun flutterMessageRouteListsTheMessagesByTabAndOpensOne() {
        val app = AppDriver()
        // A one-element list holding null is pigeon's reply for a call that returned without
        // error.
        assertEquals(listOf(null), app.dartCalls("toNavController", "message", null))
        assertTrue(app.activity.javaClass.name, app.activity is MessageCenterActivity)
        val pages = (app.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<LearnMainFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MessageFragment>()
        // Keying each tab by its typeList argument makes the comparison independent of tab order.
        val titles = pages.associate { page ->
            page.requireArguments().getIntArray("typeList")!!.toList() to
                page.requireView().findViewById<RecyclerView>(R.id.rvMsg).models.orEmpty().map { (it as MsgModel).title }
        }
        // Each tab lists only messages of its own types. The type-50 tab holds exactly one
        // message, titled 课程通知, and the 30/31 tab holds none.
        assertEquals(mapOf(listOf(50) to listOf("课程通知"), listOf(10, 40, 11) to listOf("新作业"), listOf(20, 21) to listOf("问卷提醒"),
            listOf(30, 31) to emptyList()), titles)
        app.click("课程通知").waitIdle(20)
        assertTrue(app.activity.javaClass.name, app.activity is MessageDetailActivity)
        assertTrue(app.texts().toString(), "Java 程序设计" in app.texts())
        // Opening the message sets its readFlag to 1 on the backend. single() also fails unless
        // there is exactly one type-50 message.
        assertEquals(1, messages(50).single().readFlag)
    }

    @Test fun flutterKcpWithMeOpensMyRatings() {
        val app = AppDriver()
        assertEquals(listOf(null), app.dartCalls("toNavController", "kcpWithMe", null))
        assertTrue(app.activity.javaClass.name, app.activity is MyRatingActivity)
    }

    @Test fun flutterUserInfoStoresTheUser() {
        val user = UserSession.getCurrentUser()!!
        // After the logout, a logged-in session can only come from the bridge call.
        UserSession.logout()
        assertEquals(listOf(null), AppDriver().dartCalls("toNavUserInfo", Gson().toJson(user)))
        assertTrue(UserSession.isLoggedIn())
        assertEquals(user.username, UserSession.parseUser(UserSession.getSavedUserJson()!!).username)
    }

    @Test fun unreadCountIsAnsweredFromTheStore() = runBlocking {
        // -1 is not a count, so the assertion fails if the fetch leaves the value unchanged.
        UnreadCountStore.unreadCount.value = -1
        UnreadCountStore.fetchUnreadCount()
        // With no types, messages lists every type, so the expected count is every backend message
        // whose readFlag is 0.
        assertEquals(messages().count { it.readFlag == 0 }, UnreadCountStore.unreadCount.value)
    }

    @Test fun anOpenedNotificationLandsOnItsMessagesPage() {
        val payload = messages(50).single().parameter
        val app = AppDriver()
        val extras = JSONObject().put("androidNotification extras key", payload).toString()
        // The receiver is invoked directly with the application context, so no broadcast delivery
        // takes part.
        JPushCustomReceiver().onReceive(ApplicationProvider.getApplicationContext(), Intent().putExtra("notificationExtras", extras))
        app.waitIdle(20)
        assertTrue(app.activity.javaClass.name, app.activity is MessageDetailActivity)
        assertTrue(app.texts().toString(), "Java 程序设计" in app.texts() && app.texts().any { "第二章已开放" in it })
    }
}
