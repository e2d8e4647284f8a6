/*
 * Loads the notes of one course ten at a time for a list screen, driven by `LoadPageAction`, which
 * carries a refresh flag and a status filter. A success emits the total, the page's items, the
 * refresh flag and whether this is the last page. A non-`S0000` code, a server error or an
 * exception emits `ClassListLoading` and, for load-more, rolls back the page counter so the same
 * page is asked for again. All other actions are ignored.
 */
package com.prinelio.learning.ui.teacher.classManagement.note

import com.prinelio.learning.model.teacher.NoteResult
import com.prinelio.learning.network.call.NetworkResult
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule
import toast.ToastUtils

class NoteVM(private val courseId: String) : BaseViewModel<OfflineClassViewState, OfflineClassAction>() {


    override suspend fun handleIntent(action: OfflineClassAction) {
        when (action) {
            is OfflineClassAction.LoadPageAction -> {
                loadPage(action)
            }

            else -> {}
        }
    }

    /**
     * This starts at 1, so a load-more sent before any refresh requests page 2.
     */
    private var pageIndex = 1
    /**
     * The page number persists across calls and is advanced before the request; a failed
     * load-more request moves it back. A refresh resets it to 1.
     */
    private suspend fun loadPage(action: OfflineClassAction.LoadPageAction) {
        // For example, with pages 1 and 2 loaded, the counter is 2. A load-more sets it to 3, and
        // if that fails it drops back to 2, so the next load-more asks for page 3 again.
        pageIndex = if (action.isRefresh) {
            1
        } else {
            pageIndex + 1
        }
        val result = NetworkModule.Holder.api.getNoteList(
            this.courseId, pageIndex,
            10, action.status
        )


        when (result) {
            is NetworkResult.Success<NoteResult> -> {
                val body = result.responseBody
                if (body.returnCode == "S0000") {
                    // For example, with a total of 25, page 2 gives 25 > 20, so it is not the last
                    // page; page 3 gives 25 > 30 false, so it is the last page. A null total
                    // counts as 0, so any page is the last.
                    setState(
                        OfflineClassViewState.ClassListLoaded(
                            body.totalCount ?: 0,
                            body.noteDataList,
                            action.isRefresh,
                            // last page once the loaded pages of 10 cover the total count
                            !((body.totalCount ?: 0) > pageIndex * 10)
                        )
                    )
                } else {
                    // A toast is shown only when the server sent a message; the rollback and state
                    // still happen without one.
                    body.returnMessage?.let { ToastUtils.showToast(it) }
                    if (!action.isRefresh) pageIndex--
                    setState(OfflineClassViewState.ClassListLoading)
                }
            }
            else -> {}
        }

        // Server errors and exceptions get the same rollback and state as a non-`S0000` code, but
        // with no toast.
        when (result) {
            is NetworkResult.Failure.ServerError -> {
                if (!action.isRefresh) pageIndex--
                setState(OfflineClassViewState.ClassListLoading)
            }
            else -> {}
        }
        when (result) {
            is NetworkResult.Failure.Exception -> {
                if (!action.isRefresh) pageIndex--
                setState(OfflineClassViewState.ClassListLoading)
            }
            else -> {}
        }
    }
}
