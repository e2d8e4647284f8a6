/*
 * UI event type with one data-free singleton implementation nested inside it.
 */
package course.ui

import app.mvi.UiEvent

interface ConfirmOrderMarker : UiEvent {

    object ConfirmOrderMarkerImpl : ConfirmOrderMarker
}
