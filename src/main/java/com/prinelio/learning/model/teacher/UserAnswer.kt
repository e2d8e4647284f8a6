/*
 * Holds an id and an answer string, both optional, mapped by Moshi from JSON.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAnswer(
    @Json(name = "id")
    val id: String?,
    @Json(name = "uanswer")
    val uanswer: String?
)
