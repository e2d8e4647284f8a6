package com.prinelio.learning

import android.app.Application
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.bridge.NativeBridge
import app.calravex.UserSession
import app.data.AppServices
import com.prinelio.learning.model.params.BindParam
import com.prinelio.learning.ui.bind.BindWechatActivity
import com.prinelio.learning.ui.login.LoginActivity
import com.prinelio.learning.ui.profile.AccountSecurityActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The WeChat jobs: binding and unbinding WeChat in 账号与安全, and signing in with WeChat (binding an account or
 * registering a new one). The test stands in for WeChat: a package under WeChat's name, and its answers sent to
 * <applicationId>.wxapi.WXEntryActivity as WeChat sends them. The backend takes a WeChat code as its user's openid.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class WechatJobsTest {
    private val drivers = ArrayList<AppDriver>()

    private fun open(cls: Class<out android.app.Activity>) = AppDriver().also { drivers += it }.start(cls).waitIdle(20)

    @Before fun installWechat() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = WECHAT; signatures = arrayOf(Signature(WECHAT_CERTIFICATE)) })
    }

    @After fun closeScreens() = drivers.forEach { it.close() }

    /** The state of the app's last authorization request to WeChat. */
    private fun AppDriver.requestedState(): String = SendAuth.Req(startedElsewhere.last { it.component?.packageName == WECHAT }.extras).state

    /** WeChat's answer to an authorization request, sent as WeChat sends it. */
    private fun AppDriver.wechatAnswers(code: String?, state: String?, errCode: Int = BaseResp.ErrCode.ERR_OK): AppDriver {
        val wechat = object : ContextWrapper(ApplicationProvider.getApplicationContext()) { override fun getPackageName() = WECHAT }
        val resp = SendAuth.Resp().also { it.code = code; it.state = state; it.errCode = errCode }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = BuildConfig.APPLICATION_ID  // to its .wxapi.WXEntryActivity
            content = "weixin://sendresp?appid=${BuildConfig.APP_ID}"
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        return waitIdle(20)
    }

    /** 账号与安全 for the student, whose WeChat is first bound to [wechatCode] (or to none). */
    private fun accountSecurity(wechatCode: String?): AppDriver {
        signIn()
        runBlocking {
            AppServices.ApiProvider.api.unbindWechat()
            if (wechatCode != null) AppServices.ApiProvider.api.bindWechat(BindParam(wechatCode))
        }
        return open(AccountSecurityActivity::class.java)
    }

    private fun wechatBound() = runBlocking { AppServices.ApiProvider.loginApi.getUserInfo2().getDataOrThrow()!!.isBindWechat() }

    @Test fun bindingWechatInAccountSecurityShowsItBound() {
        val app = accountSecurity(null).click("未绑定")  // the WeChat row (the student's phone and e-mail are bound)
        app.wechatAnswers("a101", app.requestedState())
        assertTrue(app.texts().toString(), "微信用户a101" in app.texts())
    }

    @Test fun unbindingWechatInAccountSecurityClearsIt() {
        val app = accountSecurity("a102")
        app.click("微信用户a102").click("解绑").waitIdle(20)
        assertTrue(app.texts().toString(), "未绑定" in app.texts())
        assertFalse(wechatBound())
    }

    /** The login screen asks WeChat through the Flutter bridge. */
    private fun wechatLogin(): AppDriver = open(LoginActivity::class.java).also {
        NativeBridge(FlutterEngine(it.activity)).loginWechat()
        it.waitIdle()
    }

    /** WeChat's answer to NativeBridge.loginWechat reaches the login screen; once bound, the code signs in at once. */
    @Test fun wechatLoginWithAnUnboundCodeBindsItToStudentAndSignsIn() {
        UserSession.logout()
        val app = wechatLogin().let { it.wechatAnswers("b201", it.requestedState()) }
        assertTrue(app.activity.javaClass.name, app.activity is BindWechatActivity)
        app.type("etAccount", "student").type("etPwd", "Student123").click("tvBindAndLogin").waitIdle(20)
        assertEquals(ShadowToast.getTextOfLatestToast()?.toString(), "student", UserSession.getCurrentUser()?.username)
        UserSession.logout()
        drivers.remove(app)
        app.close()  // its login screen would take the next answer too
        val again = wechatLogin().let { it.wechatAnswers("b201", it.requestedState()) }
        assertEquals("student", UserSession.getCurrentUser()?.username)
        assertTrue(again.activity.isFinishing)
    }

    @Test fun aNewUserRegistersFromWechat() {
        UserSession.logout()
        val app = wechatLogin().let { it.wechatAnswers("n301", it.requestedState()) }.click("tvNewUser")
        app.type("etPhone", "13700000051").click("tvCode").solvePuzzle()
        app.type("etCode", codeFor("13700000051")).click("cbAgreement").click("tvRegisterAndLogin").waitIdle(20)
        assertEquals(ShadowToast.getTextOfLatestToast()?.toString(), "13700000051", UserSession.getCurrentUser()?.mobilePhone)
        assertTrue(wechatBound())
    }

    @Test fun anAnswerWithAnotherStateOrACancelChangesNothing() {
        val app = accountSecurity(null).click("未绑定")
        val state = app.requestedState()
        app.wechatAnswers("c401", state + "0").wechatAnswers(null, state, BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("用户已取消", ShadowToast.getTextOfLatestToast()?.toString())
        assertTrue(app.texts().toString(), "未绑定" in app.texts())
        assertFalse(wechatBound())
    }

    companion object {
        const val WECHAT = "com.tencent.mm"

        /** WeChat's signing certificate, which the served SDK checks an installed WeChat against. */
        const val WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
