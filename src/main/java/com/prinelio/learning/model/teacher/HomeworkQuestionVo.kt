/*
 * Holds one homework question read from JSON and passed between Android components as a
 * Parcelable, with every field nullable. Computed getters turn the raw fields into ready-to-use
 * values: parsed answer options, a non-null title and the matching QuestionType.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.common.GsonProvider
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class HomeworkQuestionVo(
    @Json(name = "homeworkPaperId") val homeworkPaperId: String?,
    @Json(name = "homeworkQuestionType") val homeworkQuestionType: String?,
    @Json(name = "homeworkQuestionTypeEnum") val homeworkQuestionTypeEnum: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "orderNum") val orderNum: Int?,
    @Json(name = "questionBankId") val questionBankId: String?,
    @Json(name = "questionBankQcore") val questionBankQcore: String?,
    @Json(name = "questionBankRans") val questionBankRans: String?,
    @Json(name = "questionBankTitle") val questionBankTitle: String?,
    @Json(name = "score") val score: String?,
    @Json(name = "resourceInfoRespVo") val resourceInfoRespVo: ResourceInfoRespVo?,
) : Parcelable {
    /**
     * Gson parses this again on every read and does not cache it; it is null when
     * questionBankQcore is null, and Gson throws on malformed JSON.
     */
    val options
        get() = questionBankQcore?.let { q ->
            GsonProvider.gson.fromJson<List<OptionModel>>(
                q,
                object : TypeToken<List<OptionModel>>() {
                }.type
            )
        }
    val title
        get() = questionBankTitle ?: ""

    /**
     * first throws NoSuchElementException when no QuestionType has a requestType equal to
     * homeworkQuestionType, so callers need a recognised type.
     */
    val type
        get() = QuestionType.values().first { it.requestType == homeworkQuestionType }
}
