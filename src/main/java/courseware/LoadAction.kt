/*
 * Intent to load courses for a learningCode, optionally as a refresh.
 */
package courseware

import app.mvi.UiIntent

sealed interface LoadAction : UiIntent {
    data class Load(
        val refresh: Boolean,
        val learningCode: String,
    ) : LoadAction
}
