/*
 * Models download selection as UI state: either data models with a list of checked Int values, or
 * a list of UUIDs.
 */
package app.download.event

import com.prinelio.learning.model.teaching.Item
import java.util.UUID
import app.mvi.UiState

sealed interface DownloadSelectionEvent : UiState {

    data class DownloadDataInsertList(
        val dataModels: List<Item.DataModel>,
        val checked: List<Int>
    ) : DownloadSelectionEvent

    data class UUIDs(val uuids: List<UUID>) : DownloadSelectionEvent

}
