/*
 * Intents for loading the note list, where the flag marks whether the load is a refresh.
 */
package app.note.detail

import app.mvi.UiIntent

sealed interface NoteListIntent : UiIntent {

    data class Load(val isRefresh: Boolean) : NoteListIntent

}
