/*
 * Wraps one response: a chapter record, a return code and a message, under the same JSON keys for
 * both Gson and Moshi.
 */
package com.prinelio.learning.model.teacher

import com.google.gson.annotations.SerializedName
import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeachingChapterModel(
        @SerializedName("record") @Json(name = "record") override val data: ChapterObj?,
        @SerializedName("returnCode") @Json(name = "returnCode") override val code: String?,
        @SerializedName("returnMessage") @Json(name = "returnMessage") override val msg: String?
) : IResult<ChapterObj> {
    /**
     * Success means the code is exactly S0000; null or any other code gives false.
     */
    override fun isSuccess(): Boolean {
        return code == "S0000"
    }
}
