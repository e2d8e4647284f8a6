/*
 * Holds an id and a name, both required strings, for Moshi.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateClassNameParam(
    val id: String,
    val name: String
)
