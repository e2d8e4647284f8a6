/*
 * View state for editing the phone number; the error message starts empty rather than null.
 */
package app.profile

import app.mvi.ViewState

data class EditPhoneState(
    val loginErrorMessage: String? = "",
): ViewState
