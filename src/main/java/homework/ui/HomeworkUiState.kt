package homework.ui

import com.prinelio.learning.model.teaching.DoHomeworkModel
import app.mvi.UiState

/**
 * What the open-homework screen shows: the loaded homework, or the error text.
 */
sealed interface HomeworkUiState : UiState {
    data class Loaded(val data: DoHomeworkModel) : HomeworkUiState
    data class Error(val data: String) : HomeworkUiState
}
