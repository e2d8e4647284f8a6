/*
 * Turns note requests into network calls and emitted NoteResult states. handleIntent sends a
 * detail request to loadNoteDetail and a removal request to deleteNote. Each of those makes one
 * API call and reads the same NetworkResult twice: first for the success path that emits data,
 * then for the failure paths that build a toast message. Failure text comes from the business
 * result, a Gson-parsed error body, the response body or the exception, and falls back to a fixed
 * default string. Deletion runs between showing and hiding the loading dialog and may post an
 * application-wide refresh event.
 */
package com.prinelio.learning.ui.digitalCourseware.note

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.DocModel
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider
import app.data.AppServices.ApiProvider
import app.time.UiDialogs
import app.event.AppEvent
import logging.ErrorReporter
import note.NoteRequest
import note.NoteResult
import toast.ToastUtils

/**
 * ViewModel whose intents are NoteRequest values and whose emitted states are NoteResult values,
 * as set by the BaseViewModel type arguments.
 */
class NoteDetailVM : BaseViewModel<NoteResult, NoteRequest>() {

    /**
     * Any NoteRequest other than NoteDetail or Remove is ignored and emits nothing.
     */
    override suspend fun handleIntent(intent: NoteRequest) {
        when (intent){
            is NoteRequest.NoteDetail->{
                loadNoteDetail(intent)
            }
            is NoteRequest.Remove->{
                deleteNote(intent)
            }
            else -> {

            }
        }
    }
    /**
     * Emits NoteInfo only when the call succeeds and the business flag is set; every failure path
     * instead shows a toast and emits RemoveIdle.
     */
    private suspend fun loadNoteDetail(intent: NoteRequest.NoteDetail){
        val result =  ApiProvider.mixTeachingApi.getNoteInfo(intent.id)
        when (result) {
            is NetworkResult.Success -> {
                val resultBean: IResult<*> = result.responseBody
                if (resultBean.isSuccess()) {
                    // resultData must hold a DocModel here, otherwise the cast throws
                    // ClassCastException.
                    val docModel = result.responseBody.resultData as DocModel
                    emit(NoteResult.NoteInfo(docModel))
                }
            }
            else -> {}
        }
        // This second pass over the same result only handles failures: a Success whose business
        // flag is false, a ServerError, or a thrown Exception.
        when (result) {
            is NetworkResult.Success -> {
                val toastMessage: String
                val resultBean: IResult<*> = result.responseBody
                if (!resultBean.isSuccess()) {
                    val exception: Exception = resultBean.getBusinessException()
                    val failure: NetworkResult.Failure<Any> = NetworkResult.Failure.Exception(exception)
                    toastMessage = resultBean.getMessage("未知异常")
                    ToastUtils.showToast(toastMessage)
                    emit(NoteResult.RemoveIdle)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // The message source is chosen in order: error body, then response body, then the
                // exception. For example, a ServerError with a non-null error body never consults
                // the exception.
                val toastMessage = if (result.response.errorBody() != null) {
                    var errorMessage = "未知异常"
                    // If the error body can't be read or parsed as MixResult, the exception is
                    // swallowed and the default text stays.
                    runCatching {
                        val resultBean = GsonProvider.gson
                            .fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorMessage = resultBean.getMessage("未知异常")
                    }
                    errorMessage
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                // The response-body branch can yield null, so the default text is applied once
                // more here.
                ToastUtils.showToast(toastMessage ?: "未知异常")
                emit(NoteResult.RemoveIdle)
            }

            is NetworkResult.Failure.Exception -> {
                val toastMessage = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(toastMessage)
                emit(NoteResult.RemoveIdle)
            }
            else -> {}
        }
    }

    /**
     * Calls removeNote and emits RemoveSuccess on business success; on a failure it reports to
     * ErrorReporter and shows a toast. The loading dialog is hidden after both passes.
     */
    private suspend fun deleteNote(intent: NoteRequest.Remove) {
        UiDialogs.showLoading(show = true)
        val result = ApiProvider.api.removeNote(intent.id)
        when (result) {
            is NetworkResult.Success -> {
                val resultBean: IResult<*> = result.responseBody
                if (resultBean.isSuccess()) {
                    val resultBean = result.responseBody
                    val model = resultBean.resultData
                    val message = resultBean.getMessage()
                    emit(NoteResult.RemoveSuccess(message))
                    // Nothing left under this group: tell the courseware list to refresh
                    if (model?.noteList.isNullOrEmpty() && model?.discussList.isNullOrEmpty()){
                        // The event carries the group id. A null model also triggers it, because
                        // both null-safe checks then return true.
                        val event = AppEvent.RemoveNoteRefreshDCEvent(intent.groupId)
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                            .postEvent(AppEvent.RemoveNoteRefreshDCEvent::class.java.name, event, 0L)
                    }

                }
            }
            else -> {}
        }
        // Starts as the default text; the ServerError branch overwrites it only when it found a
        // non-null message.
        var toastMessage: String = "未知异常"
        when (result) {
            is NetworkResult.Success -> {
                val resultBean: IResult<*> = result.responseBody
                if (!resultBean.isSuccess()) {
                    val exception: Exception = resultBean.getBusinessException()
                    val failure: NetworkResult.Failure<Any> = NetworkResult.Failure.Exception(exception)
                    toastMessage = resultBean.getMessage("未知异常")
                    // All three failure branches report under the same fixed label.
                    ErrorReporter.report(failure.exception, "删除笔记失败")
                    ToastUtils.showToast(toastMessage)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                val errorMessage: String? = if (result.response.errorBody() != null) {
                    var message = "未知异常"
                    runCatching {
                        val resultBean = GsonProvider.gson
                            .fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        message = resultBean.getMessage("未知异常")
                    }
                    message
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                if (errorMessage != null) {
                    toastMessage = errorMessage
                }
                ErrorReporter.report(result.exception, "删除笔记失败")
                ToastUtils.showToast(toastMessage)
            }

            is NetworkResult.Failure.Exception -> {
                toastMessage = result.exception.convertErrorMessage("未知异常")
                ErrorReporter.report(result.exception, "删除笔记失败")
                ToastUtils.showToast(toastMessage)
            }
            else -> {}
        }
        // Runs after both when blocks, so the dialog is cleared on success and on each failure
        // variant handled above.
        UiDialogs.showLoading(show = false)

    }
}
