/*
 * Defines the closed set of intents for the rating and test flow as UiIntent values; cases without
 * data are singleton objects and the rest are data classes, so equal payloads compare equal.
 */
package app.learning.event

import app.mvi.UiIntent
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.UnFinishTestModel

sealed interface MyRatingIntent : UiIntent {
    object InitialIntent : MyRatingIntent
    object EmptyIntent : MyRatingIntent
    /**
     * Both category ids may be null and rr defaults to null, so only refresh and index must be
     * supplied.
     */
    data class WaitRating(
        val refresh: Boolean,
        val categoryId: String?,
        val secondCategoryId: String?,
        val rr: Int? = null,
        val index: Int
    ) : MyRatingIntent

    data class SubmitIntent(val eventId: String, val submissionType: Int, val answerParams: List<TestAnswerParam>) : MyRatingIntent
    /**
     * Takes the same ids as SubmitIntent but one TestAnswerParam instead of a list.
     */
    data class SubmitLogicIntent(val eventId: String, val submissionType: Int, val answerParam: TestAnswerParam) : MyRatingIntent
    data class DeleteTest(val id: String) : MyRatingIntent
    data class UnfinishedEvent(val showLoading: Boolean) : MyRatingIntent
    data class ContinuanceDoTest(val continuance: Boolean, val unFinishTestModel: UnFinishTestModel) : MyRatingIntent

    data class StartWriting(
        val eventId: String,
        val continueQuestions: Boolean,
        val entranceType: Int
    ) : MyRatingIntent
}
