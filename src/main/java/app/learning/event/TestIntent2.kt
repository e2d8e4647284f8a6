package app.learning.event

import app.mvi.UiIntent
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.UnFinishTestModel

/**
 * Sealed, so an exhaustive `when` over these intents must list every subtype, and adding one
 * breaks those matches until it is handled.
 */
sealed interface TestIntent2 : UiIntent {
    object InitialIntent : TestIntent2
    object EmptyIntent : TestIntent2
    /**
     * Only rr has a default, so callers must pass refresh, both category ids and index.
     */
    data class WaitRating(
        val refresh: Boolean,
        val categoryId: String?,
        val secondCategoryId: String?,
        val rr: Int? = null,
        val index: Int
    ) : TestIntent2

    /**
     * Carries a whole list of answers, while SubmitLogicIntent carries one.
     */
    data class SubmitIntent(val eventId: String, val submissionType: Int, val answerParams: List<TestAnswerParam>) : TestIntent2
    data class SubmitLogicIntent(val eventId: String, val submissionType: Int, val answerParam: TestAnswerParam) : TestIntent2
    data class DeleteTest(val id: String) : TestIntent2
    data class UnfinishedEvent(val showLoading: Boolean) : TestIntent2
    data class ContinuanceDoTest(val continuance: Boolean, val unFinishTestModel: UnFinishTestModel) : TestIntent2

    data class StartWriting(
        val eventId: String,
        val continueQuestions: Boolean,
        val entranceType: Int
    ) : TestIntent2
}
