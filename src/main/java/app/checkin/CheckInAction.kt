/*
 * Two user intents for the check-in screen: refresh data or submit.
 */
package app.checkin

import app.mvi.UiAction

sealed class CheckInAction : UiAction {
    object Refresh : CheckInAction()
    object Submit : CheckInAction()
}
