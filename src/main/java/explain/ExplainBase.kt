/*
 * Sealed base type marking the explain feature's user actions as UiAction values.
 */
package explain

import app.mvi.UiAction

sealed class ExplainBase : UiAction {
}
