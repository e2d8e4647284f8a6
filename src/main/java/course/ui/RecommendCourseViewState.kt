/*
 * Holds the screen's view state, an untyped value defaulting to null.
 */
package course.ui

import app.mvi.ViewState

data class RecommendCourseViewState(
    val data: Any? = null,
) : ViewState
