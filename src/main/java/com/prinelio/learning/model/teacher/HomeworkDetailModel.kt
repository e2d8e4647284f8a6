/*
 * Holds a homework detail response, mapping itemInfoObj, returnCode and returnMessage onto
 * IResult's data, code and msg for both Gson and Moshi.
 */
package com.prinelio.learning.model.teacher

import com.google.gson.annotations.SerializedName
import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeworkDetailModel(
    @SerializedName("itemInfoObj") @Json(name = "itemInfoObj")
    override val data: HomeworkItemInfoObj?,
    val hasCheck: String?,
    @SerializedName("returnCode") @Json(name = "returnCode")
    override val code: String?,
    @SerializedName("returnMessage") @Json(name = "returnMessage")
    override val msg: String?
) : IResult<HomeworkItemInfoObj> {
    /**
     * Requires an exact match on "S0000"; a null code gives false.
     */
    override fun isSuccess(): Boolean = this.code == "S0000"

    /**
     * True only when hasCheck is exactly "0"; null gives false. canEditQuestionForm applies the
     * same test.
     */
    fun canEditHomeworkType(): Boolean {
        return hasCheck == "0"
    }

    fun canEditQuestionForm(): Boolean {
        return hasCheck == "0"
    }
}
