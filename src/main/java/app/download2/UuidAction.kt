/*
 * A UI state variant that holds a list of UUID values.
 */
package app.download2

import java.util.UUID
import app.mvi.UiState

sealed interface UuidAction : UiState {
    data class UUIDs(val uuids: List<UUID>) :
        UuidAction
}
