/*
 * Check-in screen state; it defaults to no error and no model data.
 */
package app.checkin

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.CheckInModel

data class CheckInViewState(
    val isError: Boolean = false,
    val data: CheckInModel? = null,
): ViewState
