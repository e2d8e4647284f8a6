/*
 * Lists test-screen cases under a sealed UiState, so an exhaustive when covers all six. Four data
 * classes carry an optional model, and PauseEvent and FinishEvent are singletons with no payload.
 */
package app.learning.event

import app.mvi.UiState
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.TestAnswerSubmitModel

sealed interface TestEvent : UiState {

    data class NextTestEvent(
        val answerModel: AnswerModel?,
    ) : TestEvent {
        override fun toString(): String {
            return "NextTest(answerModel=$answerModel)"
        }
    }

    data class LastProblemEvent(
        val answerModel: AnswerModel?,
    ) : TestEvent {
        override fun toString(): String {
            return "LastProblem(answerModel=$answerModel)"
        }
    }

    /**
     * submissionType is a raw Int with no range check here, so any value is accepted.
     */
    data class SubmitTestEvent(
        val test: TestAnswerSubmitModel?,
        val submissionType: Int,
    ) : TestEvent {
        override fun toString(): String {
            return "SubmitVS(test=$test, submissionType=$submissionType)"
        }
    }

    data class StartWritingAnswerEvent(
        val answerModel: AnswerModel?,
    ) : TestEvent {
        override fun toString(): String {
            return "StartWriting(answerModel=$answerModel)"
        }
    }

    /**
     * As a plain object, PauseEvent keeps the default toString, and every reference is the same
     * instance.
     */
    object PauseEvent : TestEvent

    object FinishEvent : TestEvent
}
