/*
 * Describes a score summary as it appears in JSON: counts in five score bands, further named
 * counts and a summed video score. Every field is nullable, so a missing key or a null key becomes
 * null instead of failing parsing.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreVo(
        @Json(name = "between0To59Score")
        val between0To59Score: Int?,
        @Json(name = "between60To69Score")
        val between60To69Score: Int?,
        @Json(name = "between70To79Score")
        val between70To79Score: Int?,
        @Json(name = "between80To89Score")
        val between80To89Score: Int?,
        @Json(name = "between90To100Score")
        val between90To100Score: Int?,
        @Json(name = "elCount")
        val elCount: Int?,
        @Json(name = "learningCount")
        val learningCount: Int?,
        @Json(name = "sumVideoScore")
        val sumVideoScore: Double?,
        @Json(name = "unLearningCount")
        val unLearningCount: Int?
)
