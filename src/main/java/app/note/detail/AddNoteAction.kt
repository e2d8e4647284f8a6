/*
 * Actions for the add-note flow; Add carries the course id, note type, title, tag and content.
 */
package app.note.detail

import app.mvi.UiAction

sealed class AddNoteAction : UiAction {

    data class Add(
        val courseId: String,
        val noteType: NoteType,
        val title: String,
        val tag: String,
        val content: String
    ) : AddNoteAction()
}
