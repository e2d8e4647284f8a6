/*
 * Binds a WeChat sign-in to an existing user, by account and password, by e-mail code or by phone
 * code, and sends the codes those binds need. handleIntent routes each BindRequest to one private
 * handler. Each bind handler calls the bind API and, on success, hands the same code and state to
 * loginWithSocial, which fetches a token and the user. It then either emits BindLogin with the
 * user as JSON or logs the user in and emits CancelLogin. The code senders may open a block-puzzle
 * captcha and call themselves again with its result; every handler shows the shared loading dialog
 * first and hides it on each path.
 */
package com.prinelio.learning.ui.bind

import androidx.lifecycle.viewModelScope
import app.auth.BindRequest
import app.auth.LoginEvent
import com.prinelio.captcha.widget.BlockPuzzleDialog
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.BindParam
import com.prinelio.learning.model.params.EmailCodeParam
import com.prinelio.learning.model.params.PhoneCodeParam
import com.prinelio.learning.model.params.SocialLoginParam
import com.prinelio.learning.model.xinwei.LoginModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.google.gson.Gson
import com.wosika.kale.base.BaseViewModel
import app.common2.ActivityStack
import app.calravex.showError
import app.calravex.UserSession
import app.data.AppServices
import app.common.GsonProvider.networkGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import toast.ToastUtils
import app.time.StringUtils
import app.time.UiDialogs

/**
 * State type is LoginEvent and intent type is BindRequest; all work enters through handleIntent
 * and leaves through emitState, toasts and the loading dialog.
 */
class BindWechatVM : BaseViewModel<LoginEvent, BindRequest>() {
    /**
     * The password goes through StringUtils.encodePassword before it is sent. On a successful bind
     * this method never hides the loading dialog itself; loginWithSocial hides it when it
     * finishes.
     */
    private suspend fun bindByAccount(intent: BindRequest.BindAccount) {
        UiDialogs.showLoading(true)
        val request = BindParam(
            code = intent.code,
            password = StringUtils.encodePassword(intent.pwd),
            state = intent.state,
            username = intent.account,
        )
        val result = AppServices.ApiProvider.api.bindWechatByAccount(request)
        // Success needs both a transport Success and responseBody.isSuccess(). loginWithSocial is
        // awaited here, so the when below has no branch for this case and does nothing after it.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            loginWithSocial(intent.code, intent.state)
        }
        // Fallback text used whenever the server or the exception yields no message.
        val msg = "未知异常"
        // Each of the three failure shapes shows a toast and hides the loading dialog; a
        // successful bind matches no branch.
        when {
            result is NetworkResult.Success && !result.responseBody.isSuccess() -> {
                ToastUtils.showToast(result.responseBody.getMessage(msg))
                UiDialogs.showLoading(false)
            }

            result is NetworkResult.Failure.ServerError -> {
                val errorBody = result.response.errorBody()
                // The message is taken first from the error body parsed as MixResult JSON, then
                // from the normal body, then from the exception. For example, an HTML error page
                // makes fromJson throw, and getOrElse turns that into the fallback text.
                val message = when {
                    errorBody != null -> runCatching {
                        // errorBody.string() reads the response stream, which can be read only
                        // once, so the body is parsed here and nowhere else.
                        networkGson.fromJson(errorBody.string(), MixResult::class.java).getMessage(msg)
                    }.getOrElse { msg }

                    result.response.body() != null -> result.response.body()?.getMessage(msg)
                    else -> result.exception.convertErrorMessage(msg)
                }
                // body()?.getMessage can give null, so the fallback is applied again here.
                ToastUtils.showToast(message ?: msg)
                UiDialogs.showLoading(false)
            }

            result is NetworkResult.Failure.Exception -> {
                ToastUtils.showToast(result.exception.convertErrorMessage(msg))
                UiDialogs.showLoading(false)
            }
        }
    }

    /**
     * Same flow as bindByAccount, but no password is sent; the e-mail code goes as
     * verificationCode together with the e-mail address.
     */
    private suspend fun bindByEmail(intent: BindRequest.BindEmail) {
        UiDialogs.showLoading(true)
        val request = BindParam(
            code = intent.code,
            state = intent.state,
            verificationCode = intent.emailCode,
            email = intent.email,
        )
        val result = AppServices.ApiProvider.api.bindWechatByEmail(request)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            loginWithSocial(intent.code, intent.state)
        }
        val msg = "未知异常"
        when {
            result is NetworkResult.Success && !result.responseBody.isSuccess() -> {
                ToastUtils.showToast(result.responseBody.getMessage(msg))
                UiDialogs.showLoading(false)
            }

            result is NetworkResult.Failure.ServerError -> {
                val errorBody = result.response.errorBody()
                val message = when {
                    errorBody != null -> runCatching {
                        networkGson.fromJson(errorBody.string(), MixResult::class.java).getMessage(msg)
                    }.getOrElse { msg }

                    result.response.body() != null -> result.response.body()?.getMessage(msg)
                    else -> result.exception.convertErrorMessage(msg)
                }
                ToastUtils.showToast(message ?: msg)
                UiDialogs.showLoading(false)
            }

            result is NetworkResult.Failure.Exception -> {
                ToastUtils.showToast(result.exception.convertErrorMessage(msg))
                UiDialogs.showLoading(false)
            }
        }
    }

    /**
     * Same flow as bindByAccount; the SMS code is sent as verificationCode and the phone as
     * mobilePhone.
     */
    private suspend fun bindByPhone(intent: BindRequest.BindPhone) {
        UiDialogs.showLoading(true)
        val request = BindParam(
            code = intent.code,
            state = intent.state,
            verificationCode = intent.sms,
            mobilePhone = intent.phone,
        )
        val result = AppServices.ApiProvider.api.bindWechatByPhone(request)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            loginWithSocial(intent.code, intent.state)
        }
        val msg = "未知异常"
        when {
            result is NetworkResult.Success && !result.responseBody.isSuccess() -> {
                ToastUtils.showToast(result.responseBody.getMessage(msg))
                UiDialogs.showLoading(false)
            }

            result is NetworkResult.Failure.ServerError -> {
                val errorBody = result.response.errorBody()
                val message = when {
                    errorBody != null -> runCatching {
                        networkGson.fromJson(errorBody.string(), MixResult::class.java).getMessage(msg)
                    }.getOrElse { msg }

                    result.response.body() != null -> result.response.body()?.getMessage(msg)
                    else -> result.exception.convertErrorMessage(msg)
                }
                ToastUtils.showToast(message ?: msg)
                UiDialogs.showLoading(false)
            }

            result is NetworkResult.Failure.Exception -> {
                ToastUtils.showToast(result.exception.convertErrorMessage(msg))
                UiDialogs.showLoading(false)
            }
        }
    }

    /**
     * Exchanges the WeChat code and state for a LoginModel, loads the user with its access token
     * and decides whether a further account bind is needed. It always ends by hiding the loading
     * dialog, including after an exception.
     */
    private suspend fun loginWithSocial(code: String, state: String) {
        val gson = Gson()
        UiDialogs.showLoading(true, "正在登录")
        try {
            val apiProvider = AppServices.ApiProvider.loginApi
            val request = SocialLoginParam(
                code = code,
                state = state
            )
            val result = apiProvider.socialLogin(request)
            // The code is compared as the string "200". Any other code skips everything silently,
            // and only the loading dialog is closed.
            if (result.getCode() == "200") {
                // resultData is serialized and parsed again to turn the loosely typed payload into
                // a LoginModel.
                val gsonStr = gson.toJson(result.resultData)
                val loginModel = gson.fromJson(gsonStr, LoginModel::class.java)
                // A failed or null user result throws here and is handled by the catch below.
                val user = AppServices.ApiProvider.loginApi.getUserInfo2(token = loginModel.accessToken)
                    .getDataOrThrow()!!
                // A user failing the student check gets only a toast; no state is emitted and the
                // session is left unchanged.
                if (user.isNotStudent()) {
                    ToastUtils.showToast("学生信息不存在")
                } else {
                    // copy attaches the tokens so that both UserSession and the BindLogin JSON
                    // carry them.
                    val loggedInUser = user.copy(
                        loginModel = loginModel
                    )
                    // emitState and UserSession.login run on the main thread.
                    withContext(Dispatchers.Main) {
                        // a user without phone and e-mail still has to bind an account
                        if (loggedInUser.mobilePhone.isBlank() && loggedInUser.getEmail().isBlank()) {
                            val userJson = Gson().toJson(loggedInUser)
                            emitState(LoginEvent.BindLogin(userJson))
                        } else {
                            UserSession.login(loggedInUser)
                            emitState(LoginEvent.CancelLogin)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Every Throwable, including coroutine cancellation, is shown to the user and reported
            // rather than rethrown.
            e.showError()
            Logger.ErrorReporter.e(e)
        }
        UiDialogs.showLoading(false)
    }

    /**
     * BindRequest types not listed here fall into else and are ignored.
     */
    override suspend fun handleIntent(intent: BindRequest) {
        when (intent) {
            is BindRequest.SendCode -> this.sendSmsCode(intent)
            is BindRequest.SendEmailCode -> this.sendEmailCode(intent)
            is BindRequest.BindPhone -> this.bindByPhone(intent)
            is BindRequest.BindEmail -> this.bindByEmail(intent)
            is BindRequest.BindAccount -> this.bindByAccount(intent)
            else -> {}
        }
    }

    /**
     * captchaVerification is null on the first call and holds the puzzle result on the retry
     * started from the captcha dialog.
     */
    private suspend fun sendSmsCode(intent: BindRequest.SendCode, captchaVerification: String? = null) {
        UiDialogs.showLoading(true)
        // The first argument is fixed; only the phone and the captcha result change between calls.
        val request = PhoneCodeParam(13, intent.phone, captchaVerification)
        val result = AppServices.ApiProvider.api.sendSmsCode(request)
        if (result is NetworkResult.Success) {
            val code = result.responseBody.getCode()
            // 601/602: a captcha is required, the request is repeated with its result
            if (code == "601" || code == "602") {
                // The dialog needs the main thread and a current activity. Without an activity no
                // dialog appears and no retry happens.
                withContext(Dispatchers.Main) {
                    ActivityStack.currentActivity?.let {
                        val dialog = BlockPuzzleDialog(it)
                        dialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                            override fun onResultsClick(result: String) {
                                // The retry is a new coroutine on IO. This call keeps going and
                                // hides its own loading dialog, and the retry shows it again.
                                viewModelScope.launch(Dispatchers.IO) {
                                    sendSmsCode(intent, result)
                                }
                            }
                        })
                        dialog.show()
                    }
                }
            }
        }
        // On success the server's message is shown and ClearErrors is emitted.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            ToastUtils.showToast(result.responseBody.getMessage())
            emitState(LoginEvent.ClearErrors)
        }
        val msg = "未知异常"
        when {
            // Unlike the bind handlers, send failures are reported as SendCodeError events instead
            // of toasts.
            result is NetworkResult.Success && !result.responseBody.isSuccess() -> {
                emitState(LoginEvent.SendCodeError(result.responseBody.getMessage(msg)))
            }

            result is NetworkResult.Failure.ServerError -> {
                val errorBody = result.response.errorBody()
                val message = when {
                    errorBody != null -> runCatching {
                        networkGson.fromJson(errorBody.string(), MixResult::class.java).getMessage(msg)
                    }.getOrElse { msg }

                    result.response.body() != null -> result.response.body()?.getMessage(msg)
                    else -> result.exception.convertErrorMessage(msg)
                }
                emitState(LoginEvent.SendCodeError(message ?: msg))
            }

            result is NetworkResult.Failure.Exception -> {
                emitState(LoginEvent.SendCodeError(result.exception.convertErrorMessage(msg)))
            }
        }
        // Runs on every path, including after a captcha dialog has been opened.
        UiDialogs.showLoading(false)
    }

    /**
     * Mirrors sendSmsCode for e-mail, with the same captcha retry and message resolution; it
     * differs only in the events it emits.
     */
    private suspend fun sendEmailCode(intent: BindRequest.SendEmailCode, captchaVerification: String? = null) {
        UiDialogs.showLoading(true)
        val request = EmailCodeParam(13, intent.email, captchaVerification)
        val result = AppServices.ApiProvider.api.sendEmailCode(request)
        if (result is NetworkResult.Success) {
            val code = result.responseBody.getCode()
            // 601/602: a captcha is required, the request is repeated with its result
            if (code == "601" || code == "602") {
                withContext(Dispatchers.Main) {
                    ActivityStack.currentActivity?.let {
                        val dialog = BlockPuzzleDialog(it)
                        dialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                            override fun onResultsClick(result: String) {
                                viewModelScope.launch(Dispatchers.IO) {
                                    sendEmailCode(intent, result)
                                }
                            }
                        })
                        dialog.show()
                    }
                }
            }
        }
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            ToastUtils.showToast(result.responseBody.getMessage())
            // The e-mail path emits Retry on success where the SMS path emits ClearErrors.
            emitState(LoginEvent.Retry)
        }
        val msg = "未知异常"
        when {
            result is NetworkResult.Success && !result.responseBody.isSuccess() -> {
                // Failures on this path are reported as SendEmailCodeError rather than
                // SendCodeError.
                emitState(LoginEvent.SendEmailCodeError(result.responseBody.getMessage(msg)))
            }

            result is NetworkResult.Failure.ServerError -> {
                val errorBody = result.response.errorBody()
                val message = when {
                    errorBody != null -> runCatching {
                        networkGson.fromJson(errorBody.string(), MixResult::class.java).getMessage(msg)
                    }.getOrElse { msg }

                    result.response.body() != null -> result.response.body()?.getMessage(msg)
                    else -> result.exception.convertErrorMessage(msg)
                }
                emitState(LoginEvent.SendEmailCodeError(message ?: msg))
            }

            result is NetworkResult.Failure.Exception -> {
                emitState(LoginEvent.SendEmailCodeError(result.exception.convertErrorMessage(msg)))
            }
        }
        UiDialogs.showLoading(false)
    }
}
