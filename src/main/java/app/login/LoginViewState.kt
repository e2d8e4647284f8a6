/*
 * View state holding a nullable error message that defaults to empty, not null.
 */
package app.login

import app.mvi.ViewState

data class LoginViewState(
    val loginErrorMessage: String? = "",
) : ViewState
