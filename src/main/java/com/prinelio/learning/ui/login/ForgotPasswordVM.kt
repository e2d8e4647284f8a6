/*
 * Resets a forgotten password through an SMS or email verification code and sends those codes.
 * handleIntent routes each LoginAction to one of four suspend methods. Each shows the loading
 * dialog, builds a request, calls ApiProvider.api, and sorts the NetworkResult into one of four
 * outcomes: success, a business failure in a successful response, a server error, or an exception.
 * Reset results are reported by toast, plus ResetPwdSuccess on success; send results go through
 * setState. The two send methods can also show a block puzzle captcha on codes 601 or 602, then
 * call themselves again with the captcha result.
 */
package com.prinelio.learning.ui.login

import app.common2.ActivityStack
import androidx.lifecycle.viewModelScope
import app.data.AppServices.ApiProvider
import com.prinelio.captcha.widget.BlockPuzzleDialog
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.EmailCodeParam
import com.prinelio.learning.model.params.PhoneCodeParam
import com.prinelio.learning.model.params.ResetPwdParam
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.calravex.ApiException
import app.common.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.UiDialogs
import app.login.LoginAction
import app.login.LoginError
import toast.ToastUtils

class ForgotPasswordVM:  BaseViewModel<LoginError, LoginAction>() {

    /**
     * This is a when statement with no else, so a LoginAction of any other kind does nothing here.
     */
    override suspend fun handleIntent(intent: LoginAction) {
        when (intent) {
            is LoginAction.ResetPwd -> {
               resetPwdBySmsCode(intent)
            }

            is LoginAction.SendCode -> {
                sendSmsCode(intent)
            }

            is LoginAction.ResetPwdEmail -> {
                resetPwdByEmailCode(intent)
            }

            is LoginAction.SendEmailCode -> {
                sendEmailCode(intent)
            }
        }
    }

    /**
     * Only a response that succeeded on the network and whose body reports success counts as
     * success. Each branch hides the loading dialog on its own; no shared hide runs at the end.
     */
    suspend fun resetPwdBySmsCode(intent: LoginAction.ResetPwd) {
        UiDialogs.showLoading(true)
        val api = ApiProvider.api;
        val phone = intent.phone
        val code = intent.code
        val pwd = intent.pwd
        // pwd goes into newPwd as given; no hashing happens in this class.
        val  param = ResetPwdParam(newPwd= pwd, verificationCode= code, mobilePhone= phone)
        val result = api.resetPwdBySmsCode(param)
        var businessException: ApiException? = null
        var message = "未知异常"
        // The check needs both conditions, so a transport success with a failing body falls to the
        // next branch.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            UiDialogs.showLoading(false)
            ToastUtils.showToast(result.responseBody.getMessage())
            setState(LoginError.ResetPwdSuccess)
        } else if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            businessException = result.responseBody.getBusinessException()
            NetworkResult.Failure.Exception<Any>(businessException)
            // The server's message is shown when present; otherwise the fallback text is used,
            // which is also the starting value of message.
            message = result.responseBody.getMessage("未知异常")
            ToastUtils.showToast(message)
            UiDialogs.showLoading(false)
        } else if (result is NetworkResult.Failure.ServerError) {
            // The message is picked in a fixed order: the error body parsed as MixResult, then the
            // response body read as IResult, then text built from the exception.
            message = if (result.response.errorBody() != null) {
                // 项目自定义的错误响应体
                try {
                    // Any parse failure yields the fallback text. Gson returns null for empty
                    // input, so getMessage then throws, and the catch handles that too. The error
                    // body can be read only once through string().
                    GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage("未知异常")
                } catch (t: Throwable) {
                    "未知异常"
                }

            } else if (result.response.body() != null) {
                // 项目自定义的错误响应体
                val body = result.response.body() as IResult<*>?
                body?.getMessage("未知异常") ?: message
            } else {
                // This branch runs when the response has neither an error body nor a body.
                result.exception.convertErrorMessage("未知异常")
            }
            ToastUtils.showToast(message)
            UiDialogs.showLoading(false)
        } else if (result is NetworkResult.Failure.Exception) {
            message = result.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(message)
            UiDialogs.showLoading(false)
        }
    }

    /**
     * Same flow as the SMS reset, but the request carries email instead of mobilePhone. The
     * loading dialog is hidden once at the end, so every outcome clears it.
     */
    suspend fun resetPwdByEmailCode(intent: LoginAction.ResetPwdEmail) {
        UiDialogs.showLoading(true)
        val api = ApiProvider.api;
        val email = intent.email
        val code = intent.code
        val pwd = intent.pwd
        val  param = ResetPwdParam(newPwd= pwd, verificationCode= code, email = email)
        val result = api.resetPwdByEmailCode(param)
        var businessException: ApiException? = null
        var message = "未知异常"
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            ToastUtils.showToast(result.responseBody.getMessage())
            setState(LoginError.ResetPwdSuccess)
        } else if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            businessException = result.responseBody.getBusinessException()
            NetworkResult.Failure.Exception<Any>(businessException)
            message = result.responseBody.getMessage("未知异常")
            ToastUtils.showToast(message)
        } else if (result is NetworkResult.Failure.ServerError) {
            message = if (result.response.errorBody() != null) {
                // 项目自定义的错误响应体
                try {
                    GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage("未知异常")
                } catch (t: Throwable) {
                    "未知异常"
                }

            } else if (result.response.body() != null) {
                // 项目自定义的错误响应体
                val body = result.response.body() as IResult<*>?
                body?.getMessage("未知异常") ?: message
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            ToastUtils.showToast(message)
        } else if (result is NetworkResult.Failure.Exception) {
            message = result.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(message)
        }
        // This single hide covers all four branches, including a result that matches none of them.
        UiDialogs.showLoading(false)
    }

    /**
     * captchaVerification is null on the first call. A retry started from the captcha dialog fills
     * it with the puzzle result, and the request carries that value.
     */
    suspend fun sendSmsCode(intent: LoginAction.SendCode, captchaVerification: String? = null) {
        UiDialogs.showLoading(true)
        val api: Api.IApi = ApiProvider.api;
        val phone = intent.phone
        val params = PhoneCodeParam(3, phone, captchaVerification = captchaVerification)
        val result = api.sendSmsCode(params)
        var businessException: ApiException? = null
        if (result is NetworkResult.Success) {
            val code = result.responseBody.getCode()
            // Codes 601 and 602 on a network success mean the captcha must be solved before the
            // code can be sent.
            if (code == "601" || code == "602") {
                // The dialog is built and shown on the main thread because it is a UI component;
                // the rest of the method keeps running after this block.
                withContext(Dispatchers.Main) {
                    // With no current activity, the block returns early, so no puzzle is shown and
                    // no retry is ever started.
                    val dialog = BlockPuzzleDialog(ActivityStack.currentActivity ?: return@withContext)
                    dialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                        override fun onResultsClick(result: String) {
                            // The retry runs in viewModelScope, so it is cancelled along with the
                            // ViewModel. It repeats the whole method, and a second 601 or 602
                            // shows another puzzle.
                            viewModelScope.launch(Dispatchers.IO) {
                                sendSmsCode(intent, result)
                            }
                        }
                    })
                    dialog.show()
                }
            }
        }
        // The response that asked for the captcha is still classified below. If its body does not
        // report success, SendCodeError is emitted as well.
        var message = "未知异常"
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            ToastUtils.showToast(result.responseBody.getMessage())
            // SendCodeSuccess marks an SMS code sent; the email send uses SendEmailCodeSuccess and both
            // resets use ResetPwdSuccess.
            setState(LoginError.SendCodeSuccess)
        } else if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            businessException = result.responseBody.getBusinessException()
            NetworkResult.Failure.Exception<Any>(businessException)
            message = result.responseBody.getMessage("未知异常")
            // Send failures go to state instead of a toast, so the screen decides how to show the
            // message.
            setState(LoginError.SendCodeError(message))
        } else if (result is NetworkResult.Failure.ServerError) {
            message = if (result.response.errorBody() != null) {
                // 项目自定义的错误响应体
                try {
                    GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage("未知异常")
                } catch (t: Throwable) {
                    "未知异常"
                }

            } else if (result.response.body() != null) {
                // 项目自定义的错误响应体
                val body = result.response.body() as IResult<*>?
                body?.getMessage("未知异常") ?: message
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            setState(LoginError.SendCodeError(message))
        } else if (result is NetworkResult.Failure.Exception) {
            message = result.exception.convertErrorMessage("未知异常")
            setState(LoginError.SendCodeError(message))
        }
        // This hide runs for every outcome; a captcha retry shows and hides its own loading.
        UiDialogs.showLoading(false)
    }

    /**
     * Mirrors sendSmsCode for email. It posts SendEmailCodeSuccess or SendEmailCodeError instead,
     * and uses the same captcha and retry steps.
     */
    suspend fun sendEmailCode(intent: LoginAction.SendEmailCode, captchaVerification: String? = null) {
        UiDialogs.showLoading(true)
        val api: Api.IApi = ApiProvider.api;
        val email = intent.email
        val params = EmailCodeParam(3,email, captchaVerification = captchaVerification)
        val result = api.sendEmailCode(params)
        var businessException: ApiException? = null
        if (result is NetworkResult.Success) {
            val code = result.responseBody.getCode()
            // Same captcha trigger as the SMS path. The retry passes the puzzle result as
            // captchaVerification.
            if (code == "601" || code == "602") {
                withContext(Dispatchers.Main) {
                    val dialog = BlockPuzzleDialog(ActivityStack.currentActivity ?: return@withContext)
                    dialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                        override fun onResultsClick(result: String) {
                            // The retry runs on Dispatchers.IO within viewModelScope and starts
                            // the email send again from the beginning.
                            viewModelScope.launch(Dispatchers.IO) {
                                sendEmailCode(intent, result)
                            }
                        }
                    })
                    dialog.show()
                }
            }
        }
        // Classification still runs for the response that triggered the captcha, as in the SMS
        // path.
        var message = "未知异常"
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            ToastUtils.showToast(result.responseBody.getMessage())
            setState(LoginError.SendEmailCodeSuccess)
        } else if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            businessException = result.responseBody.getBusinessException()
            NetworkResult.Failure.Exception<Any>(businessException)
            message = result.responseBody.getMessage("未知异常")
            // A failing body's message is carried in the error state, with the fallback text used
            // when the body gives none.
            setState(LoginError.SendEmailCodeError(message))
        } else if (result is NetworkResult.Failure.ServerError) {
            message = if (result.response.errorBody() != null) {
                // 项目自定义的错误响应体
                try {
                    GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage("未知异常")
                } catch (t: Throwable) {
                    "未知异常"
                }

            } else if (result.response.body() != null) {
                // 项目自定义的错误响应体
                val body = result.response.body() as IResult<*>?
                body?.getMessage("未知异常") ?: message
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            setState(LoginError.SendEmailCodeError(message))
        } else if (result is NetworkResult.Failure.Exception) {
            message = result.exception.convertErrorMessage("未知异常")
            setState(LoginError.SendEmailCodeError(message))
        }
        // Hidden after all branches, so the loading dialog is cleared whichever outcome occurred.
        UiDialogs.showLoading(false)
    }
}
