/*
 * Gson reads the literal keys "token.formId" and "token.secret" into formId and secret.
 */
package com.prinelio.learning.model.xinwei

import com.google.gson.annotations.SerializedName

data class FindPwdToken(
    val smscode: String,
    @SerializedName("token.formId")
    val formId: String,
    @SerializedName("token.secret")
    val secret: String,
    val userId: String
)
