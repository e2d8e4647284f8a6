/*
 * Holds an image upload reply: a success flag, the uploaded file path as data and the message as
 * msg, exposed through IResult; only code has a default.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadImageIIModel(
    @Json(name = "success")
    val success:Boolean,

    @Json(name = "file_path")
    override val data:String?,

    override val code:String? = null,

    @Json(name = "message")
    override val msg : String?
): IResult<String> {
    override fun isSuccess(): Boolean = success
}
