/*
 * Holds a chapter-list response read from JSON, mapping its wire field names onto the data, code
 * and msg properties of IResult.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterResultModel(
    @Json(name = "loreDirArr")
    override val data: List<ChapterModel>?,
    @Json(name = "returnCode")
    override val code: String? = null,
    @Json(name = "returnMessage")
    override val msg: String? = null
) : IResult<List<ChapterModel>> {
    /**
     * A null code, or any code other than this exact one, counts as failure.
     */
    override fun isSuccess(): Boolean = code == "S0000"
}
