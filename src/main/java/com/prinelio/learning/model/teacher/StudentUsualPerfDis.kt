/*
 * Six integer counts, each read from and written to the JSON key named in its annotation; none is
 * nullable and none has a default.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StudentUsualPerfDis(
    @Json(name = "good") val good: Int,
    @Json(name = "great") val great: Int,
    @Json(name = "medium") val medium: Int,
    @Json(name = "pass") val pass: Int,
    @Json(name = "unLogin") val unLogin: Int,
    @Json(name = "unPass") val unPass: Int,
)
