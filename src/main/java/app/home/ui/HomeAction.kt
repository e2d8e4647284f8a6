/*
 * Home screen actions: one load request, flagged when a swipe refresh triggers it.
 */
package app.home.ui

import app.mvi.UiAction

sealed interface HomeAction : UiAction {
    data class HomeLoadAction(val swipeRefresh: Boolean) : HomeAction
}
