/*
 * UI intents to add or edit a note, each carrying a DocModel.
 */
package note

import com.prinelio.learning.model.DocModel
import app.mvi.UiIntent

sealed interface NoteAction : UiIntent {
    data class AddNote(val docModel: DocModel) :
        NoteAction

    class EditNoteAction(val docModel: DocModel) : NoteAction
}
