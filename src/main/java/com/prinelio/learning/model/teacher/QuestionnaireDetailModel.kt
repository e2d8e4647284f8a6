/*
 * Wraps a questionnaire detail response for Moshi and Parcelable, exposing questionObj as the
 * IResult data; the JSON keys returnCode and returnMessage map onto code and msg.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.prinelio.learning.model.teacher.base.IResult
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class QuestionnaireDetailModel(
    @Json(name = "questionObj")
    val questionObj: QtnModel?,
    @SerializedName("returnCode") @Json(name = "returnCode")
    override val code: String?,
    @SerializedName("returnMessage") @Json(name = "returnMessage")
    override val msg: String?,
) : IResult<QtnModel>, Parcelable {
    override val data: QtnModel? get() = questionObj

    /**
     * A null code, or any other code, counts as failure.
     */
    override fun isSuccess(): Boolean = code == "S0000"
}
