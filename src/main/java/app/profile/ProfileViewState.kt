/*
 * Immutable view state for the profile screen, holding a loading flag, an error, and the user
 * head, name, number and intro, all optional by default.
 */
package app.profile

import app.mvi.ViewState

data class ProfileViewState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val userHead: String? = null,
    val name: String? = null,
    val userNumber: String? = null,
    val personIntro: String? = null,
) : ViewState {
    // Only the first three fields are printed.
    override fun toString(): String =
        "ProfileViewState(isLoading=$isLoading, error=$error, userHead=$userHead)"
}
