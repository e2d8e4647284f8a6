package app.note.detail

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.NoteModel

/** The note detail screen: the loaded note, and isLoading, set while a load runs (from the start: the view model loads when made); not loading and no note means the load failed. */
data class NoteDetailViewState(
    val isLoading: Boolean = false,
    val item: NoteModel? = null
) : ViewState
