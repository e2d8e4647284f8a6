package com.prinelio.learning.ui.learn.note

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data.AppServices
import app.note.detail.NoteType
import app.note.detail.NoteTypeAction
import app.note.detail.NoteViewEvent
import app.note.detail.NoteViewState
import com.prinelio.learning.model.teaching.NoteModel
import com.prinelio.learning.mvi.BaseViewModel
import kotlinx.coroutines.flow.Flow

class NoteViewModel(val courseId:String) : BaseViewModel<NoteTypeAction, NoteViewState, NoteViewEvent>() {

    /**
     * There is one cached pager per note type, in the order All then Own. Index 0 is All and index
     * 1 is Own.
     */
    val pagers: Array<Flow<PagingData<NoteModel>>> = arrayOf(
        createPager(NoteType.All),
        createPager(NoteType.Own)
    )

    /**
     * cachedIn keeps the loaded pages for new collectors until viewModelScope is cleared. pageSize
     * 2 only sets the Paging load hints, and each request still asks for 10.
     */
    private fun createPager(type: NoteType) = Pager(PagingConfig(pageSize = 2), pagingSourceFactory = {
        NoteModelSource(courseId, type)
    }).flow.cachedIn(viewModelScope)

    override suspend fun handleAction(action: NoteTypeAction) {
        when (action) {
            is NoteTypeAction.Load -> {
                fetchNotes(action.noteType)
            }
            else -> {}
        }
    }

    override fun createInitialState(): NoteViewState = NoteViewState()

    private suspend fun fetchNotes(type: NoteType) {
        val own = type.apiValue
        AppServices.ApiProvider.teachingApi.fetchNote(courseId, own, 1, 10)
    }
}

/** Makes the [NoteViewModel] of [courseId]. */
class NoteViewModelFactory(private val courseId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NoteViewModel(courseId) as T
}
