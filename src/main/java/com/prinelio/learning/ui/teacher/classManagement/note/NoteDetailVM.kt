/*
 * Carries out the intents of the note detail screen for one note, keyed by the course and note ids
 * passed in at construction. `Refresh` fetches the note and emits `Loaded` or `Failed`.
 * `ToggleRecommend` shows a blocking loading dialog, sends the new flag to the server, and reloads
 * the note only if that call succeeded, so the screen shows the flag as the server now holds it.
 */
package com.prinelio.learning.ui.teacher.classManagement.note

import app.time.UiDialogs
import com.prinelio.learning.model.teacher.NoteDetailResult
import com.prinelio.learning.network.call.NetworkResult
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule
import toast.ToastUtils

class NoteDetailVM(private val courseId: String, private val noteId: String) :
    BaseViewModel<LearningStatisticsState, LearningStatisticsIntent>() {

    override suspend fun handleIntent(intent: LearningStatisticsIntent) {
        when (intent) {
            is LearningStatisticsIntent.Refresh -> loadNoteDetail()
            is LearningStatisticsIntent.ToggleRecommend -> toggleRecommend(intent)
            else -> {}
        }
    }

    private suspend fun toggleRecommend(action: LearningStatisticsIntent.ToggleRecommend) {
        // The dialog is hidden only after the reload at 129 has finished, because that reload is
        // awaited inline.
        UiDialogs.showLoading(true)
        val result = NetworkModule.Holder.api
            .changeNoteRecommend(courseId, noteId, action.recommend)
        // A failed toggle changes no state and shows no message; the screen keeps its old flag.
        when (result) {
            is NetworkResult.Success<*> -> {
                loadNoteDetail()
            }
            else -> {}
        }
        UiDialogs.showLoading(false)
    }

    private suspend fun loadNoteDetail() {
        val result = NetworkModule.Holder.api.getNoteDetail(courseId, noteId)
        when (result) {
            is NetworkResult.Success<NoteDetailResult> -> {
                val body = result.responseBody
                // Only the return code `S0000` counts as success. With any other code, the
                // server's message is toasted if there is one, and the error view is shown.
                if (body.returnCode == "S0000") {
                    setState(LearningStatisticsState.Loaded(body.noteDetail))
                } else {
                    body.returnMessage?.let { ToastUtils.showToast(it) }
                    setState(LearningStatisticsState.Failed)
                }
            }
            else -> {}
        }

        // Each of these three checks tests one outcome, so a result matches at most one of them.
        // Any result not matched sets no state.
        when (result) {
            is NetworkResult.Failure.ServerError -> {
                setState(LearningStatisticsState.Failed)
            }
            else -> {}
        }
        when (result) {
            is NetworkResult.Failure.Exception -> {
                setState(LearningStatisticsState.Failed)
            }
            else -> {}
        }
    }
}
