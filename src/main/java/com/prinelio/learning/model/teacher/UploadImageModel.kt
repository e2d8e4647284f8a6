/*
 * Describes a six-field JSON object read by Moshi and presents it as an IResult: the object is its
 * own data, its state serves as the message, and code is always null.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadImageModel(
    @Json(name = "original")
    val original: String,
    @Json(name = "size")
    val size: String,
    @Json(name = "state")
    val state: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "url")
    val url: String
) : IResult<UploadImageModel> {

    @Json(ignore = true)
    override val data: UploadImageModel
        get() = this
    @Json(ignore = true)
    override val code: String? = null
    @Json(ignore = true)
    override val msg: String?
        get() = state

    /**
     * The comparison is case-sensitive, so a null, missing or lowercase "success" state counts as
     * failure.
     */
    override fun isSuccess(): Boolean = state == "SUCCESS"
}
