/*
 * Holds one loading flag, false by default, as view state.
 */
package app.auth

import app.mvi.ViewState

data class BindPhoneViewState(val isLoading: Boolean = false) : ViewState
