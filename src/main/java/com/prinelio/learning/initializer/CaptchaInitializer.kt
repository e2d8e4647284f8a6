/*
 * Points the captcha client at an auth server whose address is derived from the current
 * environment's microservice URL.
 */
package com.prinelio.learning.initializer

import android.content.Context
import androidx.startup.Initializer
import com.prinelio.captcha.network.CaptchaConfiguration
import com.prinelio.learning.network.AppEnvManager
import logging.Logger

class CaptchaInitializer : Initializer<Any> {

    private fun initCaptcha(context: Context) {
        // The path is appended as is, so a microServerUrl that ends in a slash gives a double
        // slash before the auth segment.
        val url = AppEnvManager.env.microServerUrl + "/xinwei-auth/"
        Logger.log("验证码的baseUrl${url}")
        CaptchaConfiguration.server = CaptchaConfiguration.initCaptchaServer(
            context, url
        )
    }

    override fun create(context: Context): Any {
        Logger.log("CaptchaInitializer", "初始化 CaptchaInitializer")
        initCaptcha(context)
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
