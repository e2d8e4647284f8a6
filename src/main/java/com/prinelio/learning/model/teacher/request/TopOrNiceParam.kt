/*
 * Pairs a required id with two optional integer flags that default to null; Moshi converts it to
 * and from JSON.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopOrNiceParam(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "topFlag") val topFlag: Int? = null,
    @param:Json(name = "niceFlag") val niceFlag: Int? = null,
)
