/*
 * Pairs a title with its content text, with no logic of its own.
 */
package com.prinelio.learning.model.xinwei

data class ServiceConcat(
    val content: String,
    val title: String
)
