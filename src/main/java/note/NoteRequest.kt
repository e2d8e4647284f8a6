/*
 * Note requests: removal by id and group, and detail lookup by id.
 */
package note

import app.mvi.UiIntent

sealed interface NoteRequest : UiIntent {
    data class Remove(val id: String, val groupId: String) : NoteRequest
    data class NoteDetail(val id: String) : NoteRequest
}
