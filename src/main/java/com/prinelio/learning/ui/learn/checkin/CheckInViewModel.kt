/*
 * Runs a course check-in screen. Dispatched actions reach handleAction, which either loads the
 * check-in record or submits a check-in, and shows a loading dialog around each request. Results
 * are merged into the current state with copy, so other fields keep their values. A successful
 * submit triggers a refresh and posts an exit-room event on the application-scoped event bus.
 */
package com.prinelio.learning.ui.learn.checkin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkin.CheckInAction
import app.checkin.CheckInEvent
import app.checkin.CheckInViewState
import app.data.AppServices
import app.event.AppEvent
import app.time.UiDialogs
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.mvi.BaseViewModel
import logging.Logger
import toast.ToastUtils

class CheckInViewModel(val courseId: String) : BaseViewModel<CheckInAction, CheckInViewState, CheckInEvent>() {
    private suspend fun loadCheckIn() {
        UiDialogs.showLoading(true)
        runCatching {
            val result = AppServices.ApiProvider.teachingApi.fetchCheckIn(courseId)
            if (result.isSuccess()) {
                // A successful response with null data throws here, so it takes the onFailure path
                // and sets isError.
                result.data!!
            } else {
                throw kotlin.Exception(result.returnMessage)
            }
        }.onSuccess { data ->
            renderState(
                state.value.copy(
                    isError = false,
                    data = data
                )
            )
        }.onFailure {
            Logger.logError(it)
            // Only isError changes, so data from an earlier successful load stays in the state.
            renderState(
                state.value.copy(
                    isError = true
                )
            )
        }
        UiDialogs.showLoading(false)
    }

    private suspend fun checkIn() {
        UiDialogs.showLoading(true,"正在签到...")
        var isSuccess = runCatching {
            val result = AppServices.ApiProvider.teachingApi.checkIn(courseId)
            if (result.isSuccess()) {
                true
            } else {
                throw kotlin.Exception("签到失败")
            }
        }.onFailure {
            Logger.reportError(it)
        }.getOrNull() ?: false
        if (isSuccess) {
            ToastUtils.showToast("签到成功")
            dispatch(CheckInAction.Refresh)

            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(
                    AppEvent.EventExitRoom::class.java.name, AppEvent.EventExitRoom,
                    0L
                )
        }
        UiDialogs.showLoading(false)
    }

    init {
        // Loading starts when the object is built, so the screen fetches its data without a
        // separate call.
        dispatch(CheckInAction.Refresh)
    }

    override fun createInitialState(): CheckInViewState {
        return CheckInViewState(
        )
    }

    override suspend fun handleAction(action: CheckInAction) {
        if (action == CheckInAction.Refresh) {
            loadCheckIn()
        }
        if (action == CheckInAction.Submit) {
            checkIn()
        }
    }

    class Factory(private val courseId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a CheckInViewModel for the stored courseId.
            return CheckInViewModel(courseId) as T
        }
    }
}
