package app.questionnaire

import app.mvi.UiAction

sealed class QuestionnaireState : UiAction {
    /**
     * This action holds no data, so one shared object is enough.
     */
    object LoadingState : QuestionnaireState()
}
