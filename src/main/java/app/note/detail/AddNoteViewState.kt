package app.note.detail

import app.mvi.ViewState

/**
 * View state for the add-note screen; only tracks loading, off by default.
 */
data class AddNoteViewState(
    val isLoading: Boolean = false
) : ViewState
