/*
 * Wraps one required, non-null teachingClassId so a generated Moshi adapter can convert it.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeachingClassParam(
    @param:Json(name = "teachingClassId") val teachingClassId: String,
)
