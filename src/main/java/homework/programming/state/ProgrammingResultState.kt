package homework.programming.state

import app.mvi.UiState
import com.prinelio.learning.model.teaching.ProgrammingResultModel

sealed interface ProgrammingResultState : UiState {
    data class Success(val model: ProgrammingResultModel?) : ProgrammingResultState
    /** The message has been shown as a toast; the screen shows its error layout. */
    object Error : ProgrammingResultState
}
