package com.prinelio.captcha.model

import com.squareup.moshi.JsonClass

/** The captcha server's answer: repCode "0000" on success, with repData. */
@JsonClass(generateAdapter = true)
class Input<T> {
    var error: Boolean? = null
    var repCode: String? = null
    var repData: T? = null
    var success: Boolean? = null
}
