/*
 * UiState variants: idle, an error with a message, writing started with a nullable answer model,
 * and a nullable submit result.
 */
package app.learning.event

import app.mvi.UiState
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.TestAnswerSubmitModel

interface WritingState: UiState {

    object Idle: WritingState

    data class Error(val msg: String): WritingState

    data class StartWriting(val answerModel: AnswerModel?): WritingState

    data class SubmitVS(
        val test: TestAnswerSubmitModel?
    ) : WritingState
}
