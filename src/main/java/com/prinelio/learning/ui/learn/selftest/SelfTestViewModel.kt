/*
 * Drives the self-test screen for one course by loading its testing data into view state and
 * confirming a test result on request. Every request passes through dispatch into handleAction.
 * Dismiss reloads the data, and ConfirmResult submits a confirmation. After a successful
 * confirmation, it posts an app-wide refresh event and dispatches Dismiss, so the data is fetched
 * again.
 */
package com.prinelio.learning.ui.learn.selftest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.mvi.BaseViewModel
import app.data.AppServices
import app.time.UiDialogs
import app.event.AppEvent
import logging.Logger
import app.question.ui.SelfTestEvent
import app.question.ui.SelfTestViewState
import app.question.ui.SelfTestViewStateBase
import toast.ToastUtils

// ViewModel for self-test screen: loads testing topics, manages state, and handles actions
class SelfTestViewModel(val courseId: String) : BaseViewModel<SelfTestEvent, SelfTestViewState, SelfTestViewStateBase>() {
    /**
     * Dismiss also serves as the load trigger, so constructing the ViewModel starts the first
     * fetch.
     */
    init {
        dispatch(SelfTestEvent.Dismiss)
    }

    // Submit the testing result for confirmation
    private suspend fun submitTestingResult(testId: String) {
        UiDialogs.showLoading(true)
        runCatching {
            val result = AppServices.ApiProvider.teachingApi.confirmTestingResult(courseId, testId)
            // A non-success reply is turned into an exception, so onFailure can show its
            // returnMessage in the toast.
            if (!result.isSuccess()) throw Exception(result.returnMessage)
            result
        }.onSuccess {
            ToastUtils.showToast("确认成功")
            val activityId = testId
            // The refresh event carries the test id as its activity id and is posted through the
            // application-scoped event bus rather than through this ViewModel's state.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(
                    AppEvent.LearnActivityRefresh::class.java.name,
                    AppEvent.LearnActivityRefresh(activityId),
                    0L
                )
            dispatch(SelfTestEvent.Dismiss)
        }.onFailure {
            Logger.ErrorReporter.log(it)
            ToastUtils.showToast(it.message ?: "确认失败")
        }
        // This runs after either branch, so the loading dialog is hidden on success and on failure
        // alike.
        UiDialogs.showLoading(false)
    }

    override suspend fun handleAction(action: SelfTestEvent) {
        when (action) {
            SelfTestEvent.Dismiss -> {
                loadTesting()
            }
            is SelfTestEvent.ConfirmResult -> {
                submitTestingResult(action.testId)
            }
        }
    }

    override fun createInitialState() = SelfTestViewState()

    // Load testing topics for the course
    private suspend fun loadTesting() {
        UiDialogs.showLoading(true)
        renderState(state.value.copy(isLoading = true, isError = false))
        runCatching {
            val result = AppServices.ApiProvider.teachingApi.fetchTesting(courseId = courseId)
            if (!result.isSuccess()) throw Exception(result.returnMessage)
            // Null data throws here and is therefore handled as a load error.
            result.data!!
        }.onSuccess {
            renderState(state.value.copy(isLoading = false, isError = false, data = it))
        }.onFailure {
            Logger.ErrorReporter.log(it)
            // Data from an earlier load is kept, and only the loading and error flags change.
            renderState(state.value.copy(isLoading = false, isError = true))
        }
        UiDialogs.showLoading(false)
    }

    class Factory(private val courseId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This is an unchecked cast that ignores modelClass, so this factory always builds a
            // SelfTestViewModel.
            return SelfTestViewModel(courseId) as T
        }
    }
}
