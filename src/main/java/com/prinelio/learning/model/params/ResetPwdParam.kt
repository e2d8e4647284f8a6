/*
 * Holds reset-password inputs; every field defaults to null, so callers can set any subset.
 */
package com.prinelio.learning.model.params

data class ResetPwdParam(
    val email: String? = null,
    val newPwd: String? = null,
    val verificationCode: String? = null,
    val mobilePhone: String? = null,
)
