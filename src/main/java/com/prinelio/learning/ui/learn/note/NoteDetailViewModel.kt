/*
 * Loads the detail of one note in a course and holds it in NoteDetailViewState. The init block
 * dispatches Refresh, so the fetch starts as soon as the view model is created. Each Refresh shows
 * a global loading dialog and marks the state as loading. The item is stored on success; on
 * failure a toast is shown. The loading flag is cleared in both cases.
 */
package com.prinelio.learning.ui.learn.note

import app.data.AppServices
import logging.Logger
import app.note.detail.NoteDetailViewState
import app.note.detail.NoteRefreshAction
import app.note.detail.NoteSealedBase
import app.time.UiDialogs
import toast.ToastUtils
import com.prinelio.learning.mvi.BaseViewModel

class NoteDetailViewModel(
    val courseId: String,
    val noteId: String
) : BaseViewModel<
        NoteRefreshAction,
        NoteDetailViewState,
        NoteSealedBase
        >() {

    init {
        // 初始加载
        dispatch(NoteRefreshAction.Refresh)
    }

    override suspend fun handleAction(action: NoteRefreshAction) {
        when (action) {
            NoteRefreshAction.Refresh -> loadDetail()
            else -> {}
        }
    }

    override fun createInitialState(): NoteDetailViewState = NoteDetailViewState(isLoading = true)

    private suspend fun loadDetail() {
        UiDialogs.showLoading(true)
        renderState(state.value.copy(isLoading = true))
        // Inside runCatching, a non-success response is turned into an exception that carries the
        // server's message. A null data field also fails here, through the not-null assertion, so
        // both cases end in onFailure.
        runCatching {
            val response = AppServices.ApiProvider.teachingApi.fetchNoteDetail(courseId, noteId)
            if (!response.isSuccess()) {
                throw Exception(response.returnMessage)
            }
            response.data!!
        }.onSuccess { item ->
            renderState(state.value.copy(isLoading = false, item = item.itemObj))
        }.onFailure { e ->
            Logger.ErrorReporter.report(e)
            // The default text is used only when the exception has no message.
            ToastUtils.showToast(e.message ?: "获取笔记详情失败")
            renderState(state.value.copy(isLoading = false))
        }
        // Runs after both the success and the failure branch, so the dialog opened above is always
        // closed.
        UiDialogs.showLoading(false)
    }
}
