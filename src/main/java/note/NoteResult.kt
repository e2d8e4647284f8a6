/*
 * Note results: removal idle, a nullable DocModel, and a removal success message.
 */
package note

import com.prinelio.learning.model.DocModel
import app.mvi.UiState

sealed interface NoteResult : UiState {
    object RemoveIdle : NoteResult
    data class NoteInfo(val docModel: DocModel?) : NoteResult
    data class RemoveSuccess(val msg: String) : NoteResult
}
