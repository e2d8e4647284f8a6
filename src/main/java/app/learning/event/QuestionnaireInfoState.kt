/*
 * Sealed set of UiState values, so a when over them can be exhaustive; three variants wrap
 * nullable models, StartWriting also carries a continueQuestions flag, and Begin holds no data.
 */
package app.learning.event

import app.mvi.UiState
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.KCPInfoModel
import com.prinelio.learning.model.KCPStatusModel

sealed interface QuestionnaireInfoState : UiState {

    data class QuestionnaireInfo(val kcpInfoModel: KCPInfoModel?) : QuestionnaireInfoState

    data class KCPStatus(val kcpStatusModel: KCPStatusModel?) : QuestionnaireInfoState

    data class StartWriting(
        val answerModel: AnswerModel?,
        val continueQuestions: Boolean
    ) : QuestionnaireInfoState

    object Begin : QuestionnaireInfoState
}
