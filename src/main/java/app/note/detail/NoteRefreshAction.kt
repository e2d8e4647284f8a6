/*
 * Actions for the note screens, with a single refresh action defined.
 */
package app.note.detail

import app.mvi.UiAction

sealed class NoteRefreshAction : UiAction {

    object Refresh : NoteRefreshAction()

}
