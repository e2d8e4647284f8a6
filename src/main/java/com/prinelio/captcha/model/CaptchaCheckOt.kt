package com.prinelio.captcha.model

import com.squareup.moshi.JsonClass

/** The body of captcha/check: the puzzle's token and the slider's Point as JSON. */
@JsonClass(generateAdapter = true)
data class CaptchaCheckOt(val captchaType: String?, val pointJson: String?, val token: String?)
