package app.question.ui

import app.mvi.UiAction

/**
 * Three actions with no payload, each a singleton object.
 */
sealed class ReportAction : UiAction {
    object Idle : ReportAction()

    object Loading : ReportAction()

    object Done : ReportAction()
}
