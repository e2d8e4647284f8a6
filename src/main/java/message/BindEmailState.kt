/*
 * Sealed intent type whose only case, Empty, carries no data.
 */
package message

import app.mvi.UiIntent

sealed interface BindEmailState: UiIntent {
    object Empty : BindEmailState
}
