/*
 * Declares the two teaching UiEvent effects: OpenLearning and ExitPage.
 */
package course.navigation

import app.mvi.UiEvent

sealed class TeachingEffect: UiEvent {

    object OpenLearning: TeachingEffect()

    object ExitPage: TeachingEffect()
}
