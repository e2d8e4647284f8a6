/*
 * UI state for the message center, holding new-message counts for the platform and learning
 * categories.
 */
package message

import app.mvi.UiState

sealed interface MessageCenterState : UiState {

    data class MessageCenter(val platformNewMessage: Int, val learnNewMessage: Int) :
        MessageCenterState {
        /**
         * Produces the same text a data class would generate by default.
         */
        override fun toString(): String {
            return "MessageCenter(platformNewMessage=$platformNewMessage, learnNewMessage=$learnNewMessage)"
        }
    }
}
