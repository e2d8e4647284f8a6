package homework

import app.mvi.UiState
import com.prinelio.learning.model.teaching.DoHomeworkModel

/**
 * The open homework's result: the homework with its question groups and questions as list items,
 * or the error text.
 */
sealed interface HomeworkResultState : UiState {
    data class Loaded(val homework: DoHomeworkModel, val items: List<Any>) : HomeworkResultState
    data class Error(val error: String) : HomeworkResultState
}
