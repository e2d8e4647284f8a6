package app.state

import intent.UiIntent

sealed interface ViewEvent : UiIntent {
    /**
     * A single shared object, since this event carries no data.
     */
    object Initial : ViewEvent
}
