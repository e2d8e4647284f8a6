/*
 * Questionnaire actions: EmptyAnswer has no payload, Confirm carries the answers as a JSON string.
 */
package app.questionnaire

import app.mvi.UiAction

sealed class DoQuestionnaireAction:UiAction{
    object EmptyAnswer:DoQuestionnaireAction()
    data class Confirm(val answerJson:String):DoQuestionnaireAction()
}
