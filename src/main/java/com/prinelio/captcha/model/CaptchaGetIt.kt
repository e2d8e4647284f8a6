package com.prinelio.captcha.model

import com.squareup.moshi.JsonClass

/** A puzzle from captcha/get: the picture with its gap, the piece (as tall as the picture) and the token. */
@JsonClass(generateAdapter = true)
data class CaptchaGetIt(
    val originalImageBase64: String?,
    val point: Point? = null,
    val jigsawImageBase64: String?,
    val token: String?,
    val result: Boolean? = false,
    val opAdmin: Boolean? = false,
    val secretKey: String?,
)
