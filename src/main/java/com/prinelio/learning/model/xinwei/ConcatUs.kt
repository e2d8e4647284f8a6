/*
 * Immutable pair of required title and content strings, compared by value.
 */
package com.prinelio.learning.model.xinwei

data class ConcatUs(
    val content: String,
    val title: String
)
