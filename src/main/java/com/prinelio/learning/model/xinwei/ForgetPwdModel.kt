/*
 * Immutable value pairing a FindPwdToken with a success flag and a message; none of the three may
 * be null.
 */
package com.prinelio.learning.model.xinwei

data class ForgetPwdModel(
    val findPwdToken: FindPwdToken,
    val success: Boolean,
    val message: String
)
