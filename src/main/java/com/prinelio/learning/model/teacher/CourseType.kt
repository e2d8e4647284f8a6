/*
 * Holds an optional code and type read from JSON; unlike CourseModel, code here is a string.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseType(
    @Json(name = "code")
    val code: String?,
    @Json(name = "type")
    val type: String?
)
