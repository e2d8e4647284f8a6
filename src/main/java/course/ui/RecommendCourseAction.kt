/*
 * Declares the action that the recommend-course screen can send through the MVI layer.
 */
package course.ui

import app.mvi.UiAction

sealed class RecommendCourseAction: UiAction {
    object DefaultCourseIntent : RecommendCourseAction()
}
