/*
 * Sealed UiState type for note navigation; it declares no subtypes.
 */
package note

import app.mvi.UiState

sealed interface NoteNavEvent : UiState {

}
