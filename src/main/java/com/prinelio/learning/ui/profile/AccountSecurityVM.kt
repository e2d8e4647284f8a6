/*
 * Drives the account security screen's WeChat binding and account info. handleIntent sends each
 * BindAction to a suspend routine that calls the API and publishes AccountState values through
 * setState. WeChat authorization is a round trip: launchWechatLogin stores a random state token
 * and sends an SDK auth request. The listener registered at construction checks the echoed token
 * and dispatches BindWechat with the auth code. loginWithWechat then fetches a server state, and
 * bindWechat posts both and refreshes user info on success.
 */
package com.prinelio.learning.ui.profile

import androidx.lifecycle.viewModelScope
import app.common.GsonProvider
import app.common.WxApiHolder
import app.data.AppServices
import app.event.AppEvent
import logging.Logger
import app.profile.AccountState
import app.profile.BindAction
import app.time.UiDialogs
import toast.ToastUtils
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.BindParam
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.wosika.kale.base.BaseViewModel
import kotlinx.coroutines.launch
import java.security.SecureRandom

class AccountSecurityVM : BaseViewModel<AccountState, BindAction>() {
    /**
     * Token of the outstanding auth request; null means none is pending or it was already consumed
     * by the event callback.
     */
    @Volatile
    private var wechatAuthState: String? = null

    private val secureRandom = SecureRandom()

    /**
     * Each of the 16 random bytes becomes two lowercase hex digits, so the token has 32
     * characters; byte 10 gives "0a" and byte -1 gives "ff".
     */
    private fun newWechatAuthState(): String {
        val bytes = ByteArray(16)
        secureRandom.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Registering in init keeps the listener active for the ViewModel's lifetime, before any auth
     * request can be sent.
     */
    init {
        registerWechatListener()
    }

    /**
     * A successful bind refreshes account state. Each failure kind shows a toast with the best
     * message available, and the loading dialog is hidden after every branch.
     */
    suspend fun bindWechat(intent: BindAction.BindWechat, state: String) {
        val response = AppServices.ApiProvider.api.bindWechat(
            BindParam(intent.authCode, state = state)
        )

        if (response is NetworkResult.Success && response.responseBody.isSuccess()) {
            // AccountRefresh is published first; loadUserInfo then replaces it with AccountInfo or
            // AccountCleared.
            setState(AccountState.AccountRefresh)
            loadUserInfo()
        }

        if (response is NetworkResult.Success && !response.responseBody.isSuccess()) {
            val e = response.responseBody.getBusinessException()
            NetworkResult.Failure.Exception<Any>(e)
            val message = response.responseBody.getMessage("未知异常")
            ToastUtils.showToast(message)
        } else if (response is NetworkResult.Failure.ServerError) {
            // The error body is parsed as MixResult inside runCatching, so a failed read or
            // malformed JSON falls back to the default message.
            val errMsg = if (response.response.errorBody() != null) {
                runCatching {
                    val text = response.response.errorBody()?.string()
                    val errorModel = GsonProvider.gson.fromJson(text, MixResult::class.java)
                    errorModel.getMessage("未知异常")
                }.getOrElse { "未知异常" }
            } else if (response.response.body() != null) {
                (response.response.body() as IResult<*>?)?.getMessage("未知异常")
            } else {
                response.exception.convertErrorMessage("未知异常")
            }
            // errMsg can be null when the body cast or getMessage yields null, hence the second
            // fallback.
            ToastUtils.showToast(errMsg ?: "未知异常")
        } else if (response is NetworkResult.Failure.Exception) {
            val errMsg = response.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(errMsg)
        }
        UiDialogs.showLoading(false)

    }

    /**
     * Both a failed result and a thrown error clear the account state after a toast, so failed
     * refreshes do not leave old info on screen.
     */
    suspend fun loadUserInfo() {
        try {
            val result = AppServices.ApiProvider.loginApi.getUserInfo2()
            if (result.isSuccess()) {
                setState(AccountState.AccountInfo(result.resultData))
            } else {
                ToastUtils.showToast(result.getMessage())
                setState(AccountState.AccountCleared)
            }
        } catch (e: Throwable) {
            Logger.ErrorReporter.report(e)
            ToastUtils.showToast(e.convertErrorMessage())
            setState(AccountState.AccountCleared)
        }
    }

    /**
     * Only a successful response updates state; failures produce no toast or state change.
     */
    suspend fun checkPasswordSet() {
        val userInfo = AppServices.ApiProvider.loginApi.isSetPwd()
        if (userInfo is NetworkResult.Success && userInfo.responseBody.isSuccess()) {
            // 更新UI数据
            setState(AccountState.IsSetPwd(userInfo.responseBody.resultData))
        }
    }

    /**
     * Each BindAction variant maps to exactly one routine; the mapping is by this when, not by the
     * action names.
     */
    override suspend fun handleIntent(intent: BindAction) {
        when (intent) {
            is BindAction.BindIdle -> {
                loadUserInfo()
            }

            is BindAction.BindWechat -> {
                loginWithWechat(intent)
            }

            is BindAction.BindSuccess -> {
                unbindWechat()
            }

            is BindAction.BindFailed -> {

                launchWechatLogin()
            }

            is BindAction.BindCancelled -> {
                checkPasswordSet()
            }
        }
    }

    fun launchWechatLogin() {
        // Returning here stores no token, so no later callback can pass the state check.
        if (!WxApiHolder.wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.wechat_not_installed)
            return
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        val state = newWechatAuthState()
        // The token is stored before sendReq so a callback arriving right away can still be
        // matched.
        wechatAuthState = state
        req.state = state
        WxApiHolder.wxApi.sendReq(req)
    }

    /**
     * User info is reloaded only on a successful unbind; the dialog is hidden either way.
     */
    suspend fun unbindWechat() {
        UiDialogs.showLoading(true)
        val response = AppServices.ApiProvider.api.unbindWechat()
        if (response is NetworkResult.Success && response.responseBody.isSuccess()) {
            loadUserInfo()
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Subscribes on the application-scoped event bus by the event class name, without a lifecycle
     * owner.
     */
    fun registerWechatListener() {
        viewModelScope.launch {
            ApplicationScopeViewModelProvider
                .getApplicationScopeViewModel(EventBusCore::class.java)
                .observeWithoutLifecycle(AppEvent.WechatResultEvent::class.java.name, false, { event: AppEvent.WechatResultEvent ->
                    when (event.baseResp?.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            // Assumes every ERR_OK result on this event carries a SendAuth
                            // response.
                            val resp = event.baseResp as SendAuth.Resp
                            val expectedState = wechatAuthState
                            // Responses with a mismatched state, or with no pending request, are
                            // dropped silently; clearing the token makes it single-use, so a
                            // repeated event cannot trigger a second bind.
                            if (expectedState != null && resp.state == expectedState) {
                                wechatAuthState = null
                                sendIntent(BindAction.BindWechat(resp.code))
                                Logger.ErrorReporter.tag("okhttp").log("code=${resp.code}")
                            }
                        }

                        BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                            ToastUtils.showToast("用户拒绝授权")
                        }

                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            ToastUtils.showToast("用户已取消")
                        }

                        else -> {
                            ToastUtils.showToast("微信登录失败")
                        }
                    }
                })
        }
    }

    suspend fun loginWithWechat(intent: BindAction.BindWechat) {
        UiDialogs.showLoading(true, "正在登录")
        try {
            // Errors thrown by socialState or by bindWechat end in the catch with a toast, and the
            // loading dialog is hidden afterwards.
            val socialState = AppServices.ApiProvider.loginApi.socialState()
            val state = socialState.resultData?.state
            bindWechat(intent, state ?: "")
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtils.showToast(e.convertErrorMessage())
        }
        UiDialogs.showLoading(false)
    }
}
