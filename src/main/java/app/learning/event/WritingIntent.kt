package app.learning.event

import app.mvi.UiState
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.TestAnswerSubmitModel

/**
 * Extends UiState rather than UiIntent, so each value here is held as screen state.
 */
interface WritingIntent: UiState {

    object Idle: WritingIntent

    data class Error(val msg: String): WritingIntent

    data class StartWriting(val answerModel: AnswerModel?): WritingIntent

    data class SubmitVS(
        val test: TestAnswerSubmitModel?
    ) : WritingIntent
}
