package app.learning.event

import app.mvi.UiState
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.KCPInfoModel
import com.prinelio.learning.model.KCPStatusModel

sealed interface QuestionnaireIntent : UiState {

    /**
     * The model is nullable, so handlers must accept a null payload.
     */
    data class QuestionnaireInfo(val kcpInfoModel: KCPInfoModel?) : QuestionnaireIntent

    data class KCPStatus(val kcpStatusModel: KCPStatusModel?) : QuestionnaireIntent

    /**
     * continueQuestions is sent even when answerModel is null.
     */
    data class StartWriting(
        val answerModel: AnswerModel?,
        val continueQuestions: Boolean
    ) : QuestionnaireIntent

    /**
     * A single shared instance with no payload, so every Begin compares equal.
     */
    object Begin : QuestionnaireIntent
}
