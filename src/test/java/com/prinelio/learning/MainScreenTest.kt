package com.prinelio.learning

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.data.AppServices
import app.settings.isPrivacyAuthorized
import app.settings.StorageKeys
import app.settings.setPrivacyAuthorized
import com.prinelio.learning.ui.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

/**
 * The start (issue 7): MainActivity, its privacy dialog, the main screen's four tabs and the course search. A tall
 * screen lets the home grid compose all its sections.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MainScreenTest {
    /** Draws the window first: under Robolectric a Compose screen shows state that changed between frames only once drawn. */
    private fun AppDriver.shown(rounds: Int = 30): List<String> {
        waitIdle(rounds).screenshot(File("target/screenshots/MainScreenTest.png"))
        return waitIdle(3).texts()
    }

    /** Starts as on a first start: the store and session outlive a test in the sandbox, so the consent (and, once agreed, the user) is dropped first. */
    private fun start(): AppDriver {
        AppServices.PreferenceStore.remove(StorageKeys.PRIVACY_AUTHORIZATION_2_KEY)
        return AppDriver().start(MainActivity::class.java).waitIdle(30)
    }

    private fun agreed(): AppDriver {
        app.calravex.UserSession.logout()
        AppServices.PreferenceStore.setPrivacyAuthorized()
        return AppDriver().start(MainActivity::class.java).waitIdle(30)
    }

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
}
