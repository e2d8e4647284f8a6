/*
 * Holds answer results as UiState cases whose models may be null. Each toString prints a short
 * name and shows the nested model through that model's own toString.
 */
package app.learning.event

import app.mvi.UiState
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.TestResultModel

sealed interface AnswerState : UiState {

    /**
     * Keeps eventId beside the model, so the state still names its event when answerModel is null.
     */
    data class StartWritingState(
        val eventId: String,
        val answerModel: AnswerModel?,
    ) : AnswerState {
        override fun toString(): String {
            return "StartWriting(eventId=$eventId, answerModel=$answerModel)"
        }
    }

    data class AnswerResultState(
        val testResultModel: TestResultModel?,
    ) : AnswerState {
        override fun toString(): String {
            return "AnswerResult(testResultModel=$testResultModel)"
        }
    }

    data class AnswerRecordState(
        val answerModel: AnswerModel?,
    ) : AnswerState {
        override fun toString(): String {
            return "AnswerRecord(answerModel=$answerModel)"
        }
    }
}
