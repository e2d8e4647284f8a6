/*
 * The two user intents the self-test list view model can receive.
 */
package app.question.ui

import app.mvi.UiAction

sealed class SelfTestEvent : UiAction {
    object Dismiss : SelfTestEvent()
    data class ConfirmResult(val testId: String) : SelfTestEvent()
}
