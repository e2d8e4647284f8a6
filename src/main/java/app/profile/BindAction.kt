/*
 * Intents for account binding: a BindWechat request carrying an auth code, plus idle, success,
 * failure and cancel markers.
 */
package app.profile

import app.mvi.UiIntent

sealed interface BindAction : UiIntent {
    data class BindWechat(
        val authCode: String,
    ) : BindAction
    object BindIdle : BindAction
    object BindSuccess : BindAction
    object BindFailed : BindAction
    object BindCancelled : BindAction
}
