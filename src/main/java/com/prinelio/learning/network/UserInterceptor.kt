/*
 * Watches replies from the app's own hosts while a user is logged in, and logs the user out when a
 * reply shows the session is gone. intercept lets the request run first, then checkUser tries in
 * turn HTTP status 401, fixed phrases in the body, the JSON code field, returnCode, and finally
 * the body parsed as Result. The body is read from a copy of its buffer, so the response goes on
 * with its body still unread.
 */
package com.prinelio.learning.network

import com.prinelio.learning.business.AvatarUrlHelper
import com.prinelio.learning.model.base.Result
import com.google.gson.Gson
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.nio.charset.Charset

object UserInterceptor : Interceptor {
    private val gson = Gson()
    private fun checkUser(response: Response) {
        if (response.code == 401) {
            AvatarUrlHelper.logout()
            return
        }
        val source = response.body?.source() ?: return
        // Asks for the whole body so the buffer holds all of it; reading a clone of it then leaves
        // the original buffer full for whoever consumes the response.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer()
        val utf8 = Charset.forName("UTF-8")
        val bodyString = buffer.clone().readString(utf8)
        // A body that is not JSON makes JSONObject or Gson throw; runCatching swallows that and
        // the check ends with no action.
        runCatching {

            if (bodyString.contains("长时间未操作或操作异常，请重新登录!") || bodyString.contains("长时间未操作或操作异常，为了您的账号安全，请重新登录!")
                || bodyString.contains("用户登录信息已失效")
            ) {
                AvatarUrlHelper.logout()
                return
            }
            val jsonObject = JSONObject(bodyString)
            val code = jsonObject.optString("code")
            val message = jsonObject.optString("message")
            val returnCode = jsonObject.optString("returnCode")
            val returnMessage = jsonObject.optString("returnMessage")

            // optString gives an empty string for a missing key, so a body without code skips
            // these branches.
            when (code) {
                "401" -> {
                    AvatarUrlHelper.logout()
                    return
                }

                "405" -> {
                    AvatarUrlHelper.logout()
                    return
                }

                "406" -> {
                    AvatarUrlHelper.logout()
                    return
                }

            }
            if (returnCode == "E000P") {
                AvatarUrlHelper.showToast(returnMessage)
                return
            }
            val result = gson.fromJson(bodyString, Result::class.java)

            if (result.userLoginMessageError()) {
                AppLogger.log("登出用户")
                AvatarUrlHelper.logout()
            } else {

                if (message.contains("用户登录信息已失效")) {
                    AppLogger.log("登出用户")
                    AvatarUrlHelper.logout()
                }
            }


        }

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!AppEnvManager.isMyUrl(response.request.url.toString())) {
            return response
        }
        if (AvatarUrlHelper.isLoggedIn()) {
            checkUser(response)
        }
        return response
    }
}
