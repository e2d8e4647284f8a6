package com.prinelio.captcha.model

import com.squareup.moshi.JsonClass

/** The answer of captcha/check. */
@JsonClass(generateAdapter = true)
data class CaptchaCheckIt(
    val captchaType: String?,
    val token: String?,
    val result: Boolean? = false,
    val opAdmin: Boolean? = false,
)
