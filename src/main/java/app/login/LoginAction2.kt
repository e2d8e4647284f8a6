/*
 * Sealed login actions typed as UiAction; Login, carrying user name and password, is the only
 * variant.
 */
package app.login

import app.mvi.UiAction

sealed class LoginAction2 : UiAction {
    data class Login(val userName: String, val password: String) : LoginAction2()
}
