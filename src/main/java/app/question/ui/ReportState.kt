package app.question.ui

import app.mvi.UiAction

/**
 * Three states with no payload, each a singleton object.
 */
sealed class ReportState : UiAction {
    object Idle : ReportState()

    object Loading : ReportState()

    object Done : ReportState()
}
