/*
 * ViewEvent counts as a UiIntent, and its only case, Initial, carries no data.
 */
package app.state

import app.mvi.UiIntent

sealed interface ViewEvent : UiIntent {
    object Initial : ViewEvent
}
