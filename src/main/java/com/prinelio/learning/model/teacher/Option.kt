/*
 * Moshi-bound option; content, index and itemFlag each stay null when their JSON key is absent.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "content")
    val content: String?,
    @Json(name = "index")
    val index: String?,
    @Json(name = "itemFlag")
    val itemFlag: String?
)
