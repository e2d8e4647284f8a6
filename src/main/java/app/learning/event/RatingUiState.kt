/*
 * Defines the closed set of states the rating screens can receive: idle, categories, a page of
 * events, a submitted answer, unfinished tests, and a request to start writing. Each state carries
 * its own payload, so a `when` over RatingUiState must handle every subtype.
 */
package app.learning.event

import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.KCPCategoryModel
import com.prinelio.learning.model.KCPCenterModel
import com.prinelio.learning.model.TestAnswerSubmitModel
import com.prinelio.learning.model.UnFinishTestModel
import app.mvi.UiState

sealed interface RatingUiState : UiState {

    object Idle: RatingUiState

    data class KCPCategory(
        val kcpCategories: List<KCPCategoryModel>?
    ): RatingUiState

    data class RatingList(
        val refresh: Boolean,
        val noMore: Boolean,
        val ratings: List<KCPCenterModel>
    ): RatingUiState

    data class SubmitVS(
        val eventId: String,
        val test: TestAnswerSubmitModel?
    ): RatingUiState

    data class UnFinishTests(
        val unfinishedTests: List<UnFinishTestModel>?
    ): RatingUiState

    /**
     * The unfinished test is always required here. The answer model may be null.
     */
    data class StartWriting(
        val continuance: Boolean,
        val answerModel: AnswerModel?,
        val unFinishTestModel: UnFinishTestModel
    ): RatingUiState
}
