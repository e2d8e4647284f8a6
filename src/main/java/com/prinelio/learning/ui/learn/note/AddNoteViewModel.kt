/*
 * Sends a new note to the teaching API when the Add action arrives, with a loading dialog shown
 * for the length of the request. The API call and the success check both run inside runCatching,
 * so a network error and a rejected response end in the same failure toast. On success it pops the
 * navigation back stack on the main dispatcher and finishes the current activity once the stack is
 * empty.
 */
package com.prinelio.learning.ui.learn.note

import androidx.lifecycle.viewModelScope
import app.common2.ActivityStack
import app.data.AppServices
import app.note.detail.AddNoteAction
import app.note.detail.AddNoteBase
import app.note.detail.AddNoteViewState
import app.note.detail.NoteType
import app.time.UiDialogs
import com.prinelio.learning.App
import com.prinelio.learning.mvi.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils

class AddNoteViewModel : BaseViewModel<AddNoteAction, AddNoteViewState, AddNoteBase>() {
    override fun createInitialState(): AddNoteViewState {
        return AddNoteViewState()
    }

    override suspend fun handleAction(action: AddNoteAction) {
        when (action) {
            is AddNoteAction.Add -> addNote(action)
        }
    }

    /**
     * The loading dialog is hidden at the end in both outcomes, because runCatching catches
     * whatever the request throws instead of letting it skip the final step.
     */
    private suspend fun addNote(action: AddNoteAction.Add) {
        UiDialogs.showLoading(true)
        runCatching {
            // NoteType.All is sent as "0"; every other note type is sent as "1" (secret).
            val noteTypeValue = if (action.noteType == NoteType.All) "0" else "1"
            val api = AppServices.ApiProvider.teachingApi
            val result = api.addNote(
                courseId = action.courseId,
                content = action.content,
                title = action.title,
                tagList = listOf(action.tag),
                secret = noteTypeValue,
            )
            // A response whose isSuccess is false is thrown as an exception carrying
            // returnMessage, so the failure toast shows the server's text, or the fallback text
            // when that message is null.
            if (!result.isSuccess()) {
                throw Exception(result.returnMessage)
            }
            result
        }.onSuccess { result ->
            ToastUtils.showToast(result.returnMessage ?: "笔记添加成功")
            // 确保在主线程执行 UI 操作和返回
            viewModelScope.launch(Dispatchers.Main) {
                App.navController?.popBackStack()
                // 返回栈已空时结束当前 Activity
                if (App.navController?.currentBackStack?.value?.isEmpty() == true) {
                    ActivityStack.currentActivity?.finish()
                }
            }
        }.onFailure { e ->
            ToastUtils.showToast(e.message ?: "笔记添加失败")
        }
        UiDialogs.showLoading(false)
    }
}
