package com.prinelio.learning

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.data.AppServices
import app.settings.isPrivacyAuthorized
import app.settings.StorageKeys
import app.settings.setPrivacyAuthorized
import com.prinelio.learning.ui.main.MainActivity
import app.calravex.UserSession
import com.prinelio.learning.common.BaseComposeActivity
import com.prinelio.learning.ui.classInfo.BeHavingClassActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

/**
 * The start: MainActivity, its privacy dialog, the main screen's four tabs, the course search, the main
 * routes (feedback, about, editPhone, LiveList, splash) and the class-in-progress tip. A tall screen lets the home
 * grid compose all its sections.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MainScreenTest {
    /** Draws the window first: under Robolectric a Compose screen shows state that changed between frames only once drawn. */
    private fun AppDriver.shown(rounds: Int = 30): List<String> {
        waitIdle(rounds).screenshot(File("target/screenshots/MainScreenTest.png"))
        return waitIdle(3).texts()
    }

    private val drivers = ArrayList<AppDriver>()

    /** Closes the screens the test's drivers started, so that the next test's screens draw (see AppDriver.close). */
    @After fun closeScreens() = drivers.forEach { it.close() }

    private fun open(): AppDriver = AppDriver().also { drivers += it }.start(MainActivity::class.java).waitIdle(30)

    /** Starts as on a first start: the store and session outlive a test in the sandbox, so the consent (and, once agreed, the user) is dropped first. */
    private fun start(): AppDriver {
        AppServices.PreferenceStore.remove(StorageKeys.PRIVACY_AUTHORIZATION_2_KEY)
        return open()
    }

    private fun agreed(): AppDriver {
        UserSession.logout()
        AppServices.PreferenceStore.setPrivacyAuthorized()
        return open()
    }

    private fun signedIn(name: String = "student", password: String = "Student123"): AppDriver {
        AppServices.PreferenceStore.setPrivacyAuthorized()
        signIn(name, password)
        return open()
    }

    private val AppDriver.nav get() = (activity as BaseComposeActivity).navController!!

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test fun firstStartShowsPrivacyDialogAndDecliningCloses() {
        val app = start()
        val texts = app.shown()
        assertTrue(texts.toString(), app.activity.getString(R.string.privacy_authorization_title) in texts)
        app.click("cancelButton")
        assertTrue(app.activity.isFinishing)
        assertFalse(AppServices.PreferenceStore.isPrivacyAuthorized())
    }

    @Test fun agreeingStoresItAndShowsHomeFromTheBackend() {
        val app = start().click("confirmButton")
        assertTrue(AppServices.PreferenceStore.isPrivacyAuthorized())
        val texts = app.shown(60)
        assertTrue(texts.toString(), "热门课程" in texts && "Java 程序设计" in texts)
        assertFalse(app.activity.getString(R.string.privacy_authorization_title) in texts)
    }

    @Test fun eachTabOpensFromTheBottomBar() {
        val app = agreed()
        app.click("课程")
        app.shown().let { assertTrue(it.toString(), "Python 数据分析" in it) }
        app.click("学习")
        app.shown().let { assertTrue(it.toString(), "您还未登录" in it) }
        app.click("我的")
        app.shown().let { assertTrue(it.toString(), app.activity.getString(R.string.person_center) in it) }
        app.click("首页")
        app.shown().let { assertTrue(it.toString(), "热门课程" in it) }
    }

    @Test fun searchReturnsMatchingCourses() {
        val app = agreed()
        app.click(app.activity.getString(R.string.hint_keyword)).type("0", "Java")
        app.nodes().first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
        val texts = app.shown(60)
        assertTrue(texts.toString(), "Java 程序设计" in texts)
        assertFalse(texts.toString(), "Python 数据分析" in texts)
    }

    @Test fun feedbackIsSentFromTheProfileTab() {
        val app = signedIn().click("我的").click("意见反馈")
        app.shown().let { assertTrue(it.toString(), "功能建议" in it && "问题反馈" in it) }
        app.click("提交")
        assertEquals("请输入您的意见反馈", toast())
        app.type("0", "希望增加夜间模式").click("提交").waitIdle(20)
        assertEquals("提交成功", toast())
        assertEquals("main", app.nav.currentBackStackEntry?.destination?.route)
    }

    @Test fun myStudyOnTheProfileTabBringsUpTheStudyTab() {
        val app = signedIn().click("我的").click("我的学习")
        app.shown().let { assertTrue(it.toString(), it.any { t -> "Java 2024 春季 1 班" in t }) }
        app.click("首页") // the picked tab outlives the activity: the next MainActivity would open on Study
    }

    @Test fun aboutShowsTheVersionAndFindsNoNewerOne() {
        val app = signedIn().click("我的").click("关于示例")
        app.shown().let { assertTrue(it.toString(), "关于云学" in it && "2.2.5" in it) }
        app.click("检查更新").waitIdle(20)
        assertEquals("已经是最新版本", toast())
    }

    /** Installed below the backend's version (set in the package manager), 检查更新 offers the update; 立即更新 has
     *  DownloadWorker fetch the APK from the backend into the cache, from where it is handed to the installer. */
    @Test fun aboutOffersTheUpdateAndDownloadsIt() {
        val ctx = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(ctx.packageManager).apply {
            @Suppress("DEPRECATION") getInternalMutablePackageInfo(ctx.packageName).versionCode = 100
            setCanRequestPackageInstalls(true)
        }
        val app = signedIn().click("我的").click("关于示例").click("检查更新").waitIdle(20)
        assertEquals("1. 新增课程讨论区\n2. 修复已知问题", (app.find("tvTips") as android.widget.TextView).text.toString())
        app.click("tvOk")
        val apk = { File(ctx.externalCacheDir, "apk").listFiles()?.singleOrNull()?.readText() }
        repeat(10) { if (apk() != "stand-in package") app.waitIdle(10) }
        assertEquals("stand-in package", apk())
    }

    /** 全部课程's type filter: a project, then one of its majors, filters the catalogue and names the pick. */
    @Test fun courseTabTypeFilterFiltersTheCatalogue() {
        val app = agreed().click("课程")
        app.shown().let { assertTrue(it.toString(), "Java 程序设计" in it) }
        app.click("全部课程").click("经济管理").click("市场营销")
        val catalogue = app.shown().dropWhile { it != "经济管理 市场营销" }  // the Home page beside it stays composed
        assertTrue(catalogue.toString(), "市场营销实战直播课" in catalogue)
        assertFalse(catalogue.toString(), "Java 程序设计" in catalogue || "Python 数据分析" in catalogue)
    }

    /** Home banner b1 links a course page of the portal: it opens that course. */
    @Test fun homeBannerOpensTheCourse() {
        val app = agreed()
        app.shown(60)
        val banner = app.views().filterIsInstance<com.youth.banner.Banner<*, *>>().single()
        banner.stop().setCurrentItem(1, false)  // the loop's first real page: b1
        app.waitIdle(3)
        val page = (banner.viewPager2.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(1)
        (page as com.youth.banner.holder.BannerImageHolder).imageView.performClick()
        app.waitIdle(20)
        assertTrue(app.activity.javaClass.name, app.activity is com.prinelio.learning.ui.course.CourseDetailActivity)
        assertEquals("c1", app.activity.intent.getStringExtra("courseId"))
    }

    /** The phone page is reached from the profile page's phone row (EditInfoPage), which no route shows; opened here as that row does. */
    @Test fun editPhoneChangesThePhoneWithAnSmsCode() {
        val app = signedIn("teacher", "Teacher123")
        app.nav.navigate("editPhone/13900000001")
        app.shown().let { assertTrue(it.toString(), "您目前绑定的手机号：13900000001" in it) }
        val api = AppServices.ApiProvider.api
        fun phone() = kotlinx.coroutines.runBlocking {
            AppServices.ApiProvider.loginApi.getUserInfo2(UserSession.getAccessToken()).getDataOrThrow()!!.mobilePhone
        }
        try {
            app.type("请输入手机号", "13900000009").click("获取验证码").waitIdle(10)
            app.type("请输入验证码", "000000").click("开始绑定").waitIdle(10)
            assertTrue(toast(), toast()!!.startsWith("验证码错误或已失效"))
            app.type("000000", codeFor("13900000009")).click("开始绑定").waitIdle(20)
            assertEquals("13900000009", phone())
            assertEquals("main", app.nav.currentBackStackEntry?.destination?.route)
        } finally {
            kotlinx.coroutines.runBlocking {
                api.sendEditPhoneCode("13900000001")
                api.updateMyPhone("13900000001", codeFor("13900000001"))
            }
        }
        assertEquals("13900000001", phone())
    }

    @Test fun liveSectionMoreOpensTheLiveList() {
        val app = signedIn()
        app.shown(60)
        val nodes = app.nodes()
        val header = nodes.indexOfFirst { "热门直播" in (it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) }
        assertTrue(app.screen().toString(), header >= 0)
        nodes.drop(header).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        app.shown(30).let { assertTrue(it.toString(), "名师直播课" in it && "市场营销实战直播课" in it) }
        assertEquals("LiveList", app.nav.currentBackStackEntry?.destination?.route)
    }

    /** No screen navigates to splash (the NavHost starts at main); shown, it waits two seconds and gives way to main. */
    @Test fun splashGivesWayToMain() {
        val app = signedIn()
        app.nav.navigate("splash")
        app.shown(5).let { assertFalse(it.toString(), "首页" in it || "热门课程" in it) }
        assertEquals("splash", app.nav.currentBackStackEntry?.destination?.route)
        repeat(10) { if (app.nav.currentBackStackEntry?.destination?.route == "splash") app.waitIdle(10) }
        assertEquals(listOf("main"), app.nav.currentBackStack.value.mapNotNull { it.destination.route })
        app.shown().let { assertTrue(it.toString(), "首页" in it) }
    }

    /** The seeded student has a live lesson on now and an offline class going on: the tip names both, shows on Home
     *  and Study only, and opens the list of classes in progress. */
    @Test fun classInProgressTipShowsOnHomeAndOpensTheClasses() {
        val app = signedIn()
        app.shown()
        assertEquals("你有多个课程", (app.viewById("tvCourseName") as android.widget.TextView).text.toString())
        app.click("课程").shown()
        assertEquals(null, app.viewById("floatLayout"))
        app.click("首页").shown()
        app.click("floatLayout").waitIdle(20)
        assertTrue(app.activity is BeHavingClassActivity)
        assertTrue(app.texts().toString(), "第 1 次课 环境搭建" in app.texts())
    }
}
