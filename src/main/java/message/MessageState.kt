/*
 * Sealed marker interface for message UI states; it declares no cases.
 */
package message

import app.mvi.UiState

sealed interface MessageState : UiState
