/*
 * Outcome states of loading one note: either the loaded note model or an error message.
 */
package app.note.detail

import app.mvi.UiState
import com.prinelio.learning.model.teaching.NoteModel

sealed interface NoteDetailResult : UiState {

    data class Success(
        val data: NoteModel
    ) : NoteDetailResult

    data class Error(
        val msg: String
    ) : NoteDetailResult

}
