/*
 * Wraps a single NoteModel in an itemObj field.
 */
package com.prinelio.learning.model.teaching

data class NoteItemObj(
    val itemObj: NoteModel
)
