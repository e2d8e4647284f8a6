/*
 * Carries email, new password, verification code and mobile phone, each optional and defaulting to
 * null.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPwdParam(
	val email: String? = null,
	val newPwd: String? = null,
	val verificationCode: String? = null,
	val mobilePhone: String? = null
)
