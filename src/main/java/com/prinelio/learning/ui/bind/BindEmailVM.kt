/*
 * Binds an email address to the account and sends email verification codes, in response to
 * AuthEvent intents. handleIntent sends Bind and SendCode to two suspend methods. Each one builds
 * a request parameter, calls the shared API and turns every NetworkResult variant into an
 * AuthState, with showLoading(true) before the call and showLoading(false) after it. A code send
 * whose business code is 601 or 602 opens a block puzzle dialog on the current activity. The send
 * is then repeated with the puzzle result as captchaVerification. Wherever no message can be read,
 * the fixed fallback text is used.
 */
package com.prinelio.learning.ui.bind

import app.common2.ActivityStack
import androidx.lifecycle.viewModelScope
import app.auth.AuthEvent
import app.auth.AuthState
import com.prinelio.captcha.widget.BlockPuzzleDialog
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.BindParam
import com.prinelio.learning.model.params.EmailCodeParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.showLoading
import app.data.AppServices
import toast.ToastUtils

class BindEmailVM : BaseViewModel<AuthState, AuthEvent>() {

    /**
     * Any AuthEvent other than Bind or SendCode is ignored, so it causes no state or loading
     * change.
     */
    override suspend fun handleIntent(intent: AuthEvent) {
        when (intent) {
            is AuthEvent.Bind -> {
                bindEmail(intent)
            }

            is AuthEvent.SendCode -> {
                sendEmailCode(intent)
            }

            else -> {}
        }
    }


    private suspend fun bindEmail(intent: AuthEvent.Bind) {
        // The matching showLoading(false) comes after the try/catch, so it still runs when the API
        // call or message handling throws.
        showLoading(true)
        try {

            val api = AppServices.ApiProvider.api
            
            
            val email = intent.email
            val code = intent.code
            val param  = BindParam(
                
                
                
                
                code = code,
                email = email,
            )
            when (val result = api.bindEmail(param)) {
                is NetworkResult.Success -> {
                    if (result.responseBody.isSuccess()) {
                        // On success the state is set from a separate coroutine on the main
                        // dispatcher, while the failure branch below calls setState in the current
                        // context.
                        viewModelScope.launch(Dispatchers.Main) {
                            setState(AuthState.BindSuccess(result.responseBody.getMessage()))
                        }
                    }
                    if (!result.responseBody.isSuccess()) {
                        val exception = result.responseBody.getBusinessException()
                        NetworkResult.Failure.Exception<Any>(exception)
                        val errorMessage = result.responseBody.getMessage("未知异常")
                        setState(AuthState.BindError(errorMessage))
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    // The message is resolved in order: the error body parsed by Gson as
                    // MixResult, then a body that is an IResult, then the exception text.
                    // runCatching turns any parse failure, including a null parse result, into the
                    // fallback.
                    val msg = if (result.response.errorBody() != null) {
                        runCatching {
                            val mixResult =
                                GsonProvider.gson.fromJson(
                                    result.response.errorBody()?.string(),
                                    MixResult::class.java
                                )
                            mixResult.getMessage("未知异常")
                        }.getOrElse { "未知异常" }
                    } else if (result.response.body() != null) {
                        (result.response.body() as? IResult<*>)?.getMessage("未知异常")
                    } else {
                        result.exception.convertErrorMessage("未知异常")
                    }
                    // msg is null when the body is not an IResult or its getMessage returns null,
                    // so the fallback covers that case.
                    setState(AuthState.BindError(msg ?: "未知异常"))
                }

                is NetworkResult.Failure.Exception -> {
                    val msg = result.exception.convertErrorMessage("未知异常")
                    setState(AuthState.BindError(msg))
                }

                else -> {}
            }
        } catch (e: Throwable) {
            // A thrown error is only shown as a toast, so no BindError state reaches observers.
            ToastUtils.showToast(e.message ?: "未知异常")
        }
        showLoading(false)
    }

    /**
     * captchaVerification is null on the first attempt and carries the puzzle result when the send
     * is retried from the dialog.
     */
    private suspend fun sendEmailCode(intent: AuthEvent.SendCode, captchaVerification: String? = null) {
        showLoading(true)
        val api = AppServices.ApiProvider.api
        
        
        
        val type = intent.type
        val email = intent.email
        
        val param = EmailCodeParam(type, email, captchaVerification)
        when (val result = api.sendEmailCode(param)) {
            is NetworkResult.Success -> {
                
                val codeStr = result.responseBody.getCode()
                // These codes ask for the puzzle captcha; the request is repeated with its result
                if (codeStr == "601" || codeStr == "602") {
                    withContext(Dispatchers.Main) {
                        // With no current activity the dialog is skipped, and the method goes on
                        // to the isSuccess checks below.
                        val activity = ActivityStack.currentActivity ?: return@withContext
                        val dialog = BlockPuzzleDialog(activity)
                        dialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                            override fun onResultsClick(result: String) {
                                // The listener callback runs outside any coroutine, so the retry
                                // is launched in viewModelScope on IO. The retry reuses the same
                                // intent and shows loading again.
                                viewModelScope.launch(Dispatchers.IO) {
                                    sendEmailCode(intent, result)
                                }
                            }
                        })
                        dialog.show()
                    }
                }
                // After a 601 or 602 response the method also reaches these checks, so the same
                // response is reported through a toast or SendCodeError according to isSuccess.
                if (result.responseBody.isSuccess()) {
                    ToastUtils.showToast(result.responseBody.getMessage())
                    setState(AuthState.Idle)
                }
                if (!result.responseBody.isSuccess()) {
                    
                    val exception = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(exception)
                    val errorMessage = result.responseBody.getMessage("未知异常")
                    setState(AuthState.SendCodeError(errorMessage))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // The same message resolution as in bindEmail, ending in SendCodeError instead of
                // BindError.
                val msg = if (result.response.errorBody() != null) {
                    runCatching {
                        val mixResult =
                            GsonProvider.gson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            )
                        mixResult.getMessage("未知异常")
                    }.getOrElse { "未知异常" }
                } else if (result.response.body() != null) {
                    (result.response.body() as? IResult<*>)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                setState(AuthState.SendCodeError(msg ?: "未知异常"))
            }

            is NetworkResult.Failure.Exception -> {
                val msg = result.exception.convertErrorMessage("未知异常")
                setState(AuthState.SendCodeError(msg))
            }

            else -> {}
        }
        showLoading(false)
    }
}
