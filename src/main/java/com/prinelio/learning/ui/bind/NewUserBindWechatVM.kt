/*
 * Runs the WeChat binding flow for a new user: it loads privacy or agreement text, sends SMS
 * codes, and registers a phone number against a WeChat authorization and then logs in. Each
 * handler shows the loading dialog, calls an API from AppServices.ApiProvider, and then either
 * emits a LoginOutcome state or shows a toast. On failure, each handler builds a message from the
 * business response, the server error body or the exception, in that order. sendCode can call
 * itself again from a puzzle-captcha callback, passing the captcha result. A successful
 * registerBindWechat hands the same code and state to loginByWechat, which either emits the user
 * as JSON for further binding or stores the user in UserSession.
 */
package com.prinelio.learning.ui.bind

import androidx.lifecycle.viewModelScope
import app.auth.AuthAction
import app.auth.LoginOutcome
import app.common.GsonProvider.networkGson
import app.common2.ActivityStack
import app.data.AppServices
import app.calravex.showError
import app.calravex.UserSession
import app.time.UiDialogs
import com.prinelio.captcha.widget.BlockPuzzleDialog
import com.prinelio.learning.model.PrivacyModel
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.BindParam
import com.prinelio.learning.model.params.PhoneCodeParam
import com.prinelio.learning.model.params.SocialLoginParam
import com.prinelio.learning.model.xinwei.LoginModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.google.gson.Gson
import com.wosika.kale.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import toast.ToastUtils

/**
 * Turns AuthAction intents into LoginOutcome states through BaseViewModel's handleIntent and
 * emitState.
 */
class NewUserBindWechatVM : BaseViewModel<LoginOutcome, AuthAction>() {
    override suspend fun handleIntent(intent: AuthAction) {
        when (intent) {
            is AuthAction.RegisterBindWechat -> {
                registerBindWechat(intent)
            }
            is AuthAction.SendCode -> {
                sendCode(intent)
            }

            is AuthAction.GetPrivacyOrAgreement -> {
                loadPrivacyOrAgreement(intent)
            }
        }
    }

    /**
     * Only a business success emits a state, PrivacyOrAgreement. Every failure is reported as a
     * toast only, so observers get no failure state.
     */
    private suspend fun loadPrivacyOrAgreement(intent: AuthAction.GetPrivacyOrAgreement) {
        UiDialogs.showLoading(true)
        val userApi = AppServices.ApiProvider.api
        val result = userApi.getPrivacyOrAgreement(intent.type)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            // Unchecked cast: if resultData holds any other type, it throws ClassCastException.
            val privacyModel = result.responseBody.resultData as PrivacyModel
            emitState(LoginOutcome.PrivacyOrAgreement(privacyModel))
        }

        // Looks at the same result a second time to handle failures, because the success case was
        // already handled above.
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) { // 检查业务是否成功
                    // 业务失败，获取业务异常并显示 Toast
                    val businessException = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(businessException) // 重新封装
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // Picks the message in this order: the parsed errorBody, then the response body,
                // then the exception text. "未知异常" is the fallback at each step, including when the
                // parse fails.
                val errorMessage = if (result.response.errorBody() != null) {
                    // 尝试将错误体解析为业务错误对象
                    try {
                        // Reading errorBody().string() uses up the OkHttp body stream, so it can
                        // be read only once per response.
                        val errorIResult = networkGson.fromJson(
                            result.response.errorBody()?.string(), MixResult::class.java
                        )
                        errorIResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    // 如果 errorBody 为空，但 body 不为空
                    val errorIResult: IResult<*>? = result.response.body()
                    errorIResult?.getMessage("未知异常") ?: "未知异常"
                } else {
                    // 其他服务器错误
                    result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(errorMessage)
            }

            is NetworkResult.Failure.Exception -> {
                ToastUtils.showToast(result.exception.convertErrorMessage("未知异常"))
            }
        }
        // Runs after every branch, success included, so the loading dialog is always dismissed
        // here.
        UiDialogs.showLoading(false)
    }

    /**
     * Registers by WeChat, using the WeChat code and state with the SMS code and phone number the
     * user entered.
     */
    private suspend fun registerBindWechat(intent: AuthAction.RegisterBindWechat) {
        UiDialogs.showLoading(true)
        val userApi = AppServices.ApiProvider.api

        val bindParam = BindParam(
            code = intent.code,
            state = intent.state,
            verificationCode = intent.sms,
            mobilePhone = intent.phone
        )
        val result = userApi.registerByWechat(bindParam)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            ToastUtils.showToast(result.responseBody.getMessage())
            // Reuses the same WeChat code and state to log in right away. The loading dialog stays
            // up, because loginByWechat takes it over and hides it at its end.
            loginByWechat(intent.code, intent.state)
        }
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) { // 检查业务是否成功
                    // 业务失败，获取业务异常并显示 Toast
                    val businessException = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(businessException) // 重新封装
                    val msg = result.responseBody.getMessage("未知异常")
                    // Each failure branch hides the loading dialog itself. The success path leaves
                    // that to loginByWechat, so this method has no final hide.
                    UiDialogs.showLoading(false)
                    ToastUtils.showToast(msg)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                val msg = if (result.response.errorBody() != null) {
                    // 尝试将错误体解析为业务错误对象
                    try {
                        val errorIResult = networkGson.fromJson(
                            result.response.errorBody()?.string(), MixResult::class.java
                        )
                        errorIResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    // 如果 errorBody 为空，但 body 不为空
                    val errorIResult: IResult<*>? = result.response.body()
                    errorIResult?.getMessage("未知异常") ?: "未知异常"
                } else {
                    // 其他服务器错误
                    result.exception.convertErrorMessage("未知异常")
                }
                UiDialogs.showLoading(false)
                ToastUtils.showToast(msg)
            }

            is NetworkResult.Failure.Exception -> {
                val msg = result.exception.convertErrorMessage("未知异常")
                UiDialogs.showLoading(false)
                ToastUtils.showToast(msg)
            }
        }
    }


    /**
     * captchaVerification is null on the first call and carries the puzzle result on a retry.
     */
    private suspend fun sendCode(intent: AuthAction.SendCode, captchaVerification: String? = null) {
        UiDialogs.showLoading(true)
        val sendSmsApi = AppServices.ApiProvider.api
        val param = PhoneCodeParam(1, intent.phone, captchaVerification)
        val result = sendSmsApi.sendSmsCode(param)
        if (result is NetworkResult.Success) {
            // 601/602 表示需要先通过滑块验证
            val code = result.responseBody.getCode()
            if (code == "601" || code == "602") {
                // Builds and shows the dialog on the main thread, because the caller may be
                // running on IO.
                withContext(Dispatchers.Main) {
                    // If there is no current activity, the dialog is skipped without notice, and
                    // the result handling below still runs.
                    val activity = ActivityStack.currentActivity ?: return@withContext
                    val mBlockPuzzleDialog = BlockPuzzleDialog(activity)
                    mBlockPuzzleDialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                        override fun onResultsClick(result: String) {
                            // The retry is launched in viewModelScope on IO and runs this whole
                            // method again, with its own loading show and hide.
                            this@NewUserBindWechatVM.viewModelScope.launch(Dispatchers.IO) {
                                sendCode(intent, result)
                            }
                        }
                    })
                    mBlockPuzzleDialog.show()
                }
            }
        }
        // A business success shows the server message and emits ClearResult.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            ToastUtils.showToast(result.responseBody.getMessage())
            emitState(LoginOutcome.ClearResult)
        }
        // If a 601/602 response is also not isSuccess, SendCodeError is emitted in addition to the
        // captcha dialog being shown.
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) { // 检查业务是否成功
                    // 业务失败，获取业务异常并显示 Toast
                    val businessException = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(businessException) // 重新封装
                    emitState(LoginOutcome.SendCodeError(msg = result.responseBody.getMessage("未知异常")))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // Uses the same message order as the other handlers: errorBody, then body, then
                // the exception, with "未知异常" as the fallback.
                val errorMessage = if (result.response.errorBody() != null) {
                    // 尝试将错误体解析为业务错误对象
                    try {
                        val errorIResult = networkGson.fromJson(
                            result.response.errorBody()?.string(), MixResult::class.java
                        )
                        errorIResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    // 如果 errorBody 为空，但 body 不为空
                    val errorIResult: IResult<*>? = result.response.body()
                    errorIResult?.getMessage("未知异常") ?: "未知异常"
                } else {
                    // 其他服务器错误
                    result.exception.convertErrorMessage("未知异常")
                }
                emitState(LoginOutcome.SendCodeError(msg = errorMessage))
            }

            is NetworkResult.Failure.Exception -> {
                emitState(
                    LoginOutcome.SendCodeError(
                        result.exception.convertErrorMessage("未知异常")
                    )
                )
            }
        }
        // Hides the loading dialog on every path, including a 601/602 response that opened the
        // captcha.
        UiDialogs.showLoading(false)

    }

    /**
     * Logs in with WeChat credentials and, for a student, either starts the bind step or opens the
     * session. This method shows and hides its own "正在登录" loading.
     */
    private suspend fun loginByWechat(code: String, state: String) {
        val gson = Gson()
        UiDialogs.showLoading(true, "正在登录")
        try {
            val api = AppServices.ApiProvider.loginApi
            val result = api.socialLogin(SocialLoginParam(code, state))
            // Only a code equal to "200" continues. Any other code ends without a toast or state,
            // and only the loading dialog is hidden.
            if (result.getCode() == "200") {
                // Serializes the untyped resultData and parses it again to turn it into a
                // LoginModel.
                val loginModel = gson.fromJson(gson.toJson(result.resultData), LoginModel::class.java)
                val accessToken = loginModel.accessToken

                val loginApi = AppServices.ApiProvider.loginApi
                // If getDataOrThrow throws or returns null, the failure lands in the catch block
                // below and is shown through showError.
                var userModel = loginApi.getUserInfo2(accessToken).getDataOrThrow()!!
                // A user flagged by isNotStudent gets a toast, and no session or state is created.
                if (userModel.isNotStudent()) {
                    ToastUtils.showToast("学生信息不存在")
                } else {
                    // Attaches the login tokens to the copied user, so they are stored with it by
                    // UserSession.login or carried in the BindLogin JSON.
                    userModel = userModel.copy(loginModel = loginModel)
                    withContext(Dispatchers.Main) {
                        // If both phone and email are blank, the user still needs binding, so the
                        // serialized user goes out in BindLogin. Otherwise the session opens and
                        // CancelResult is emitted.
                        if (userModel.mobilePhone.isBlank() && userModel.getEmail().isBlank()) {
                            val userJson = Gson().toJson(userModel)
                            emitState(LoginOutcome.BindLogin(userJson))
                        } else {
                            UserSession.login(userModel)
                            emitState(LoginOutcome.CancelResult)
                        }
                    }
                }
            }
        }  catch (t: Throwable) {
            // Any exception from the calls above is shown to the user and logged, and is not
            // rethrown.
            t.showError()
            Timber.e(t)
        }

        // Runs after both the try and the catch, so the login loading is always hidden.
        UiDialogs.showLoading(false)
    }
}
