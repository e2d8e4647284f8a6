/*
 * Note detail UI states: Idle, or a page of documents with refresh and more-data flags.
 */
package note

import com.prinelio.learning.model.DocModel
import app.mvi.UiState

sealed interface NoteDetailViewState : UiState {

    data class Note(val refresh: Boolean,val moreData: Boolean,val noteList: List<DocModel>) :
        NoteDetailViewState

    object Idle : NoteDetailViewState
}
