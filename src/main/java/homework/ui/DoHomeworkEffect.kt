/*
 * Homework-screen effects, typed as UiAction, with a single no-op variant.
 */
package homework.ui

import app.mvi.UiAction

sealed class DoHomeworkEffect : UiAction {
    object DoHomeworkEffectNone : DoHomeworkEffect()
}
