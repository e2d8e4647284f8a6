/*
 * UiIntent values: Init carries no data; SubmitLogicIntent bundles an event id, submission type,
 * check and answer parameter.
 */
package app.learning.event

import app.mvi.UiIntent
import com.prinelio.learning.model.TestAnswerParam

sealed interface LogicIntent : UiIntent {

    object Init : LogicIntent

    data class SubmitLogicIntent(
        val eventId: String,
        val submissionType: Int,
        val check: Int,
        val answerParam: TestAnswerParam
    ) : LogicIntent

}
