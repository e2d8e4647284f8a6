package homework.ui

import app.mvi.UiAction

abstract class AnswerHomeworkAction : UiAction {

    object Idle : AnswerHomeworkAction()

    /**
     * Equal fields make equal Confirm actions; showTimestamp may be null.
     */
    data class Confirm(val showTimestamp: String?, val questionJson: String) : AnswerHomeworkAction()
}
