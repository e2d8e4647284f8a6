package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 布置作业
 */
@JsonClass(generateAdapter = true)
data class ConfigHomeworkDtoParam(
    @Json(name = "id") val id: String? = "",
)
