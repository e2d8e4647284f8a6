/*
 * Defines the self-test screen's UI actions; `Idle` is the only case.
 */
package app.question.ui

import app.mvi.UiAction

sealed class SelfTestAction : UiAction {
    object Idle : SelfTestAction()
}
