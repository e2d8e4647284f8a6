package app.note.detail

import app.mvi.ViewState

/** The note list's view model state: the notes come from its pagers, so it holds nothing more. */
class NoteViewState : ViewState
