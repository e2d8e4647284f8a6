/*
 * Holds a code, id and name triple read from JSON.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveMessageType (
    val code: String,
    val id: String,
    val name: String
)
