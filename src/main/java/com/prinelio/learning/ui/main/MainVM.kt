/*
 * Drives the main screen's course reminders, classroom entry and cart badge. A polling job fetches
 * live lessons and in-progress offline courses concurrently and posts both lists to the
 * application-scope event bus every 30 seconds, until neither list has entries. The single pollJob
 * field is shared by restartPolling, cancelPolling and onCleared, so at most one polling chain is
 * tracked at a time. Joining an offline course goes from joinOfflineCourse to handleAction, whose
 * callback reaches openClassroom.
 */
package com.prinelio.learning.ui.main

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.GsonProvider.networkGson
import app.compose.badgeCount
import app.data.AppServices
import app.event.AppEvent
import app.calravex.LiveEntryManager
import app.calravex.UserSession
import app.time.UiDialogs
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.LiveTipsModel
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.mixteaching.DoingOfflineCourseModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.prinelio.learning.ui.classInfo.ClassroomInfoActivity
import com.prinelio.learning.ui.classInfo.HaveClassActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import study.ui.ClassEvent
import toast.ToastUtils

class MainVM : ViewModel() {

    // ── Polling ───────────────────────────────────────────
    private var pollJob: Job? = null

    /**
     * Cancels any tracked cycle before launching a new one. Both fetches start before either is
     * awaited, so they run in parallel. Example: one live tip and no offline courses gives a total
     * of 1, so the event is posted, and after 30 seconds a new cycle starts.
     */
    fun restartPolling() {
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            val ft = async { fetchLiveTips() }
            val fo = async { fetchOfflineCourses() }
            val tips = ft.await()
            // fetchOfflineCourses returns null on error or an empty result, so both cases count as
            // zero courses here.
            val offline = fo.await() ?: emptyList()
            val total = tips.size + offline.size
            // Polling stops once nothing is in progress
            if (total <= 0) return@launch
            val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            eventBus.postEvent(
                AppEvent.EventShowInProgressCourseTips::class.java.name,
                AppEvent.EventShowInProgressCourseTips(tips, offline),
                0
            )
            // Each cycle launches the next as a fresh Job rather than looping, and stores it in
            // pollJob. Cancelling pollJob during the delay therefore ends the chain.
            delay(30_000)
            restartPolling()
        }
    }

    /**
     * Yields an empty list when there is no user id, when the call fails, when the body reports
     * failure, or when the data is null. Empty lists from here never throw and never stop polling
     * on their own.
     */
    private suspend fun fetchLiveTips(): List<LiveTipsModel> {
        val userId = UserSession.getUserId()
        if (userId.isNullOrEmpty()) return emptyList()
        val result = AppServices.ApiProvider.api.livingList(userId)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            return result.responseBody.resultData ?: emptyList()
        }
        return emptyList()
    }

    // ── Lifecycle ─────────────────────────────────────────

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled on clear as well, which also stops any running cycle.
        pollJob?.cancel()
    }

    // ── Classroom navigation ──────────────────────────────

    private fun openClassroom(context: Context, accessKey: String, brightId: String = "", isBigClass: Boolean) {
        if (isBigClass) {
            HaveClassActivity.start(context, brightId, accessKey)
        } else {
            ClassroomInfoActivity.start(context, accessKey)
        }
    }

    // ── Offline class status ──────────────────────────────

    suspend fun handleAction(action: ClassEvent.OfflineClassInfoByCode) {
        val result = AppServices.ApiProvider.mixTeachingApi.getStatusByCode(action.code)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            viewModelScope.launch(Dispatchers.Main) {
                val status = result.responseBody.resultData
                if (status.isNullOrEmpty()) {
                    action.callback("", false)
                } else {
                    action.callback(status, true)
                }
            }
        } else {
            val msg = when (result) {
                is NetworkResult.Success -> {
                    result.responseBody.getBusinessException()
                    result.responseBody.getMessage("未知异常")
                }
                is NetworkResult.Failure.ServerError -> {
                    // For server errors, the code reads the parsed error body first, then the
                    // response body, then the exception text. Any null along the way falls back to
                    // the default message.
                    val message = if (result.response.errorBody() != null) {
                        // The error body is parsed as a MixResult to read its message
                        try {
                            // Malformed or non-JSON error bodies land in the catch and yield the
                            // default message.
                            val model = networkGson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            ) as IResult<*>
                            model.getMessage("未知异常")
                        } catch (_: Throwable) { "未知异常" }
                    } else if (result.response.body() != null) {
                        (result.response.body() as IResult<*>?)?.getMessage("未知异常")
                    } else {
                        result.exception.convertErrorMessage("未知异常")
                    }
                    message ?: "未知异常"
                }
                is NetworkResult.Failure.Exception -> result.exception.convertErrorMessage("未知异常")
            }
            ToastUtils.showToast(msg)
        }
    }

    // ── Personal center ───────────────────────────────────

    fun refreshPersonalCenter() {
        // Only a successful response changes state. A missing loginUserModel while the session
        // still reports a login triggers the post-logout navigation.
        viewModelScope.launch {
            val result = AppServices.ApiProvider.api.personalCenter()
            if (result is NetworkResult.Success) {
                val personal = result.responseBody
                personal.loginUserModel?.let {
                    badgeCount.value = it.cartCount
                } ?: run {
                    if (UserSession.isLoggedIn()) {
                        UserSession.navigateAfterLogout()
                    }
                }
            }
        }
    }

    /**
     * Stops the current chain; call restartPolling to resume.
     */
    fun cancelPolling() {
        pollJob?.cancel()
    }

    /**
     * Returns null both when the request throws and when the list is null or empty, so callers
     * cannot tell the two apart.
     */
    private suspend fun fetchOfflineCourses(): List<DoingOfflineCourseModel>? {
        val list = try {
            AppServices.ApiProvider.mixTeachingApi.getTeachingCourse()
                .getDataOrThrow()
        } catch (e: Throwable) {
            Logger.error(e, "加载线下课列表失败")
            return null
        }
        Logger.info("获取到的正在上课的列表${list}")
        if (!list.isNullOrEmpty()) {
            Logger.info("去显示课堂弹窗")
            return list
        }
        return null
    }

    // ── Join live / offline course ────────────────────────

    fun joinLiveClass(activity: Activity, liveTipsModel: LiveTipsModel) {
        // A lesson without a channel still enters with an empty channel id.
        val channelId = liveTipsModel.liveLesson?.channelId ?: ""
        LiveEntryManager.enterLiveChannel(
            activity = activity,
            channelId = channelId
        )
    }

    fun joinOfflineCourse(context: Context, offlineCourseModel: DoingOfflineCourseModel) {
        // The loading indicator is shown while handleAction suspends on the network call. The
        // classroom itself is opened later, from the callback handleAction posts to the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val accessKey = offlineCourseModel.code
            UiDialogs.showLoading(true)
            handleAction(ClassEvent.OfflineClassInfoByCode(accessKey) { brightId, isBigClass ->
                openClassroom(context, accessKey, brightId, isBigClass)
            })
            UiDialogs.showLoading(false)
        }
    }

}
