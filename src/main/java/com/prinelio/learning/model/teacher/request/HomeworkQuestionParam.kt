/*
 * Holds one homework question's score, AI score and rater fields, sent as JSON under these key
 * names.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter enabled, Moshi locates the adapter class by its name.
 */
@JsonClass(generateAdapter = true)
data class HomeworkQuestionParam(
    @Json(name = "questionId") val questionId: String,
    @Json(name = "thisQuestionScore") val thisQuestionScore: String,
    @Json(name = "thisQuestionAiScore") val thisQuestionAiScore: String?,
    @Json(name = "generated") val generated: String?,
    @Json(name = "aiGenerated") val aiGenerated: String?,
    @Json(name = "humanRater") val humanRater: Int?
)
