/*
 * Holds view state with one error flag, false by default.
 */
package explain

import app.mvi.ViewState

data class ExplainViewState(
    val isError: Boolean = false
) : ViewState
