/*
 * Sealed base type marking the explain feature's events as UiEvent values.
 */
package explain

import app.mvi.UiEvent

sealed class ExplainBaseCompat : UiEvent {
}
