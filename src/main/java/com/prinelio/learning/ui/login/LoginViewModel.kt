/*
 * Drives the login screen on top of BaseViewModel: login actions are routed to a private login
 * routine, while two factory methods give the view closures that run on viewModelScope. The
 * captcha closure fetches a data-URI image from the micro-server, strips its prefix, decodes the
 * Base64 bytes into a bitmap and hands it to Coil for the given ImageView. The login closure
 * captures the credentials and captcha key, so that a code entered later can start a captcha
 * login.
 */
package com.prinelio.learning.ui.login

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import com.prinelio.learning.mvi.BaseViewModel
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.AppEnvManager
import app.data.AppServices
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.login.LoginAction2 as LoginAction
import app.login.LoginViewState
import app.mvi.UiEvent

class LoginViewModel : BaseViewModel<LoginAction, LoginViewState, UiEvent>() {

    override fun createInitialState(): LoginViewState = LoginViewState()

    /**
     * Only Login is handled, and it calls login without captcha fields, so isCaptchaLogin stays
     * false.
     */
    override suspend fun handleAction(action: LoginAction) {
        when (action) {
            is LoginAction.Login -> {
                login(action.userName, action.password)
            }
        }
    }

    private suspend fun fetchCaptcha(url: String): String {
        val authService: Api.ILoginApi = AppServices.ApiProvider.loginApi
        // The relative url is appended to the environment's microServerUrl. Errors from
        // getDataOrThrow(), or a null payload hitting !!, propagate to the caller.
        val captcha = authService.captchaImage(AppEnvManager.getEnv().microServerUrl + url).getDataOrThrow()!!
        // Strip the data-URI prefix so only the Base64 payload remains
        return captcha.replace("data:image/jpg;base64,", "")
    }

    fun makeCaptchaBinder(url: String): (ImageView) -> Unit {
        return { imageView ->
            viewModelScope.launch {
                val bitmap = try {
                    val base64 = fetchCaptcha(url)
                    val imgBytes = Base64.decode(base64, Base64.NO_WRAP)
                    BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other failure, such as a network error or bad Base64, leaves the
                    // ImageView unchanged.
                    return@launch
                }
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(bitmap)
                        .target(imageView)
                        .build()
                )
            }
        }
    }

    fun makeLoginCallback(
        captchaKey: String,
        userName: String,
        password: String
    ): (String) -> Unit {
        // Each invocation launches a separate login, using the captured key and credentials with
        // the newly entered code.
        return { inputCode: String ->
            viewModelScope.launch {
                login(
                    userName = userName,
                    password = password,
                    captchaKey = captchaKey,
                    captchaCode = inputCode,
                    isCaptchaLogin = true
                )
            }
        }
    }

    private suspend fun login(
        userName: String,
        password: String,
        captchaKey: String? = null,
        captchaCode: String? = null,
        isCaptchaLogin: Boolean = false
    ) {

    }

}
