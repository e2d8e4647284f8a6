/*
 * Holds the nullable integer statistics that a chapter statistics JSON object carries, each
 * property mapped to the JSON key of the same name and converted by
 * ChapterStatisticsModelJsonAdapter.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterStatisticsModel(
    @Json(name = "chapter") val chapter: Int?,
    @Json(name = "childNode") val childNode: Int?,
    @Json(name = "exam") val exam: Int?,
    @Json(name = "examinePoint") val examinePoint: Int?,
    @Json(name = "homework") val homework: Int?,
    @Json(name = "node") val node: Int?,
    @Json(name = "resource") val resource: Int?,
    @Json(name = "video") val video: Int?
)
