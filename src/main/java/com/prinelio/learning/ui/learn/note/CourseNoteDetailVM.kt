/*
 * Loads the detail of one note, fixed by the course and note ids given at construction, and
 * publishes the outcome as a NoteDetailResult state. A Retry intent runs the same load again. Any
 * failure is reported to the error reporter, shown as a toast and stored as an Error state.
 */
package com.prinelio.learning.ui.learn.note

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.AppServices
import logging.Logger
import app.note.detail.NoteDetailIntent
import app.note.detail.NoteDetailResult
import toast.ToastUtils
import com.wosika.kale.base.BaseViewModel

class CourseNoteDetailVM(
    private val courseId: String,
    private val noteId: String
): BaseViewModel<NoteDetailResult, NoteDetailIntent>() {
    /**
     * A factory is needed because the view model takes constructor arguments; it ignores
     * modelClass and always builds this type.
     */
    class CourseNoteVMFactory(
        private val courseId: String,
        private val noteId: String): ViewModelProvider.NewInstanceFactory(){
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CourseNoteDetailVM(courseId, noteId) as T
        }
    }

    override suspend fun handleIntent(intent: NoteDetailIntent) {
        when(intent){
            is NoteDetailIntent.Retry -> {
                loadNoteDetail()
            }
        }
    }

    suspend fun loadNoteDetail() {
        runCatching {
            val api = AppServices.ApiProvider.teachingApi
            val res = api.fetchNoteDetail(courseId, noteId)
            // A response that is not successful is turned into an exception, so it takes the same
            // failure path with returnMessage as its message.
            if (!res.isSuccess()) {
                throw Exception(res.returnMessage)
            }
            // If a successful response has null data, this throws inside runCatching and also ends
            // in onFailure.
            res.data!!
        }.onSuccess {
            setState(NoteDetailResult.Success(it.itemObj))
        }.onFailure {
            Logger.errorReporter.report(it)
            ToastUtils.showToast(it.message ?: "获取笔记详情失败")
            setState(NoteDetailResult.Error(it.message ?: "获取笔记详情失败"))
        }
    }

}
