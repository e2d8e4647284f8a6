/*
 * Groups a titled list of Video entries; Moshi ignores isFirst, so after parsing it holds false
 * until set.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Section(
    @Json(name = "sectionTitle")
    val sectionTitle: String,
    @Json(name = "videoList")
    val videoList: List<Video>,
    @Json(ignore = true)
    var isFirst: Boolean = false
)
