/*
 * Outcome states of a note list load: the notes with refresh and no-more flags, or an error
 * message.
 */
package app.note.detail

import app.mvi.UiState
import com.prinelio.learning.model.teaching.NoteModel

sealed interface NoteListResult : UiState {

    data class Success(
        val list: List<NoteModel>,
        val isRefresh: Boolean,
        val isNoMore: Boolean
    ) : NoteListResult

    data class Error(
        val msg: String
    ) : NoteListResult

}
