package app.questionnaire

import app.mvi.UiAction

/**
 * EmptyAnswer carries nothing, and Confirm carries answerJson as a plain string.
 */
sealed class AnswerState:UiAction{
    object EmptyAnswer:AnswerState()
    data class Confirm(val answerJson:String):AnswerState()
}
