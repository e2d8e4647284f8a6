/*
 * Describes one video by id, title and totalTime, and its JSON keys equal the property names.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "totalTime") val totalTime: Int
)
