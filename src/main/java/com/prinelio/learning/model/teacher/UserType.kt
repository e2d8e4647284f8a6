/*
 * Pairs two nullable strings, code and type, read from same-named JSON keys.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserType(
    @Json(name = "code")
    val code: String?,
    @Json(name = "type")
    val type: String?,
)
