/*
 * User intents for email binding: request a code, then submit it.
 */
package app.auth

import app.mvi.UiIntent

sealed interface AuthEvent : UiIntent {

    data class SendCode(val email: String, val type: Int) : AuthEvent
    data class Bind(val email: String, val code: String) : AuthEvent
}
