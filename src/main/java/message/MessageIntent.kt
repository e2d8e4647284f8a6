/*
 * Sealed marker interface for message intents; it declares no cases.
 */
package message

import app.mvi.UiIntent

sealed interface MessageIntent : UiIntent
