/*
 * State for the report screen: an error flag and nullable homework data.
 */
package homework.ui

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.DoHomeworkModel

data class HomeworkReportViewState(
    val isError: Boolean = false,
    val data: DoHomeworkModel? = null,
) : ViewState
