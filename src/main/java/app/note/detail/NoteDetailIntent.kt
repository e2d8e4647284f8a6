/*
 * Intents the note detail screen accepts; only a retry is defined.
 */
package app.note.detail

import app.mvi.UiIntent

sealed interface NoteDetailIntent : UiIntent {

    object Retry : NoteDetailIntent

}
