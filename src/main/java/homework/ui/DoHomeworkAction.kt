/*
 * Sealed root for homework-screen UI actions, currently with one no-op variant.
 */
package homework.ui

import app.mvi.UiAction

sealed class DoHomeworkAction : UiAction {
    object DoHomeworkActionNone : DoHomeworkAction()
}
