/*
 * Carries a list of notes along with a separate totalSize count.
 */
package com.prinelio.learning.model.teaching

data class NoteListModel(
    val dataList: List<NoteModel>,
    val totalSize: Int
)
