package com.prinelio.learning.ui.login

import app.calravex.ErrorMapper
import app.calravex.UserSession
import app.data.AppServices.ApiProvider
import app.login.LoginAction3 as LoginAction
import app.login.LoginChannel
import app.time.UiDialogs
import com.google.gson.Gson
import com.prinelio.learning.model.params.EmailCodeParam
import com.prinelio.learning.model.params.PhoneCodeParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import loginstate.LoginViewState

/**
 * Login by password, SMS code or email code through ILoginApi.toPwdLogin (the channel goes in its
 * type field), then loads the user and saves it to UserSession; a user with neither phone nor
 * email is sent to bind a phone first.
 */
class LoginVM : BaseViewModel<LoginViewState, LoginAction>() {

    override suspend fun handleIntent(intent: LoginAction) {
        when (intent) {
            is LoginAction.PwdLogin -> login(LoginChannel.SSO, intent.name, intent.pwd)
            is LoginAction.PhoneLogin -> login(LoginChannel.SMS, intent.phone, intent.code)
            is LoginAction.EmailLogin -> login(LoginChannel.EMAIL, intent.email, intent.code)
            is LoginAction.SendCode -> {
                val result = ApiProvider.api.sendSmsCode(PhoneCodeParam(2, intent.phone, null))
                setState(if (result is NetworkResult.Success && result.responseBody.isSuccess()) LoginViewState.StartPhoneCountdown
                else LoginViewState.PhoneCodeError(result.errorMessage()))
            }
            is LoginAction.SendEmailCode -> {
                val result = ApiProvider.api.sendEmailCode(EmailCodeParam(2, intent.email, null))
                setState(if (result is NetworkResult.Success && result.responseBody.isSuccess()) LoginViewState.StartEmailCountdown
                else LoginViewState.EmailCodeError(result.errorMessage()))
            }
            LoginAction.Reset -> setState(LoginViewState.Idle)
            else -> Unit
        }
    }

    private fun NetworkResult<*>.errorMessage(): String = when (this) {
        is NetworkResult.Success -> (responseBody as? com.prinelio.learning.model.base.IResult<*>)?.getMessage("未知异常") ?: "未知异常"
        is NetworkResult.Failure -> exception.convertErrorMessage("未知异常")
    }

    private suspend fun login(channel: LoginChannel, userName: String, password: String) {
        UiDialogs.showLoading(true)
        runCatching {
            val loginApi = ApiProvider.loginApi
            val loginModel = loginApi.toPwdLogin(type = channel.mode, userName = userName, password = password).getDataOrThrow()!!
            loginApi.getUserInfo2(loginModel.accessToken).getDataOrThrow()!!.copy(loginModel = loginModel)
        }.onSuccess { user ->
            if (user.mobilePhone.isBlank() && user.getEmail().isBlank()) {
                setState(LoginViewState.BindPhone(Gson().toJson(user)))
            } else {
                UserSession.login(user)
                setState(LoginViewState.LoginSucceeded)
            }
        }.onFailure {
            setState(LoginViewState.ShowMessage(ErrorMapper.map(it)!!.message!!))
        }
        UiDialogs.showLoading(false)
    }
}
