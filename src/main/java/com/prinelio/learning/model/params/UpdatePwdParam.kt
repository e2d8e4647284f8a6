/*
 * Carries a new password and an optional old one, defaulting to null.
 */
package com.prinelio.learning.model.params

data class UpdatePwdParam(
    val newPwd: String,
    val oldPwd: String? = null
)
