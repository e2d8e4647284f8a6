/*
 * Holds three nullable strings, serialized by a generated Moshi adapter under the same JSON names
 * as the properties.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RejectHomeworkParam(
    @Json(name = "id")
    val id: String?,
    @Json(name = "rejectCase")
    val rejectCase: String?,
    @Json(name = "teachingClassId")
    val teachingClassId: String?
)
