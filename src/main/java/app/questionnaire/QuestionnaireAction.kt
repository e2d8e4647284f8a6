/*
 * Sealed questionnaire actions; LoadingState is the only one declared, as a singleton.
 */
package app.questionnaire

import app.mvi.UiAction

sealed class QuestionnaireAction : UiAction {
    object LoadingState : QuestionnaireAction()
}
