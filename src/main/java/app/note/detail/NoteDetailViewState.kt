package app.note.detail

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.NoteModel

/** The note detail screen: the loaded note, and isLoading, which stays set after a failed load until a retry succeeds. */
data class NoteDetailViewState(
    val isLoading: Boolean = false,
    val item: NoteModel? = null
) : ViewState
