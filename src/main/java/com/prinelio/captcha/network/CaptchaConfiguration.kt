package com.prinelio.captcha.network

import android.content.Context

/** Where the captcha dialogs send their requests; set at start and on each environment change. */
object CaptchaConfiguration {
    lateinit var server: CaptchaServer

    /** baseUrl ends with '/', e.g. microServerUrl + "/xinwei-auth/". */
    fun initCaptchaServer(context: Context, baseUrl: String): CaptchaServer = CaptchaServer(baseUrl)
}
