/*
 * MVI view state for order confirmation: a loading flag plus nullable order data and error.
 */
package course.ui

import app.mvi.ViewState
import com.prinelio.learning.model.xinwei.ConfirmOrderModel

data class ConfirmCourseViewState(
    val isLoading: Boolean = false,
    val data: ConfirmOrderModel? = null,
    val error: Throwable? = null
) : ViewState
