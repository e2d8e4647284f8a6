/*
 * Settings UI states: a settings model that may be null, or Empty.
 */
package message

import com.prinelio.learning.model.MsgSettingModel
import app.mvi.UiState

sealed interface SettingState : UiState {
    data class SettingStates(val msgSettingModel: MsgSettingModel?) : SettingState


    object Empty : SettingState
}
