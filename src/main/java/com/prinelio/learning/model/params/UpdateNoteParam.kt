/*
 * Carries the fields sent to update an existing note, which id identifies.
 */
package com.prinelio.learning.model.params

data class UpdateNoteParam(
    val content: String,
    val id: String,
    val joinMindMapping: Int,
    val positionId: String,
    val tag: String,
    val title: String,
    val visible: Int
)
