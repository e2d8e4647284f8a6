/*
 * Carries an old password and an optional new one, null by default.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePwdParam(
    val oldPwd : String,
    val newPwd : String? = null
)
