/*
 * Reports a password update outcome as a success flag plus message.
 */
package app.profile

import app.mvi.UiState

sealed interface PwdUpdateResult : UiState {
    data class UpdatePwd(
        val success: Boolean,
        val msg: String,
    ) : PwdUpdateResult
}
