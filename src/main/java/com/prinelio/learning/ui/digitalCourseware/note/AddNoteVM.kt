/*
 * Turns note actions into network calls: adding a note goes through the mix-teaching API, and
 * editing one goes through the general API. Each call shows a loading dialog, branches on the kind
 * of NetworkResult, and reports the outcome in a toast. On success it emits a NoteEvent so
 * listeners can take the new note or clear the editor. Failures are split into business errors
 * inside a successful response, server errors whose message comes from the HTTP response, and
 * thrown exceptions.
 */
package com.prinelio.learning.ui.digitalCourseware.note

import app.data.AppServices.ApiProvider
import app.time.UiDialogs
import app.common.GsonProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.UpdateNoteParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import logging.Logger
import note.NoteAction
import note.NoteEvent
import toast.ToastUtils

class AddNoteVM : BaseViewModel<NoteEvent, NoteAction>() {
    /**
     * Each action type maps to one suspend call, which finishes before handleIntent returns.
     */
    override suspend fun handleIntent(intent: NoteAction) {
        when (intent) {
            is NoteAction.AddNote -> {
                addNote(intent)
            }

            is NoteAction.EditNoteAction -> {
                updateNote(intent)
            }
        }
    }

    private suspend fun addNote(addNote: NoteAction.AddNote) {
        UiDialogs.showLoading(true)
        val result = ApiProvider.mixTeachingApi
            .addNote(addNote.docModel)
        // A Success result counts only when the body's own status also reports success; otherwise
        // the next branch treats it as a business error.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val model = result.responseBody.resultData
            // The server-assigned groupId is written back onto the same docModel before it is
            // sent, so listeners receive it; a null resultData sets groupId to null.
            addNote.docModel.groupId = model?.groupId
            sendEvent(NoteEvent.AddNote(addNote.docModel))
            ToastUtils.showToast(result.responseBody.getMessage())
        } else if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            val businessException = result.responseBody.getBusinessException()
            val exception = NetworkResult.Failure.Exception<Any>(businessException)
            val errorMsg = result.responseBody.getMessage("未知异常")
            ToastUtils.showToast(errorMsg)
        } else if (result is NetworkResult.Failure.ServerError) {
            // 优先从错误体中解析提示信息
            val errorMsg = if (result.response.errorBody() != null) {
                // The error body is parsed as MixResult to reuse its message; any failure here,
                // including Gson returning null for an empty body, falls back to the default text.
                try {
                    GsonProvider.gson
                        .fromJson(result.response.errorBody()?.string(),
                            MixResult::class.java).getMessage("未知异常")
                } catch (e: Throwable) {
                    "未知异常"
                }
            } else if (result.response.body() != null) {
                // Reached only when there is no error body; a null message from this branch or the
                // next is replaced by the default through the trailing elvis.
                result.response.body()?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            } ?: "未知异常"
            ToastUtils.showToast(errorMsg)
        } else if (result is NetworkResult.Failure.Exception) {
            val errorMsg = result.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(errorMsg)
        }
        // Hides the loading dialog after whichever branch ran; a result that matches no branch
        // shows no toast.
        UiDialogs.showLoading(false)
    }

    private suspend fun updateNote(intent: NoteAction.EditNoteAction) {
        UiDialogs.showLoading(true)
        val docModel = intent.docModel
        // Null content and title become empty strings, and null joinMindMapping and visible become
        // 0, while id, positionId and tag pass through unchanged.
        val updateNoteParam = UpdateNoteParam(
            content = docModel.content ?: "",
            id = docModel.id,
            joinMindMapping = docModel.joinMindMapping ?: 0,
            positionId = docModel.positionId,
            tag = docModel.tag,
            title = docModel.title ?: "",
            visible = docModel.visible ?: 0
        )
        val result = ApiProvider.api
            .updateNote(updateNoteParam)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            ToastUtils.showToast(result.responseBody.getMessage())
            sendEvent(NoteEvent.ClearNoteEvent)
        } else if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            val businessException = result.responseBody.getBusinessException()
            val exception = NetworkResult.Failure.Exception<Any>(businessException)
            val errorMsg = result.responseBody.getMessage("未知异常")
            // Every update failure branch also sends its exception to the error reporter under the
            // same label.
            Logger.ErrorReporter.report(exception.exception, "修改笔记错误")
            ToastUtils.showToast(errorMsg)
        } else if (result is NetworkResult.Failure.ServerError) {
            // 优先从错误体中解析提示信息
            val exception = result.exception
            val errorMsg = if (result.response.errorBody() != null) {
                try {
                    GsonProvider.gson
                        .fromJson(result.response.errorBody()?.string(),
                            MixResult::class.java).getMessage("未知异常")
                } catch (e: Throwable) {
                    "未知异常"
                }
            } else if (result.response.body() != null) {
                result.response.body()?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            } ?: "未知异常"
            Logger.ErrorReporter.report(exception, "修改笔记错误")
            ToastUtils.showToast(errorMsg)
        } else if (result is NetworkResult.Failure.Exception) {
            val errorMsg = result.exception.convertErrorMessage("未知异常")
            Logger.ErrorReporter.report(result.exception, "修改笔记错误")
            ToastUtils.showToast(errorMsg)
        }
        UiDialogs.showLoading(false)
    }
}
