/*
 * Lists every state the rating screen can be in as a sealed hierarchy of UiState, so a when over
 * MyRatingState can be exhaustive without an else branch.
 */
package event

import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.KCPCategoryModel
import com.prinelio.learning.model.KCPCenterModel
import com.prinelio.learning.model.TestAnswerSubmitModel
import com.prinelio.learning.model.UnFinishTestModel
import app.mvi.UiState

sealed interface MyRatingState : UiState {
    data class RatingList(
        val refresh: Boolean,
        val noMore: Boolean,
        val ratings: List<KCPCenterModel>,
    ) : MyRatingState

    data class RecommendRatingList(
        val ratings: List<KCPCenterModel>,
    ) : MyRatingState

    /**
     * The list is nullable, so consumers must handle null separately from an empty list.
     */
    data class KCPCategory(val kcpCategories: List<KCPCategoryModel>?) : MyRatingState


    /**
     * A single shared instance with no payload, so two Loading values are always the same object.
     */
    object Loading : MyRatingState

    data class DeleteTestSuccess(val id: String) : MyRatingState

    object Idle : MyRatingState

    data class StartWriting(
        val eventId: String,
        val answerModel: AnswerModel?,
        val continueQuestions: Boolean,
    ) : MyRatingState


    data class SubmitVS(
        val eventId: String,
        val test: TestAnswerSubmitModel?,
    ) : MyRatingState

    data class UnFinishTests(
        val unfinishedTests: List<UnFinishTestModel>?,
    ) : MyRatingState

    /**
     * Unlike the nullable answerModel, unFinishTestModel must always be supplied here.
     */
    data class StartWritingContinue(
        val continuance: Boolean,
        val answerModel: AnswerModel?,
        val unFinishTestModel: UnFinishTestModel,
    ) : MyRatingState
}
