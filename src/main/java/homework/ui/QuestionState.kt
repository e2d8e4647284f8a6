package homework.ui

import app.mvi.UiAction

abstract class QuestionState : UiAction {

    object Idle : QuestionState()

    /**
     * Equal fields make equal Confirm states; showTimestamp may be null.
     */
    data class Confirm(val showTimestamp: String?, val questionJson: String) : QuestionState()
}
