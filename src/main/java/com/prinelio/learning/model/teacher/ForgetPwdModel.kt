/*
 * Holds the forgot-password response, mapping the JSON keys findPwdToken to data and message to
 * msg.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgetPwdModel(
    @Json(name = "findPwdToken")
    override val `data`: FindPwdTokenModel?,
    val success: Boolean = false,
    @Json(name = "message")
    override val msg: String?
): IResult<FindPwdTokenModel> {
    override val code: String? = null

    /**
     * A true flag is not enough on its own; the token must also be present.
     */
    override fun isSuccess(): Boolean = success && data != null
}
