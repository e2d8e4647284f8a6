/*
 * Registration input with a required verification code; email and mobilePhone default to null.
 */
package com.prinelio.learning.model.params

data class RegisterParam(
    val email: String? = null,
    val mobilePhone: String? = null,
    val verificationCode: String
)
