package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

// 学生答案实体类
@Parcelize
@JsonClass(generateAdapter = true)
data class StudentAnswerDto(
    @Json(name = "analysis")
    val analysis: String?,
    @Json(name = "answerAttachmentDtoList")
    val answerAttachmentDtoList: List<AttachmentDto>?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "orderNum")
    val orderNum: Int?,
    @Json(name = "questionAttachmentList")
    val questionAttachmentList: List<AttachmentDto>?,
    @Json(name = "questionCore")
    val questionCore: String?,
    @Json(name = "referenceAnswer")
    val referenceAnswer: String?,
    @Json(name = "score")
    val score: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "userAnswerList")
    val userAnswerList: List<String>?,
    @Json(name = "aiGenerated") // 对应后端的 aiGenerated
    var aiGenerated: String?,
    @Json(name = "generated") // 对应后端的 generated
    var generated: String?,
    @Json(name = "humanRater") // 对应后端的 humanRater
    var humanRater: Int?,
    @Json(name = "thisQuestionAiScore") // 对应后端的 thisQuestionAiScore
    val thisQuestionAiScore: String?,
    @Json(name = "thisQuestionScore") // 对应后端的 thisQuestionScore
    val thisQuestionScore: String?,
): Parcelable
