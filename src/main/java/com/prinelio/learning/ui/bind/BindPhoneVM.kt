/*
 * Handles three phone intents: binding a phone number to the session user's account, listing
 * accounts for a phone and SMS code, and sending an SMS code. handleIntent routes each intent to
 * its own suspend method. Each method shows the loading dialog, calls the API and branches on the
 * NetworkResult. A successful body leads to a PhoneResult state or a toast, and any failure is
 * shown as a toast carrying a message or the fixed fallback text. The method then hides the
 * loading dialog. sendSmsCode can open a block puzzle dialog on the current activity and call
 * itself again, passing the puzzle result as captcha verification.
 */
package com.prinelio.learning.ui.bind

import androidx.lifecycle.viewModelScope
import app.auth.PhoneIntent
import app.auth.PhoneResult
import app.common.GsonProvider
import app.common2.ActivityStack
import app.data.AppServices
import app.calravex.UserSession
import app.time.UiDialogs
import com.prinelio.captcha.widget.BlockPuzzleDialog
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.BindParam
import com.prinelio.learning.model.params.PhoneCodeParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtils

/**
 * The base view model is parameterised with PhoneResult as the state type and PhoneIntent as the
 * intent type, and states are published through its setState.
 */
class BindPhoneVM : BaseViewModel<PhoneResult, PhoneIntent>() {


    /**
     * The whole request sits in runCatching so that a thrown exception also reaches the final
     * showLoading(false). The account id and API key come from the parsed session user, and the
     * phone number is sent as mobilePhone.
     */
    suspend fun bindPhone(action: PhoneIntent.BindPhone) {
        UiDialogs.showLoading(true)
        kotlin.runCatching {
            // Parsing the session JSON happens inside runCatching, so a parse error ends in the
            // onFailure toast instead of escaping.
            val userModel = UserSession.parseUser(action.userModelJson)
            val response = AppServices.ApiProvider.api.newBindPhone(
                param = BindParam(
                    username = userModel.username,
                    mobilePhone = action.mobilePhone,
                    token = action.token
                ),
                token = userModel.accessToken
            )
            // Success and failure are checked by two separate ifs. A successful body passes the
            // first and falls through every branch of the second chain.
            if (response is NetworkResult.Success && response.responseBody.isSuccess()) {
                // The state is set in a new coroutine on the main dispatcher, which is not
                // awaited. showLoading(false) below can therefore run before the BindSuccess state
                // is applied.
                viewModelScope.launch(Dispatchers.Main) {
                    setState(PhoneResult.BindSuccess(response.responseBody.getMessage()))
                }
            }
            // getMessage is given the fixed fallback text, and that text is shown whenever the
            // body yields none.
            if (response is NetworkResult.Success && !response.responseBody.isSuccess()) {
                val bizEx = response.responseBody.getBusinessException()
                val failure = NetworkResult.Failure.Exception<Any>(bizEx)
                ToastUtils.showToast(response.responseBody.getMessage("\u672a\u77e5\u5f02\u5e38"))
            } else if (response is NetworkResult.Failure.ServerError) {
                // The message is chosen in order: parsed error body JSON, then the body, then the
                // converted exception. A null at the end becomes the fallback text.
                var message: String? = null
                if (response.response.errorBody() != null) {
                    // Parsing sits in its own runCatching, so a malformed error body or a failed
                    // read sets the fallback text instead of jumping to the outer onFailure.
                    kotlin.runCatching {
                        // OkHttp's ResponseBody.string() consumes the stream, so the error body is
                        // read here only once.
                        message = GsonProvider.networkGson.fromJson(
                            response.response.errorBody()?.string(),
                            MixResult::class.java
                        ).getMessage("\u672a\u77e5\u5f02\u5e38")
                    }.onFailure {
                        message = "\u672a\u77e5\u5f02\u5e38"
                    }
                } else if (response.response.body() != null) {
                    message = response.response.body()?.getMessage("\u672a\u77e5\u5f02\u5e38")
                } else {
                    message = response.exception.convertErrorMessage("\u672a\u77e5\u5f02\u5e38")
                }
                ToastUtils.showToast(message ?: "\u672a\u77e5\u5f02\u5e38")
            } else if (response is NetworkResult.Failure.Exception) {
                val message = response.exception.convertErrorMessage("\u672a\u77e5\u5f02\u5e38")
                ToastUtils.showToast(message)
            }
        }.onFailure {
            // This catches anything thrown in the block above, including a parse failure or an
            // exception from the API call. It falls back to the fixed text when the exception has
            // no message.
            ToastUtils.showToast(it.message ?: "\u672a\u77e5\u5f02\u5e38")
        }
        // The outer runCatching does not rethrow, so this line runs on every path of bindPhone.
        UiDialogs.showLoading(false)
    }

    /**
     * A fixed platformType and scene are sent with the phone and SMS code. The phone is passed on
     * with the result so the receiver knows which number the accounts belong to.
     */
    suspend fun loadAccountList(intent: PhoneIntent.AccountListByPhone) {
        UiDialogs.showLoading(true)
        // Unlike in bindPhone, the API call is not wrapped in runCatching here.
        val response = AppServices.ApiProvider.api.getAccountListByPhone(
            param = BindParam(
                mobilePhone = intent.mobilePhone,
                verificationCode = intent.verificationCode,
                platformType = "XINWEI_HOME",
                scene = 9
            )
        )
        // Here setState runs directly in the caller's coroutine context, with no switch to the
        // main dispatcher.
        if (response is NetworkResult.Success && response.responseBody.isSuccess()) {
            val body = response.responseBody.resultData
            setState(PhoneResult.AccountListByPhone(body, intent.mobilePhone))
        }
        if (response is NetworkResult.Success && !response.responseBody.isSuccess()) {
            val bizEx = response.responseBody.getBusinessException()
            val failure = NetworkResult.Failure.Exception<Any>(bizEx)
            ToastUtils.showToast(response.responseBody.getMessage("\u672a\u77e5\u5f02\u5e38"))
        } else if (response is NetworkResult.Failure.ServerError) {
            var message: String? = null
            if (response.response.errorBody() != null) {
                kotlin.runCatching {
                    message = GsonProvider.networkGson.fromJson(
                        response.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage("\u672a\u77e5\u5f02\u5e38")
                }.onFailure {
                    message = "\u672a\u77e5\u5f02\u5e38"
                }
            } else if (response.response.body() != null) {
                message = response.response.body()?.getMessage("\u672a\u77e5\u5f02\u5e38")
            } else {
                message = response.exception.convertErrorMessage("\u672a\u77e5\u5f02\u5e38")
            }
            ToastUtils.showToast(message ?: "\u672a\u77e5\u5f02\u5e38")
        } else if (response is NetworkResult.Failure.Exception) {
            val message = response.exception.convertErrorMessage("\u672a\u77e5\u5f02\u5e38")
            ToastUtils.showToast(message)
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Sends are routed without a captcha value, so the first attempt for any SendCode intent goes
     * out with captchaVerification null.
     */
    override suspend fun handleIntent(intent: PhoneIntent) {
        when (intent) {
            is PhoneIntent.BindPhone -> bindPhone(intent)
            is PhoneIntent.SendCode -> sendSmsCode(intent)
            is PhoneIntent.AccountListByPhone -> loadAccountList(intent)
        }
    }

    /**
     * captchaVerification is null on the first call. It holds the puzzle result only when this
     * method is re-entered from the BlockPuzzleDialog listener.
     */
    suspend fun sendSmsCode(intent: PhoneIntent.SendCode, captchaVerification: String? = null) {
        UiDialogs.showLoading(true)
        val response = AppServices.ApiProvider.api.sendSmsCode(
            param = PhoneCodeParam(
                scene = intent.type,
                mobile = intent.phone,
                captchaVerification = captchaVerification
            )
        )
        // For example, a Success with code "601" shows the puzzle dialog. Once withContext
        // returns, the checks below still run for that same response.
        if (response is NetworkResult.Success) {
            // these codes ask for the block puzzle captcha before the code is sent again
            when (response.responseBody.getCode()) {
                "601",
                "602" -> {
                    withContext(Dispatchers.Main) {
                        // With no current activity, the dialog is skipped and no retry is
                        // scheduled.
                        val activity = ActivityStack.currentActivity ?: return@withContext
                        val block = BlockPuzzleDialog(activity)
                        block.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                            override fun onResultsClick(result: String) {
                                // The retry runs as a separate IO coroutine with the same intent
                                // and the puzzle result. It shows and hides its own loading
                                // dialog, independently of the call that opened the dialog.
                                viewModelScope.launch(Dispatchers.IO) {
                                    sendSmsCode(intent, result)
                                }
                            }
                        })
                        block.show()
                    }
                }
            }
        }
        // A successful send shows the server's message and returns the state to Idle.
        if (response is NetworkResult.Success && response.responseBody.isSuccess()) {
            ToastUtils.showToast(response.responseBody.getMessage())
            setState(PhoneResult.Idle)
        }
        if (response is NetworkResult.Success && !response.responseBody.isSuccess()) {
            val bizEx = response.responseBody.getBusinessException()
            val failure = NetworkResult.Failure.Exception<Any>(bizEx)
            ToastUtils.showToast(response.responseBody.getMessage("\u672a\u77e5\u5f02\u5e38"))
        } else if (response is NetworkResult.Failure.ServerError) {
            var message: String? = null
            if (response.response.errorBody() != null) {
                kotlin.runCatching {
                    message = GsonProvider.networkGson.fromJson(
                        response.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage("\u672a\u77e5\u5f02\u5e38")
                }.onFailure {
                    message = "\u672a\u77e5\u5f02\u5e38"
                }
            } else if (response.response.body() != null) {
                message = response.response.body()?.getMessage("\u672a\u77e5\u5f02\u5e38")
            } else {
                message = response.exception.convertErrorMessage("\u672a\u77e5\u5f02\u5e38")
            }
            ToastUtils.showToast(message ?: "\u672a\u77e5\u5f02\u5e38")
        } else if (response is NetworkResult.Failure.Exception) {
            val message = response.exception.convertErrorMessage("\u672a\u77e5\u5f02\u5e38")
            ToastUtils.showToast(message)
        }
        // This is reached after every branch above, including the captcha path, because the dialog
        // is only shown, not awaited.
        UiDialogs.showLoading(false)
    }
}
