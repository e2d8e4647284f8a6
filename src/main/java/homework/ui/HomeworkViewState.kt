/*
 * Homework screen state: error and loading flags, and nullable homework data.
 */
package homework.ui

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.HomeworkModel

data class HomeworkViewState(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val data: HomeworkModel? = null,
) : ViewState
