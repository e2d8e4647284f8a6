/*
 * Note UI states: one carries a DocModel, and two are stateless singletons.
 */
package note

import com.prinelio.learning.model.DocModel
import app.mvi.UiState

sealed interface NoteEvent : UiState {
    data class AddNote(val docModel: DocModel) : NoteEvent

    object DismissNoteEvent : NoteEvent
    object ClearNoteEvent : NoteEvent
}
