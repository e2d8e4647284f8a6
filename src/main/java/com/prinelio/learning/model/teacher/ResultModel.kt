/*
 * Holds a response envelope whose message, errorCode and record keys back the IResult members msg,
 * code and data.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultModel<T>(
    @Json(name = "error")
    val error: String? = null,

    @Json(name = "message")
    override val msg: String? = null,

    @Json(name = "errorCode")
    override val code: String? = null,

    @Json(name = "record")
    override val data: T? = null,

    @Json(name = "success")
    val success: Boolean?,

    val file_path: String?
) : IResult<T> {

    /**
     * True only when success is exactly true and error is null. Example: success true with error
     * "x" gives false.
     */
    override fun isSuccess(): Boolean = success == true && error == null

    val isSuccessAndDataNotNull
        get() = isSuccess() && data != null

}
