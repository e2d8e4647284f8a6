/*
 * Holds fourteen values that the generated BindParamJsonAdapter reads and writes as JSON; every
 * property defaults to null except type, a non-null Int that defaults to 34.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindParam(
    val code: String? = null,
    val password: String? = null,
    val state: String? = null,
    val type: Int = 34,
    val userName: String? = null,
    val username: String? = null,

    val verificationCode: String? = null,
    val captchaVerification: String? = null,
    val mobilePhone: String? = null,
    val email: String? = null,
    val token: String? = null,
    val loginType: String? = null,
    val platformType: String? = null,
    val scene: Int? = null
)
