/*
 * Holds a response with homework info, a question object, a return code and a message. It is its
 * own IResult payload and counts as successful only when the code is S0000.
 */
package com.prinelio.learning.model.teacher

import com.google.gson.annotations.SerializedName
import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewHomeworkDetailModel(
    // 作业信息
    @Json(name = "homeworkObj") val homeworkObj: HomeworkInfoModel?,
    @Json(name = "questionObj") val questionObj: StudentHomeworkModel.QuestionObj?,
    @SerializedName("returnCode") @Json(name = "returnCode") override val code: String?,
    @SerializedName("returnMessage") @Json(name = "returnMessage") override val msg: String?
) : IResult<ReviewHomeworkDetailModel> {
    /**
     * Returns the instance itself, so callers that read data get the whole response, including
     * code and msg.
     */
    override val data: ReviewHomeworkDetailModel
        get() = this

    /**
     * A null code or any other value, such as a blank string, counts as failure.
     */
    override fun isSuccess(): Boolean = code == "S0000"

}
