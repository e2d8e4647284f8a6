/*
 * Immutable value of three required strings, with value-based equality and copy.
 */
package com.prinelio.learning.model.teaching

data class Video(
    val name: String,
    val type: String,
    val url: String
)
