package message

import state.UiState

/**
 * Sealed, so direct subtypes must stay in this module and package.
 */
sealed interface MessageState : UiState
