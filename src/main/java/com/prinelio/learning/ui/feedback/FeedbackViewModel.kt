/*
 * Loads the feedback types when created and sends one message per Confirm action, both through
 * handleAction. Each request sets loading to true before the call and back to false after it. A
 * failed type load keeps the throwable in error. A failed or refused send only shows a toast. A
 * successful send passes the server's message to the action's callback on the main dispatcher.
 */
package com.prinelio.learning.ui.feedback

import androidx.lifecycle.viewModelScope
import app.data.AppServices.ApiProvider
import app.mvi.UiEvent
import com.prinelio.learning.mvi.BaseViewModel
import feedback.FeedbackAction
import feedback.FeedbackViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import toast.ToastUtils

/** The feedback page: loads the feedback types (Empty), sends one feedback message (Confirm). */
class FeedbackViewModel : BaseViewModel<FeedbackAction, FeedbackViewState, UiEvent>() {
    override fun createInitialState() = FeedbackViewState()

    init {
        // Starts loading the types as soon as the model exists, so the page never has to ask.
        dispatch(FeedbackAction.Empty)
    }

    override suspend fun handleAction(action: FeedbackAction) {
        when (action) {
            FeedbackAction.Empty -> {
                // Clears any earlier error, so a retry shows only the loading state.
                renderState(state.value.copy(loading = true, error = null))
                runCatching { ApiProvider.api.fetchFeedbackType() }
                    .onSuccess { renderState(state.value.copy(loading = false, feedbackTypeModel = it)) }
                    .onFailure {
                        Logger.error(it, "加载反馈类型失败")
                        renderState(state.value.copy(loading = false, error = it))
                    }
            }

            is FeedbackAction.Confirm -> {
                renderState(state.value.copy(loading = true))
                // runCatching turns a thrown call into a null body. That way, both a thrown error
                // and a body that is not a success end in the toast.
                val result = runCatching { ApiProvider.api.confirmFeedback(action.id, action.message) }
                renderState(state.value.copy(loading = false))
                val body = result.getOrNull()
                if (body != null && body.isSuccess()) {
                    // The callback is launched on the main dispatcher. 提交成功 is passed as
                    // getMessage's fallback.
                    viewModelScope.launch(Dispatchers.Main) { action.callback(body.getMessage("提交成功")) }
                } else {
                    // With no body at all, the toast falls back to 提交失败.
                    ToastUtils.show(body?.getMessage("提交失败") ?: "提交失败")
                }
            }
        }
    }
}
