/*
 * Defines the download intents a UI can send, each carrying a list of data models.
 */
package app.download.event

import com.prinelio.learning.model.teaching.Item
import app.mvi.UiIntent

sealed interface DownloadEvent : UiIntent {
    data class DownloadFiles(val downloadModels: List<Item.DataModel>) : DownloadEvent
    data class DownloadDataInsertList(val dataModels: List<Item.DataModel>) : DownloadEvent
}
