package com.prinelio.captcha.model

import com.squareup.moshi.JsonClass

/** The body of captcha/get. */
@JsonClass(generateAdapter = true)
data class CaptchaGetOt(val captchaType: String?)
