/*
 * Sealed UI event type; QuestionDismissed is a stateless singleton event.
 */
package app.brasano

import app.mvi.UiEvent

sealed class QuestionEventBase : UiEvent {
    object QuestionDismissed : QuestionEventBase()
}
