/*
 * Intents to list the settings of one type and to update one setting's state.
 */
package message

import app.mvi.UiIntent

sealed interface SettingIntent : UiIntent {

    data class SettingList(val type: Int) : SettingIntent

    data class UpdateSetting(val pageType: Int, val type: Int, val state: Int) : SettingIntent
}
