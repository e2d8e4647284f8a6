/*
 * Sealed base type for add-note UI events, declaring no events itself.
 */
package app.note.detail

import app.mvi.UiEvent

sealed class AddNoteBase : UiEvent
