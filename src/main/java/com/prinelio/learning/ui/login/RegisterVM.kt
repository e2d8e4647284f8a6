/*
 * Runs the registration screen's requests: sending phone or email verification codes, registering
 * by phone or email, logging in with the returned tokens, and loading the privacy or agreement
 * text. Each request arrives through handleIntent, calls ApiProvider and reports back through
 * sendEffect, toasts and the shared loading indicator. Both register methods hand a successful
 * result to loginWithUserInfo. That method fetches the user profile and then either asks for
 * account binding or stores the session. When the server answers code 601 or 602, the code senders
 * show a slider captcha and resend with its result.
 */
package com.prinelio.learning.ui.login

import app.common2.ActivityStack
import androidx.lifecycle.viewModelScope
import app.login.AuthEffect
import app.login.AuthRequest
import com.prinelio.captcha.widget.BlockPuzzleDialog
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.EmailCodeParam
import com.prinelio.learning.model.params.PhoneCodeParam
import com.prinelio.learning.model.params.RegisterParam
import com.prinelio.learning.model.xinwei.LoginModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.google.gson.Gson
import com.wosika.kale.base.BaseViewModel
import app.calravex.UserSession
import app.calravex.showError
import timber.log.Timber
import app.common.GsonProvider.networkGson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.showLoading
import app.data.AppServices.ApiProvider
import toast.ToastUtils

class RegisterVM : BaseViewModel<AuthEffect, AuthRequest>() {
	/**
	 * Maps each AuthRequest to one handler and suspends until that handler finishes. The other
	 * AuthRequest variants, and AuthEffect, come from BaseViewModel's generic types.
	 */
	override suspend fun handleIntent(intent: AuthRequest) {
		when (intent) {
			is AuthRequest.SendEmailCode -> {
				sendEmailCode(intent)
			}
			is AuthRequest.Register -> {
				registerByPhone(intent)
			}
            is AuthRequest.GetPrivacyOrAgreement -> {
                loadPrivacy(intent)
            }
            is AuthRequest.EmailRegister -> {
                registerByEmail(intent)
            }
		    is AuthRequest.SendCode -> {
                sendPhoneCode(intent)
            }
		}
	}

    /**
     * Registers with the email and its code. On business success the login data goes to
     * loginWithUserInfo, which hides the loader itself. The second when covers the three failure
     * shapes, and each one toasts and hides the loader.
     */
    private suspend fun registerByEmail(intent: AuthRequest.EmailRegister) {
        showLoading(true) // 开始加载
        val api = ApiProvider.api
        val request = RegisterParam(intent.email, verificationCode = intent.emailCode)
        val result = api.registerByEmail(request)

        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val loginData = result.responseBody.resultData
                    // Registration only counts as done once the profile fetch inside
                    // loginWithUserInfo succeeds. A failure there is shown through showError, not
                    // through the toasts below.
                    loginWithUserInfo(loginData)
                }
            }

            else -> {}
        }
        when {
            // The call worked at HTTP level, but the body reports failure, so its message is
            // shown, or the fallback text if it has none.
            result is NetworkResult.Success && !result.responseBody.isSuccess() -> {
                val exception = result.responseBody.getBusinessException()
                NetworkResult.Failure.Exception<Any>(exception)
                val errorMsg = result.responseBody.getMessage("未知异常")
                ToastUtils.showToast(errorMsg)
                showLoading(false)
            }

            result is NetworkResult.Failure.ServerError -> {
                // Picks a message in this order: the error body parsed as MixResult, then the
                // response body, then the exception. A parse failure or a null anywhere gives the
                // fallback text.
                val errorMessage = when {
                    result.response.errorBody() != null -> {
                        try {
                            val errorJson = result.response.errorBody()?.string()
                            val errorResponse =
                                networkGson.fromJson(errorJson, MixResult::class.java)
                            errorResponse.getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    }

                    result.response.body() != null -> result.response.body()?.getMessage("未知异常")
                    else -> result.exception.convertErrorMessage("未知异常")
                } ?: "未知异常"
                ToastUtils.showToast(errorMessage)
                showLoading(false)
            }

            // Transport-level failure: the message comes from the exception itself.
            result is NetworkResult.Failure.Exception -> {
                ToastUtils.showToast(result.exception.convertErrorMessage("未知异常"))
                showLoading(false)
            }
        }

    }

    /**
     * Fetches the profile with the access token, copies the login model into it, then picks the
     * next step on the main thread. This public method also hides the loader at the end, whatever
     * the outcome.
     */
    suspend fun loginWithUserInfo(loginData: LoginModel?) {
        runCatching {
            showLoading(true, "正在登录")

            val api = ApiProvider.loginApi
            val userInfoResult = api.getUserInfo2(loginData?.accessToken ?: "")

            // getDataOrThrow throws on failure, and !! throws on null data. Either way, control
            // goes to onFailure.
            userInfoResult.getDataOrThrow()!!.copy(loginModel = loginData)
        }.onSuccess { userInfo ->
            withContext(Dispatchers.Main) {
                // 未绑定手机号和邮箱时需要先绑定
                if (userInfo.mobilePhone.isBlank() && userInfo.getEmail().isBlank()) {
                    // The profile is passed to the binding step as a JSON string inside the
                    // effect.
                    val userInfoJson = Gson().toJson(userInfo)
                    val action = AuthEffect.BindLogin(userInfoJson)
                    sendEffect(action)
                } else {
                    // The session is stored before RegisterSuccess is sent, so anything reacting
                    // to the effect sees a logged-in user.
                    UserSession.login(userInfo)
                    val action = AuthEffect.RegisterSuccess
                    sendEffect(action)
                }
            }
        }.onFailure {
            // runCatching also catches cancellation. Rethrowing it keeps the coroutine
            // cancellable, and it then skips the showLoading(false) below.
            if (it is CancellationException) throw it
            it.showError()
            Timber.e(it)
        }

        // Reached after both onSuccess and onFailure, except on cancellation.
        showLoading(false)
    }


    // 读取协议和隐私策略
    private suspend fun loadPrivacy(intent: AuthRequest.GetPrivacyOrAgreement) {
        // Only a successful business result emits PrivacyOrAgreement. Every failure is dropped
        // without a message, but the loader is still hidden.
        showLoading(true)
        val api = ApiProvider.api
        val response = api.getPrivacyOrAgreement(intent.type)
        if (response is NetworkResult.Success) {
            if (response.responseBody.isSuccess()) {
                val privacy = response.responseBody.resultData
                sendEffect(AuthEffect.PrivacyOrAgreement(privacy))
            }
        }
        showLoading(false)
    }

	/**
	 * The same flow as registerByEmail, but keyed by phone number. Only the request call and its
	 * parameters differ.
	 */
	private suspend fun registerByPhone(intent: AuthRequest.Register) {
		showLoading(true) // 开始加载
		val api = ApiProvider.api
		val request = RegisterParam(mobilePhone = intent.phone, verificationCode = intent.code)
		val result = api.registerByPhone(request)

        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val loginData = result.responseBody.resultData
                    loginWithUserInfo(loginData)
                }
            }

            else -> {}
        }
        when {
            result is NetworkResult.Success && !result.responseBody.isSuccess() -> {
                val exception = result.responseBody.getBusinessException()
                NetworkResult.Failure.Exception<Any>(exception)
                val errorMsg = result.responseBody.getMessage("未知异常")
                ToastUtils.showToast(errorMsg)
                showLoading(false)
            }

            result is NetworkResult.Failure.ServerError -> {
                val errorMessage = when {
                    result.response.errorBody() != null -> {
                        try {
                            val errorJson = result.response.errorBody()?.string()
                            val errorResponse =
                                networkGson.fromJson(errorJson, MixResult::class.java)
                            errorResponse.getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    }

                    result.response.body() != null -> result.response.body()?.getMessage("未知异常")
                    else -> result.exception.convertErrorMessage("未知异常")
                } ?: "未知异常"
                ToastUtils.showToast(errorMessage)
                showLoading(false)
            }

            result is NetworkResult.Failure.Exception -> {
                ToastUtils.showToast(result.exception.convertErrorMessage("未知异常"))
                showLoading(false)
            }
        }
	}

    /**
     * captchaVerification is null on the first attempt. It carries the slider result when the call
     * is repeated from the dialog.
     */
    private suspend fun sendPhoneCode(intent: AuthRequest.SendCode, captchaVerification: String? = null) {
        showLoading(true)
        val api = ApiProvider.api
        val params = PhoneCodeParam(1,intent.phone, captchaVerification)
        val result = api.sendSmsCode(params)

        when (result) {
            is NetworkResult.Success -> {
                val code = result.responseBody.getCode()
                // 601/602 时弹出滑块验证，验证后带验证结果重新发送
                if (code == "601" || code == "602") {
                    // The dialog needs an Activity and the main thread. If there is no current
                    // activity, nothing is shown and no retry happens.
                    withContext(Dispatchers.Main) {
                    ActivityStack.currentActivity?.let {
                        val dialog = BlockPuzzleDialog(it)
                        dialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                            override fun onResultsClick(result: String) {
                                // The retry is a separate coroutine in viewModelScope with its own
                                // loader cycle. This call does not wait for it; it goes on through
                                // the checks below.
                                this@RegisterVM.viewModelScope.launch(Dispatchers.IO) {
                                    // The same intent is sent again, now with the slider result
                                    // attached.
                                    sendPhoneCode(intent,result)
                                }
                            }

                        })
                        dialog.show()
                    }
                }
                }
            }

            else -> {}
        }

        when {
            // Only a business success shows the server's message and emits CodeSent. A 601/602
            // reply that fails isSuccess() also reaches the error branch below, so SendCodeError
            // is emitted while the dialog is open.
            result is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val message = result.responseBody.getMessage() // 获取 message
                    ToastUtils.showToast(message)
                    sendEffect(AuthEffect.CodeSent)
                }
            }

        }
        when {
            // Unlike registration, code-sending errors go out as SendCodeError effects, not
            // toasts, so the screen decides how to show them.
            result is NetworkResult.Success && !result.responseBody.isSuccess() -> {
                val exception = result.responseBody.getBusinessException()
                NetworkResult.Failure.Exception<Any>(exception)
                val errorMsg = result.responseBody.getMessage("未知异常")
                sendEffect(AuthEffect.SendCodeError(errorMsg))
            }

            result is NetworkResult.Failure.ServerError -> {
                // Uses the same message order as registration: parsed error body, then response
                // body, then exception, falling back to the default text.
                val errorMessage = when {
                    result.response.errorBody() != null -> {
                        try {
                            val errorJson = result.response.errorBody()?.string()
                            val errorResponse =
                                networkGson.fromJson(errorJson, MixResult::class.java)
                            errorResponse.getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    }

                    result.response.body() != null -> result.response.body()?.getMessage("未知异常")
                    else -> result.exception.convertErrorMessage("未知异常")
                } ?: "未知异常"
                sendEffect(AuthEffect.SendCodeError(errorMessage))
            }

            result is NetworkResult.Failure.Exception -> {
                sendEffect(AuthEffect.SendCodeError(result.exception.convertErrorMessage("未知异常")))
            }
        }
        // One hide point for every path, including the branch that opens the captcha dialog.
        showLoading(false) // 结束加载
    }

    /**
     * The email version of sendPhoneCode. It uses EmailCodeParam and emits EmailCodeSent or
     * SendEmailCodeError.
     */
    private suspend fun sendEmailCode(intent: AuthRequest.SendEmailCode, captchaVerification: String? = null) {
        showLoading(true)
        val api = ApiProvider.api
        val params = EmailCodeParam(1,intent.email,captchaVerification)
        val result = api.sendEmailCode(params)

        when (result) {
            is NetworkResult.Success -> {
                val code = result.responseBody.getCode()
                // 601/602 时弹出滑块验证，验证后带验证结果重新发送
                if (code == "601" || code == "602") {
                    withContext(Dispatchers.Main) {
                        // With no current activity the captcha is skipped, and the user has to
                        // request the code again.
                        ActivityStack.currentActivity?.let {
                            val dialog = BlockPuzzleDialog(it)
                            dialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                                override fun onResultsClick(result: String) {
                                    // The resend runs in viewModelScope, so it is cancelled when
                                    // the ViewModel is cleared.
                                    this@RegisterVM.viewModelScope.launch(Dispatchers.IO) {
                                        sendEmailCode(intent,result)
                                    }
                                }

                            })
                            dialog.show()
                        }
                    }
                }
            }

            else -> {}
        }

        when {
            result is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val message = result.responseBody.getMessage() // 获取 message
                    ToastUtils.showToast(message)
                    // This is emitted only when isSuccess() holds, whether or not a captcha dialog
                    // was shown for this reply.
                    sendEffect(AuthEffect.EmailCodeSent)
                }
            }

        }
        when {
            // A failed business result becomes SendEmailCodeError carrying the body's message, or
            // the fallback text if there is none.
            result is NetworkResult.Success && !result.responseBody.isSuccess() -> {
                val exception = result.responseBody.getBusinessException()
                NetworkResult.Failure.Exception<Any>(exception)
                val errorMsg = result.responseBody.getMessage("未知异常")
                sendEffect(AuthEffect.SendEmailCodeError(errorMsg))
            }

            result is NetworkResult.Failure.ServerError -> {
                val errorMessage = when {
                    result.response.errorBody() != null -> {
                        try {
                            val errorJson = result.response.errorBody()?.string()
                            val errorResponse =
                                networkGson.fromJson(errorJson, MixResult::class.java)
                            errorResponse.getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    }

                    result.response.body() != null -> result.response.body()?.getMessage("未知异常")
                    else -> result.exception.convertErrorMessage("未知异常")
                } ?: "未知异常"
                sendEffect(AuthEffect.SendEmailCodeError(errorMessage))
            }

            result is NetworkResult.Failure.Exception -> {
                sendEffect(AuthEffect.SendEmailCodeError(result.exception.convertErrorMessage("未知异常")))
            }
        }
        // Hides the loader this call showed. A captcha retry started above shows and hides its
        // own.
        showLoading(false) // 结束加载
    }
}
