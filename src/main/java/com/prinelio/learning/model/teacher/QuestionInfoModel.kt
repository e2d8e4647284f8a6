/*
 * Holds one question as the server sends it, with the student's answer and the teacher's rating,
 * and serves it to shared code through IQuestion. Moshi and Parcelize handle its transport, and
 * the getters derive IQuestion's values from the raw fields.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class QuestionInfoModel(
    @Json(name = "analysis") val analysis: String?,
    @Json(name = "belongGroup") val belongGroup: String?,
    @Json(name = "belongType") val belongType: String?,
    @Json(name = "belongerAccount") val belongerAccount: String?,
    @Json(name = "belongerId") val belongerId: String?,
    @Json(name = "belongerName") val belongerName: String?,
    @Json(name = "difficulty") val difficulty: Int?,
    @Json(name = "id") override val id: String,
    @Json(name = "isShow") val isShow: Boolean?,
    @Json(name = "questionCore") val questionCore: String?,
    @Json(name = "referenceAnswer") val referenceAnswer: String?,
    @Json(name = "score") val score: String?,
    @Json(name = "studentScore") val studentScore: String?,
    @Json(name = "status") val status: Int?,
    @Json(name = "studentAnswerDto") val studentAnswerDto: StudentAnswerDto?,
    @Json(name = "tenantId") val tenantId: String?,
    @SerializedName(value = "title") val questionTitle: String?,
    // Raw type code from the server; resolved to a QuestionType by `type`
    @SerializedName(value = "type") @Json(name = "type") val typeCode: String?,
    @Json(name = "version") val version: Int?,
    var ratingScore: String?,
    var comments: String?,
    var isTeacherInput: Boolean?
) : Parcelable, IQuestion {

    /**
     * A missing title becomes an empty string, so callers never see null.
     */
    override val title: String
        get() = questionTitle ?: ""

    /**
     * This model never carries options; the list is always empty.
     */
    override val options: List<Any>
        get() = emptyList()

    /**
     * Scans every QuestionType on each read. If no requestType matches typeCode, including when
     * typeCode is null and no requestType is null, first throws NoSuchElementException.
     */
    override val type: QuestionType
        get() = QuestionType.values().first { it.requestType == typeCode }

}
