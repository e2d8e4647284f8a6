/*
 * Sealed base type that check-in screen events extend as a UiEvent.
 */
package app.checkin

import app.mvi.UiEvent

sealed class CheckInEvent : UiEvent
