/*
 * Turns login screen actions into backend calls and view states. Password, SMS and email login all
 * go through login(), which calls toPwdLogin and then fetches the user with the returned access
 * token. WeChat login starts from the app-wide event subscription made in init. That subscription
 * dispatches CheckWechatAuth, so wechatLogin runs through handleIntent like any other action. Code
 * sending only sets a countdown or an error state, and each failing path ends in a state that
 * carries a message.
 */
package com.prinelio.learning.ui.login

import app.calravex.ErrorMapper
import app.calravex.UserSession
import app.data.AppServices.ApiProvider
import app.login.LoginAction3 as LoginAction
import app.login.LoginChannel
import app.event.AppEvent
import app.time.UiDialogs
import androidx.lifecycle.viewModelScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.google.gson.Gson
import com.prinelio.learning.model.params.EmailCodeParam
import com.prinelio.learning.model.params.PhoneCodeParam
import com.prinelio.learning.model.params.SocialLoginParam
import com.prinelio.learning.model.xinwei.LoginModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.wosika.kale.base.BaseViewModel
import kotlinx.coroutines.launch
import loginstate.LoginViewState

/**
 * Login by password, SMS code or email code through ILoginApi.toPwdLogin (the channel goes in its
 * type field), then loads the user and saves it to UserSession; a user with neither phone nor
 * email is sent to bind a phone first.
 */
class LoginVM : BaseViewModel<LoginViewState, LoginAction>() {
    init {
        // WeChat's answer to a WeChat login, handed on by WXEntryActivity: its code signs in (answers to
        // 账号与安全's bind requests carry their own state)
        viewModelScope.launch {
            // The subscription is registered on the application-scoped EventBusCore under the
            // event class's full name, so it only hears events posted under that same key.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .observeWithoutLifecycle(AppEvent.WechatResultEvent::class.java.name, false) { event: AppEvent.WechatResultEvent ->
                    val resp = event.baseResp
                    // All three checks must pass. A cancelled or failed authorization, a response
                    // of another type, or one whose state is not WECHAT_LOGIN_STATE is dropped and
                    // the state does not change.
                    if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && resp.state == WECHAT_LOGIN_STATE) {
                        dispatch(LoginAction.CheckWechatAuth(resp.code))
                    }
                }
        }
    }

    override suspend fun handleIntent(intent: LoginAction) {
        when (intent) {
            is LoginAction.PwdLogin -> login(LoginChannel.SSO, intent.name, intent.pwd)
            is LoginAction.PhoneLogin -> login(LoginChannel.SMS, intent.phone, intent.code)
            is LoginAction.EmailLogin -> login(LoginChannel.EMAIL, intent.email, intent.code)
            is LoginAction.SendCode -> {
                val result = ApiProvider.api.sendSmsCode(PhoneCodeParam(2, intent.phone, null))
                // A transport success is not enough: the body's isSuccess must also hold.
                // Otherwise PhoneCodeError carries the text built by errorMessage.
                setState(if (result is NetworkResult.Success && result.responseBody.isSuccess()) LoginViewState.StartPhoneCountdown
                else LoginViewState.PhoneCodeError(result.errorMessage()))
            }
            is LoginAction.SendEmailCode -> {
                val result = ApiProvider.api.sendEmailCode(EmailCodeParam(2, intent.email, null))
                setState(if (result is NetworkResult.Success && result.responseBody.isSuccess()) LoginViewState.StartEmailCountdown
                else LoginViewState.EmailCodeError(result.errorMessage()))
            }
            is LoginAction.CheckWechatAuth -> wechatLogin(intent.authCode)
            LoginAction.Reset -> setState(LoginViewState.Idle)
            else -> Unit
        }
    }

    /**
     * A Success only gets here when its body reported failure. It uses the body's own message when
     * the body is an IResult, and the fallback text otherwise. A Failure has its exception
     * converted with the same fallback.
     */
    private fun NetworkResult<*>.errorMessage(): String = when (this) {
        is NetworkResult.Success -> (responseBody as? com.prinelio.learning.model.base.IResult<*>)?.getMessage("未知异常") ?: "未知异常"
        is NetworkResult.Failure -> exception.convertErrorMessage("未知异常")
    }

    /**
     * The second call needs the access token from the first, so they run in order inside one
     * runCatching. Any throw from either call, including a null data hit by !!, ends in onFailure.
     */
    private suspend fun login(channel: LoginChannel, userName: String, password: String) {
        UiDialogs.showLoading(true)
        runCatching {
            val loginApi = ApiProvider.loginApi
            val loginModel = loginApi.toPwdLogin(type = channel.mode, userName = userName, password = password).getDataOrThrow()!!
            loginApi.getUserInfo2(loginModel.accessToken).getDataOrThrow()!!.copy(loginModel = loginModel)
        }.onSuccess { user ->
            if (user.mobilePhone.isBlank() && user.getEmail().isBlank()) {
                // UserSession.login is not called here. Instead the whole user, login model
                // included, is turned into JSON for the bind-phone screen.
                setState(LoginViewState.BindPhone(Gson().toJson(user)))
            } else {
                // The session is saved before LoginSucceeded is set, so whatever reacts to that
                // state already finds the user in UserSession.
                UserSession.login(user)
                setState(LoginViewState.LoginSucceeded)
            }
        }.onFailure {
            setState(LoginViewState.ShowMessage(ErrorMapper.map(it)!!.message!!))
        }
        UiDialogs.showLoading(false)
    }

    /**
     * A WeChat code: a WeChat account already bound signs in (socialLogin); else the bind screen opens with the code
     * and the backend's social state (BindWechat's openId and unionId, as LoginActivity hands them on).
     */
    private suspend fun wechatLogin(code: String) {
        UiDialogs.showLoading(true, "正在登录")
        runCatching<LoginViewState> {
            val loginApi = ApiProvider.loginApi
            val state = loginApi.socialState().getDataOrThrow()?.state ?: ""
            // checkWechatAuth answers with a NetworkResult rather than throwing. A Failure is
            // rethrown here so it reaches onFailure along with the other errors.
            val wechat = when (val result = ApiProvider.api.checkWechatAuth(code)) {
                is NetworkResult.Success -> result.responseBody.getDataOrThrow()!!
                is NetworkResult.Failure -> throw result.exception
            }
            // Any status other than "1" stops here. No login call is made, and the bind screen
            // gets the code, the check result and the state.
            if (wechat.status != "1") return@runCatching LoginViewState.BindWechat(code, wechat, state)
            val gson = Gson()
            val social = loginApi.socialLogin(SocialLoginParam(code, state)).getDataOrThrow()
            // The socialLogin data is turned into a LoginModel by a JSON round trip, so only
            // fields whose JSON names match carry over. A null data becomes "null" and parses to
            // null, so reading accessToken below throws into onFailure.
            val loginModel = gson.fromJson(gson.toJson(social), LoginModel::class.java)
            UserSession.login(loginApi.getUserInfo2(loginModel.accessToken).getDataOrThrow()!!.copy(loginModel = loginModel))
            LoginViewState.LoginSucceeded
        }.onSuccess { setState(it) }.onFailure {
            setState(LoginViewState.ShowMessage(it.convertErrorMessage("未知异常")))
        }
        UiDialogs.showLoading(false)
    }

    companion object {
        /** The state NativeBridge.loginWechat sends with its request. */
        const val WECHAT_LOGIN_STATE = "12345"
    }
}
