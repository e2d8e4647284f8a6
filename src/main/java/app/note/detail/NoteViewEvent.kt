package app.note.detail

import app.mvi.UiEvent

/** One-off events of the note list view model; it sends none of its own. */
sealed class NoteViewEvent : UiEvent
