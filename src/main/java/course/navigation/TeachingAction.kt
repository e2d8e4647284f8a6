/*
 * Declares the UiAction intents for the teaching screen; the screen content dispatches
 * RefreshAction when the user retries.
 */
package course.navigation

import app.mvi.UiAction
import com.prinelio.learning.model.teaching.Item

sealed class TeachingAction: UiAction {

    object RefreshAction : TeachingAction()

    object CheckInAction : TeachingAction()

    data class SelectItem(val item: Item): TeachingAction()

    data class SaveVideoPosition(val videoPosition: Long): TeachingAction()
}
