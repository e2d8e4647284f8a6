/*
 * Robolectric tests that drive real account screens through AppDriver against a backend. They read
 * results from the latest toast, dialog or view texts, and cross-check some results through the
 * backend API. The helpers sign out, start LoginActivity or open the Profile tab, and codeFor
 * supplies the code the backend issued for a phone or e-mail. Tests that change shared accounts,
 * such as a nickname or password, put the old value back in a finally block, and later checks or
 * tests depend on that value.
 */
package com.prinelio.learning

import android.app.AlertDialog
import android.widget.TextView
import androidx.core.view.allViews
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import android.widget.EditText
import app.calravex.UserSession
import app.data.AppServices
import app.settings.setPrivacyAuthorized
import app.time.StringUtils
import com.prinelio.learning.model.params.UpdatePwdParam
import com.prinelio.learning.ui.login.LoginActivity
import com.prinelio.learning.ui.login.RegisterActivity
import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.profile.AccountSecurityActivity
import com.prinelio.learning.ui.profile.EditUserInfoActivity
import com.prinelio.learning.ui.profile.UpdatePwdActivity
import com.prinelio.learning.ui.profile.cancellation.CancellationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The account jobs: login (password, SMS and e-mail codes), register's captcha, the Profile tab, user info, password, account & security, logout. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AccountJobsTest {
    /**
     * Returns the latest toast's text or null. Many asserts pass it as the failure message, so a
     * failed check shows what the app said.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** Types into the [index]th text field on the screen (fields the layout gives no id). */
    private fun AppDriver.typeAt(index: Int, text: String): AppDriver {
        // Indexes every EditText in view order. An index past the end throws
        // IndexOutOfBoundsException.
        views().filterIsInstance<EditText>()[index].setText(text)
        return waitIdle()
    }

    private fun login(): AppDriver {
        // Signing out first means the login screen starts from a signed-out session, whatever
        // earlier tests left behind.
        UserSession.logout()
        return AppDriver().start(LoginActivity::class.java)
    }

    /**
     * The click on cbAgreement toggles it, so this helper ticks the box only when it starts
     * unticked.
     */
    private fun AppDriver.agreeAndLogin() = click("cbAgreement").click("tvLogin").waitIdle(20)

    @Test fun passwordLoginSignsInAndCloses() {
        val app = login().type("etName", "student").type("etPwd", "Student123").agreeAndLogin()
        assertTrue(toast(), UserSession.isLoggedIn())
        assertEquals("小明", UserSession.getCurrentUser()!!.getNickName())
        // Either MainActivity is now on top or the login screen is closing.
        assertTrue(app.activity is MainActivity || app.activity.isFinishing)
    }

    @Test fun wrongPasswordOrNoAgreementIsRefused() {
        val app = login().type("etName", "student").type("etPwd", "Wrong1234").agreeAndLogin()
        assertFalse(UserSession.isLoggedIn())
        assertEquals("账号或密码错误", toast())
        // The agreement was ticked by agreeAndLogin, so this click unticks it. The correct
        // password is then refused for the missing agreement.
        app.click("cbAgreement").type("etPwd", "Student123").click("tvLogin").waitIdle(10)
        assertFalse(UserSession.isLoggedIn())
        assertEquals(app.activity.getString(R.string.please_read_and_agree_user_agreement_and_privacy_policy), toast())
    }

    @Test fun smsCodeLoginSignsIn() {
        val app = login()
        // The phone tab is found by its visible label text.
        app.click(app.activity.getString(R.string.phone_login))
        app.type("etPhone", "13800000001").click("tvCode").waitIdle(10)
        app.type("etCode", codeFor("13800000001")).agreeAndLogin()
        assertTrue(toast(), UserSession.isLoggedIn())
        assertEquals("13800000001", UserSession.getCurrentUser()!!.mobilePhone)
    }

    @Test fun emailCodeLoginSignsInAndAWrongCodeIsRefused() {
        val app = login()
        app.click(app.activity.getString(R.string.email_login))
        app.type("etEmail", "learner@example.com").click("tvCode").waitIdle(10)
        // The code button is disabled once a code is sent.
        assertFalse((app.activity as LoginActivity).binding.emailLogin.tvCode.isEnabled)  // counting down
        // "000000x" is a code the backend will not accept.
        app.type("etCode", "000000x").agreeAndLogin()
        assertFalse(UserSession.isLoggedIn())
        assertEquals("验证码错误或已失效", toast())
        // The agreement is still ticked from agreeAndLogin, so only tvLogin is clicked; clicking
        // cbAgreement again would untick it.
        app.type("etCode", codeFor("learner@example.com")).click("tvLogin").waitIdle(20)
        assertTrue(toast(), UserSession.isLoggedIn())
        assertEquals("小红", UserSession.getCurrentUser()!!.getNickName())
    }

    @Test fun registerCodeAsksForTheCaptchaPuzzle() {
        UserSession.logout()
        val app = AppDriver().start(RegisterActivity::class.java)
        app.type("etPhone", "13700000009").click("tvCode").waitIdle(10)
        // Asking for a code without solving a puzzle shows the block-puzzle dialog first.
        assertTrue(toast(), org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.prinelio.captcha.widget.BlockPuzzleDialog)
    }

    private fun profileTab(): AppDriver {
        // Privacy is marked as authorized before MainActivity starts.
        AppServices.PreferenceStore.setPrivacyAuthorized()
        val app = AppDriver().start(MainActivity::class.java).waitIdle(30)
        // Waits for up to five more idle rounds of 20 until the "我的" tab label appears.
        repeat(5) { if ("我的" !in app.texts()) app.waitIdle(20) }
        return app.click("我的").waitIdle(20)
    }

    @Test fun profileTabSignedOutOpensLogin() {
        UserSession.logout()
        val app = profileTab()
        assertTrue(app.texts().toString(), "未登录" in app.texts())
        app.click("未登录")
        // Tapping the signed-out label opens LoginActivity.
        assertTrue(app.activity is LoginActivity)
    }

    @Test fun profileTabShowsTheUserAndLogsOut() {
        signIn()
        val app = profileTab()
        assertTrue(app.texts().toString(), "student" in app.texts() && "热爱编程的学生" in app.texts())
        app.click(app.activity.getString(R.string.logout))
        // Confirms logout through the positive button of the latest AlertDialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitIdle(10)
        assertFalse(UserSession.isLoggedIn())
        assertTrue(app.texts().toString(), "未登录" in app.texts())
    }

    /** Changes the teacher's nickname on the form, then puts it back (other tests read it). */
    @Test fun editUserInfoSavesToTheBackend() {
        signIn("teacher", "Teacher123")
        val app = AppDriver().start(EditUserInfoActivity::class.java).waitIdle(20)
        assertTrue(app.screen().toString(), app.views().any { it is EditText && it.text.toString() == "李老师" })
        val api = AppServices.ApiProvider.loginApi
        // Reads the nickname straight from the backend with the current token, independent of the
        // screen.
        fun stored() = kotlinx.coroutines.runBlocking { api.getUserInfo2(UserSession.getAccessToken()).getDataOrThrow()!!.getNickName() }
        try {
            app.typeAt(0, "李老师2").click("rbStudent").click("tvPublish").waitIdle(20)
            assertEquals(app.activity.getString(R.string.save_success), toast())
            assertEquals("李老师2", stored())
            // An empty nickname is not saved, so the stored value stays "李老师2".
            app.typeAt(0, "").click("tvPublish")
            assertEquals("李老师2", stored())
        } finally {
            // The finally block puts the original nickname back even when an assert above failed.
            app.typeAt(0, "李老师").click("tvPublish").waitIdle(20)
        }
    }

    /** Teacher456 for Teacher123 through the screen (a mismatch refused first), then the old one back by the same call. */
    @Test fun updatePasswordChecksAndChangesIt() {
        signIn("teacher", "Teacher123")
        val app = AppDriver().start(UpdatePwdActivity::class.java, mapOf("isSetPwd" to true))
        // Fields 0, 1 and 2 are the old, new and confirm passwords. The confirm field differs from
        // the new one, which gives the mismatch toast.
        app.typeAt(0, "Teacher123").typeAt(1, "Teacher456").typeAt(2, "Teacher789").click("tvSubmit")
        assertEquals(app.activity.getString(R.string.inconsistent_new_passwords), toast())
        try {
            app.typeAt(2, "Teacher456").click("tvSubmit").waitIdle(10)
            assertTrue(toast(), app.activity.isFinishing)
            // Signing in with Teacher456 shows the change reached the backend, and it leaves the
            // teacher's session open for the restore call below.
            signIn("teacher", "Teacher456")
        } finally {
            kotlinx.coroutines.runBlocking {
                // The restore call runs whether or not the screen steps succeeded.
                AppServices.ApiProvider.api.updatePassword(UpdatePwdParam("Teacher123", StringUtils.encodePassword("Teacher456")))
            }
        }
        // Signing in with Teacher123 shows that the restore worked.
        signIn("teacher", "Teacher123")
    }

    @Test fun accountSecurityShowsTheBindingsAndLogsOut() {
        signIn()
        val app = AppDriver().start(AccountSecurityActivity::class.java).waitIdle(20)
        val texts = app.texts()
        // Passes if any text contains the e-mail or the "138" phone prefix.
        assertTrue(texts.toString(), texts.any { "student@example.com" in it || "138" in it })
        app.click("tvOutLogin").click("tvOk").waitIdle(10)
        assertFalse(UserSession.isLoggedIn())
    }

    /** Every row of Account & security shows its word; account cancellation opens by its word. */
    @Test fun accountSecurityShowsItsRowsAndOpensCancellationByItsWord() {
        signIn()
        val app = AppDriver().start(AccountSecurityActivity::class.java).waitIdle(20)
        // Any control with no visible word is listed and fails the assert with its names.
        assertEquals(emptyList<String>(), app.blankControls())
        val texts = app.texts()
        listOf(R.string.label_tv_password, R.string.label_tab_phone, R.string.label_tab_email, R.string.logout)
            .forEach { assertTrue(texts.toString(), app.activity.getString(it) in texts) }
        app.click(app.activity.getString(R.string.account_cancellation))
        assertTrue(app.activity.javaClass.name, app.activity is CancellationActivity)
    }

    /** Edit profile labels its fields; birthday, area and industry are pickers of a visible size with their hint. */
    @Test fun editProfileShowsEveryFieldWithItsWord() {
        signIn()
        val app = AppDriver().start(EditUserInfoActivity::class.java).waitIdle(20)
        assertEquals(emptyList<String>(), app.blankControls())
        val texts = app.texts()
        listOf(R.string.label_tv_nickname, R.string.label_tv_gender, R.string.label_tv_birthday, R.string.label_tv_area, R.string.label_tv_identity)
            .forEach { assertTrue(texts.toString(), app.activity.getString(it) in texts) }
        // The student's school field shows the school enrolled in, not the college.
        val fields = app.views().filterIsInstance<EditText>().map { it.text.toString() }
        // Field texts are compared whole, so one field must read exactly "示例大学".
        assertTrue(fields.toString(), "示例大学" in fields)
    }

    /** The password, phone and e-mail pages show their buttons' words (the code button before its first tap). */
    @Test fun passwordPhoneAndEmailPagesShowTheirButtons() {
        signIn()
        val pwd = AppDriver().start(UpdatePwdActivity::class.java, mapOf("isSetPwd" to true))
        assertEquals(emptyList<String>(), pwd.blankControls())
        assertEquals(pwd.activity.getString(R.string.submit), (pwd.viewById("tvSubmit") as TextView).text.toString())
        // page.simpleName labels each failure with the page it came from.
        for (page in listOf(com.prinelio.learning.ui.bind.BindPhoneActivity::class.java, com.prinelio.learning.ui.bind.BindEmailActivity::class.java)) {
            val app = AppDriver().start(page)
            assertEquals(page.simpleName, emptyList<String>(), app.blankControls())
            assertEquals(app.activity.getString(R.string.get_code), (app.viewById("tvCode") as TextView).text.toString())
            assertFalse((app.viewById("tvBind") as TextView).text.isNullOrEmpty())
        }
    }

    /** Register's 手机号 tab shows the phone fields only, its 邮箱 tab the e-mail fields only. */
    @Test fun registerTabsShowOnlyTheirFields() {
        UserSession.logout()
        val app = AppDriver().start(RegisterActivity::class.java)
        assertEquals(emptyList<String>(), app.blankControls())
        // viewById returns null for a view that is not in the current hierarchy.
        assertTrue(app.viewById("etPhone") != null && app.viewById("etEmail") == null)
        app.click(app.activity.getString(R.string.label_tab_email))
        assertTrue(app.viewById("etPhone") == null && app.viewById("etEmail") != null)
    }

    /** Cancelling the account asks for the password after the notice; a wrong one is refused and the user stays. */
    @Test fun cancellationRefusesAWrongPassword() {
        signIn()
        val app = AppDriver().start(CancellationActivity::class.java)
        assertEquals("student", (app.viewById("etAccount") as EditText).text.toString())
        // The first btnConfirm passes the notice, the second submits the password, and tvOk
        // confirms the dialog.
        app.click("btnConfirm").type("etPwd", "Wrong1234").click("btnConfirm").click("tvOk").waitIdle(10)
        assertEquals("密码错误", toast())
        assertTrue(UserSession.isLoggedIn())
    }

    @Test fun registerByPhoneSignsInTheNewAccount() {
        // The number 13700000017 is used by no other test in this class. solvePuzzle completes the
        // captcha before a code is sent.
        val app = login().click("tvRegister").type("etPhone", "13700000017").click("tvCode").solvePuzzle()
        app.type("etCode", codeFor("13700000017")).click("cbAgreement").click("tvRegister").waitIdle(20)
        assertEquals(app.activity.getString(R.string.register_success), toast())
        assertEquals("13700000017", UserSession.getCurrentUser()!!.mobilePhone)
    }

    /** The learner's password is reset through the forgot-password screen by an SMS code (one without a digit is
     *  refused first: the rule is named and confirm stays off), then put back. */
    @Test fun forgotPasswordResetsItByPhone() {
        val app = login().click("tvForgetPwd").type("etPhone", "13800000002").click("tvCode").solvePuzzle()
        app.type("etCode", codeFor("13800000002")).type("etPwd", "abcdefg")
        // "abcdefg" has no digit, so the password rule text appears under the field.
        assertEquals(app.activity.getString(R.string.pwd_regex), (app.viewById("tvErrorPhone") as TextView).text.toString())
        assertFalse(app.viewById("tvConfirm")!!.isEnabled)
        try {
            app.type("etPwd", "Learner456").click("tvConfirm").waitIdle(10)
            assertTrue(toast(), app.activity is LoginActivity)
            // Signing in with Learner456 shows the reset took effect, and it opens the session the
            // restore call uses.
            signIn("learner", "Learner456")
        } finally {
            kotlinx.coroutines.runBlocking {
                AppServices.ApiProvider.api.updatePassword(UpdatePwdParam("Learner123", StringUtils.encodePassword("Learner456")))
            }
        }
        // Signing in with Learner123 shows that the restore worked.
        signIn("learner", "Learner123")
    }

    /** A slider let go beside the gap is refused (a new puzzle, no code sent); a wrong code registers nothing. */
    @Test fun aMissedPuzzleSendsNoCodeAndAWrongCodeRegistersNothing() {
        // off = -30 releases the slider beside the gap, so the captcha fails.
        val app = login().click("tvRegister").type("etPhone", "13700000027").click("tvCode").solvePuzzle(off = -30)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && dialog.window!!.decorView.allViews.any { it is TextView && it.text == "验证失败，请再试一次" })
        // Reads the backend log at the path given by the backend.log system property, or
        // target/backend.log by default. No line saying a code was issued for this number may
        // appear.
        assertFalse(File(System.getProperty("backend.log", "target/backend.log")).readText().contains("code for 13700000027"))
        // A second, correct solve sends a code, and the wrong code then registers nothing.
        app.solvePuzzle().type("etCode", "000000x").click("cbAgreement").click("tvRegister").waitIdle(10)
        assertEquals("验证码错误或已失效", toast())
        assertFalse(UserSession.isLoggedIn())
    }

    /** A new account registered by e-mail has no phone; 账号与安全 binds one with the puzzle and an SMS code. */
    @Test fun aNewEmailAccountBindsAPhone() {
        // The 邮箱 tab has its own code button, tvEmailCode, and its own code field.
        val reg = login().click("tvRegister").click("邮箱").type("etEmail", "new17@example.com").click("tvEmailCode").solvePuzzle()
        reg.type("etEmailCode", codeFor("new17@example.com")).click("cbAgreement").click("tvRegister").waitIdle(20)
        // An account registered by e-mail has an empty mobilePhone.
        assertEquals("", UserSession.getCurrentUser()!!.mobilePhone)
        val app = AppDriver().start(AccountSecurityActivity::class.java).waitIdle(20)
        app.click("未绑定").type("etPhone", "13700000037").click("tvCode").solvePuzzle()  // the phone row, above WeChat
        app.type("etCode", codeFor("13700000037")).click("tvBind").waitIdle(10)
        assertEquals("绑定成功", toast())
        // The bound phone is confirmed from the backend, not from the screen.
        assertEquals("13700000037", kotlinx.coroutines.runBlocking { AppServices.ApiProvider.loginApi.getUserInfo2().getDataOrThrow()!!.mobilePhone })
    }

    /** Profile's 账号与安全 opens the account screen, where the teacher changes the e-mail with the puzzle and a code. */
    @Test fun profileAccountSecurityChangesTheEmail() {
        signIn("teacher", "Teacher123")
        val app = profileTab()
        app.click(app.activity.getString(R.string.account_and_security)).waitIdle(20)
        assertTrue(app.activity.javaClass.name, app.activity is AccountSecurityActivity)
        // Tapping the current e-mail opens the change-e-mail page.
        app.click("teacher@example.com").type("etEmail", "teacher17@example.com").click("tvCode").solvePuzzle()
        app.type("etCode", codeFor("teacher17@example.com")).click("tvBind").waitIdle(10)
        assertEquals("绑定成功", toast())
        // The new e-mail is confirmed from the backend.
        assertEquals("teacher17@example.com", kotlinx.coroutines.runBlocking { AppServices.ApiProvider.loginApi.getUserInfo2().getDataOrThrow()!!.getEmail() })
    }

    /** The seeded leaver cancels the account with its password: signed out, and the backend no longer knows it. */
    @Test fun cancellationWithThePasswordDeletesTheAccount() {
        signIn("leaver", "Leaver123")
        val app = AppDriver().start(CancellationActivity::class.java)
        app.click("btnConfirm").type("etPwd", "Leaver123").click("btnConfirm").click("tvOk").waitIdle(20)
        assertEquals("账号已注销", toast())
        assertFalse(UserSession.isLoggedIn())
        // signIn throws when the backend refuses, so a failed result shows the account is gone.
        assertTrue(runCatching { signIn("leaver", "Leaver123") }.isFailure)
    }
}
