/*
 * Action that asks for notes of one type to be loaded.
 */
package app.note.detail

import app.mvi.UiAction

sealed class NoteTypeAction : UiAction {

    data class Load(
        val noteType: NoteType = NoteType.All
    ) : NoteTypeAction()

}
