/*
 * Holds one nullable loginId, which Moshi reads and writes under the JSON key loginId.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AtUserParam(
    @Json(name = "loginId") val loginId: String?,
)
