/*
 * Binding or login parameters in which every field defaults to null except type, which defaults to
 * 34.
 */
package com.prinelio.learning.model.params

/**
 * Unset fields stay null; userName is private, so only username is readable from outside.
 */
data class BindParam(
    val code: String? = null,
    val password: String? = null,
    val state: String? = null,
    val type: Int = 34,
    private val userName: String? = null,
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
