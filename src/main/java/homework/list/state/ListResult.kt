/*
 * UI state for a list load: either the homework data with its pull-to-refresh flag, or an error
 * message.
 */
package homework.list.state

import com.prinelio.learning.model.HomeworkListModel
import app.mvi.UiState

sealed interface ListResult : UiState {
    data class Success(val data: HomeworkListModel, val isPullToRefresh: Boolean) : ListResult
    data class Error(val message: String) : ListResult
}
