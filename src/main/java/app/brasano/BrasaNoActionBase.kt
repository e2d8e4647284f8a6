package app.brasano

import app.mvi.UiAction

/**
 * Sealed, so a when over these actions can be exhaustive.
 */
sealed class BrasaNoActionBase : UiAction {
    data class BrasaNoResult(
        val courseId: String,
        val itemId: String,
        val topicIds: String
    ) : BrasaNoActionBase()
}
