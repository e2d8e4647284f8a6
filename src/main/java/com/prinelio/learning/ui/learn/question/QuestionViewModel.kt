/*
 * Uploads the answers from a question popup and closes the popup once the server accepts them.
 * Only QuestionResult is handled: it shows a loading dialog, sends the course, item and topic ids
 * to saveQuestionPopup, then emits QuestionDismissed on success or logs and toasts the error.
 * Every other action is ignored.
 */
package com.prinelio.learning.ui.learn.question

import com.prinelio.learning.mvi.BaseViewModel
import com.prinelio.learning.network.Api
import app.data.AppServices
import logging.Logger
import app.brasano.QuestionActionBase
import app.brasano.QuestionEventBase
import app.brasano.QuestionViewState
import app.time.UiDialogs
import toast.toast

class QuestionViewModel : BaseViewModel<QuestionActionBase, QuestionViewState, QuestionEventBase>() {
    override suspend fun handleAction(action: QuestionActionBase) {
        when (action) {
            is QuestionActionBase.QuestionResult -> {
                Logger.log(action.topicIds)
                UiDialogs.showLoading(true, "正在上传答题记录")
                val result = kotlin.runCatching {
                    val teachingApi: Api.ITeachingApi = AppServices.ApiProvider.teachingApi
                    val fetchResult = teachingApi.saveQuestionPopup(
                        courseId = action.courseId,
                        itemId = action.itemId,
                        topicIds = action.topicIds
                    )
                    // A non-success response becomes an exception, so onFailure handles it like a
                    // network error and toasts its returnMessage.
                    if (!fetchResult.isSuccess()) {
                        throw Exception(fetchResult.returnMessage)
                    }
                    action
                }
                result.onSuccess {
                    onEvent(
                        QuestionEventBase.QuestionDismissed
                    )
                }
                result.onFailure {
                    Logger.error(it)
                    toast(it.message ?: "答题结果上传失败，请重试")
                }
                // This runs after both branches, so the dialog is hidden on success and on
                // failure.
                UiDialogs.showLoading(false)
            }

            else -> {}
        }
    }

    override fun createInitialState(): QuestionViewState = QuestionViewState()
}
