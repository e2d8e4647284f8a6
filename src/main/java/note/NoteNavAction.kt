/*
 * Sealed UiIntent type for note navigation; it declares no subtypes.
 */
package note

import app.mvi.UiIntent

sealed interface NoteNavAction : UiIntent {

}
