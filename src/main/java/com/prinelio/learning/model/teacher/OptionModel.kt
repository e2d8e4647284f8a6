/*
 * Plain option holder with nullable index, content and answer flag; no JSON mapping.
 */
package com.prinelio.learning.model.teacher

data class OptionModel(
    val index: String?,
    val content: String?,
    val isAnswer: Boolean?
)
