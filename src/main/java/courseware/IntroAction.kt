/*
 * Declares the single intent that requests intro info for a courseware.
 */
package courseware

import app.mvi.UiIntent

sealed interface IntroAction : UiIntent {
    data class IntroInfo(val coursewareId: String) : IntroAction
}
