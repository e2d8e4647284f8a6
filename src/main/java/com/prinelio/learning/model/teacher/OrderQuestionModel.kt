/*
 * Maps a question-list response, with returnCode and returnMessage, onto IResult's code and msg.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderQuestionModel(
    @Json(name = "questionDataList")
    override val data: List<QuestionModel>?,
    @Json(name = "questionTotalCount")
    val questionTotalCount: Int?,
    @Json(name = "returnCode")
    override val code: String?,
    @Json(name = "returnMessage")
    override val msg: String?
) : IResult<List<QuestionModel>> {
    /**
     * Only the exact code S0000 counts as success; a null or any other code is failure.
     */
    override fun isSuccess() = code == "S0000"
}
