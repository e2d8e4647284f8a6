/*
 * Holds one random-question setup as read from JSON: for each question kind, a count as Int and a
 * per-question score kept as a String. Every field is nullable, so a key absent from the JSON
 * stays null.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(
    generateAdapter = true
)
@Parcelize
data class HomeworkRandomQuestionVo(
    @Json(name = "id") val id: String?,
    @Json(name = "checkboxEachScore") val checkboxEachScore: String?,
    @Json(name = "checkboxNum") val checkboxNum: Int?,
    @Json(name = "fillEachScore") val fillEachScore: String?,
    @Json(name = "fillNum") val fillNum: Int?,
    @Json(name = "judgeEachScore") val judgeEachScore: String?,
    @Json(name = "judgeNum") val judgeNum: Int?,
    @Json(name = "questionEachScore") val questionEachScore: String?,
    @Json(name = "questionNum") val questionNum: Int?,
    @Json(name = "radioEachScore") val radioEachScore: String?,
    @Json(name = "radioNum") val radioNum: Int?
) : Parcelable
