/*
 * HomeViewModel loads and refreshes the home screen state through an MVI flow: each
 * `HomeAction.HomeLoadAction` reaches `loadHomeData`, which first renders a loading or success
 * layout. It then starts independent coroutines for the live list, the KCP list, the home model
 * and the digital course list. Each coroutine merges only its own fields into whatever
 * `state.value` holds when it finishes, so results may arrive in any order without overwriting
 * each other's fields. `checkLiveSignUp` works apart from that state: it asks whether the user
 * signed up for a live and navigates from the current activity.
 */
package com.prinelio.learning.ui.home

import androidx.lifecycle.viewModelScope
import app.common.GsonProvider
import app.common2.ActivityStack
import app.data.AppServices
import app.event.AppEvent
import app.home.ui.HomeAction
import app.home.ui.HomeViewState
import app.calravex.LiveEntryManager
import app.calravex.UserSession
import logging.Logger
import app.mvi.UiEvent
import toast.ToastUtils
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.LiveInfoModel
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.DigitalCourseListParam
import com.prinelio.learning.model.params.LiveIsSignUpParam
import com.prinelio.learning.mvi.BaseViewModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.prinelio.learning.ui.live.LiveIntroActivity
import com.prinelio.learning.ui.widget.LayoutState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

// 首页ViewModel
class HomeViewModel : BaseViewModel<HomeAction, HomeViewState, UiEvent>() {
    /**
     * The first load is dispatched on construction, and every later `EventUserStateChange`
     * dispatches another non-swipe load, so the home data follows user state changes for as long
     * as this scope lives.
     */
    init {
        // 获取首页数据
        dispatch(HomeAction.HomeLoadAction(false))
        // 订阅用户状态变化事件，刷新首页数据
        viewModelScope.launch {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeWithoutLifecycle(
                AppEvent.EventUserStateChange::class.java.name,
                false,
                { _: AppEvent.EventUserStateChange ->
                    dispatch(HomeAction.HomeLoadAction(false))
                }
            )
        }
    }

    /**
     * All data starts as null with a Loading layout; `loadHomeData` reads `data == null` to decide
     * between showing Loading and keeping Success.
     */
    override fun createInitialState(): HomeViewState {
        return HomeViewState(
            layoutState = LayoutState.Loading,
            isSwipeRefresh = false,
            data = null,
            liveList = null,
            liveTotalSize = null,
            kcpList = null,
            digitalCourseList = null
        )
    }

    /**
     * Only one action type exists, so every dispatch ends in `loadHomeData`.
     */
    override suspend fun handleAction(action: HomeAction) {
        when (action) {
            is HomeAction.HomeLoadAction -> {
                loadHomeData(action.swipeRefresh)
            }
        }
    }

    //刷新首页
    fun loadHomeData(swipeRefresh: Boolean) {
        // 首次加载显示Loading，已有数据时不再显示Loading
        renderState(
            state.value.copy(
                layoutState = if (state.value.data != null) LayoutState.Success else LayoutState.Loading,
                isSwipeRefresh = swipeRefresh
            )
        )

        // A failed call, a business failure or an empty or null list leaves the previous
        // `liveList` and `liveTotalSize` unchanged, and this request never touches `layoutState`.
        viewModelScope.launch {
            val result = AppServices.ApiProvider.api.getPcLiveList()
            if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
                // 只取前4个显示
                val list = result.responseBody.resultData
                if (list != null && list.isNotEmpty()) {
                    // With 7 items, `liveList` holds the first 4 and `liveTotalSize` is 7; with 3
                    // items, both show all 3, so the total can be larger than what is displayed.
                    val limitedList = if (list.size > 4) list.subList(0, 4) else list
                    renderState(state.value.copy(liveList = limitedList, liveTotalSize = list.size))
                }
            }
        }
        // Same rules as the live list, except the whole KCP list is kept without a size limit.
        viewModelScope.launch {
            val result = AppServices.ApiProvider.api.getKCPTopList()
            if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
                val list = result.responseBody.resultData
                if (list != null && list.isNotEmpty()) {
                    renderState(state.value.copy(kcpList = list))
                }
            }
        }
        // This is the only request that sets `layoutState` and clears `isSwipeRefresh`, so the
        // swipe indicator and the loading screen end when this request settles, whatever the other
        // requests are doing.
        viewModelScope.launch {
            // runCatching catches every Throwable; cancellation is rethrown, and every other
            // failure goes to the failure branch and is reported.
            val result = runCatching {
                AppServices.ApiProvider.api.fetchHomeModel()
            }

            result.onFailure {
                if (it is CancellationException) throw it
                // 记录异常及堆栈
                Logger.ErrorReporter.report(throwable = it, message = "请求主页数据失败")
                // A failure keeps Success when earlier home data exists, so old content stays
                // visible; with no data yet, the Error layout is shown.
                renderState(
                    state.value.copy(
                        layoutState = if (state.value.data != null) LayoutState.Success else LayoutState.Error,
                        isSwipeRefresh = false
                    )
                )

            }.onSuccess {
                // The home payload comes from the `data` property of the fetched result.
                renderState(state.value.copy(layoutState = LayoutState.Success, isSwipeRefresh = false, data = it.data))
            }
        }
        // The course list is launched alongside the other requests and is not awaited; its outcome
        // does not affect the layout or the refresh flag.
        loadCourseList()
    }

    /**
     * 课程列表接口请求
     */
    fun loadCourseList() {
        viewModelScope.launch {
            val param = DigitalCourseListParam(courseSource = "2")
            // Course list failures are only reported and never change state; any `NetworkResult`
            // variant not listed falls into the empty `else` and is ignored.
            when (val result = AppServices.ApiProvider.api.digitalCourseList(param)) {
                is NetworkResult.Success -> {
                    if (result.responseBody.isSuccess()) {
                        // 更新状态用于UI显示
                        renderState(state.value.copy(digitalCourseList = result.responseBody.resultData?.list))
                    } else {
                        // A business failure is reported with the response's business exception,
                        // and the server message is appended to the report text.
                        Logger.ErrorReporter.report(throwable = NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException()).exception, message = "请求数字课件数据失败${result.responseBody.getMessage("未知异常")}")
                    }
                }

                is NetworkResult.Failure.Exception -> {
                    val msg = result.exception.convertErrorMessage("未知异常")
                    Logger.ErrorReporter.report(throwable = result.exception, message = "请求数字课件数据失败${msg}")
                }

                is NetworkResult.Failure.ServerError -> {
                    // The message is chosen in order: the error body parsed as `MixResult`, then
                    // the message from a non-null body, then the exception text.
                    var errorMsg: String?
                    when {
                        result.response.errorBody() != null -> {
                            errorMsg = try {
                                // Reading the error body or parsing it with Gson can throw; any
                                // `Throwable` there becomes the default message, not a crash.
                                val errorBodyString = result.response.errorBody()?.string()
                                // 假设服务端返回的是 JSON 格式的错误信息，这里可以尝试解析
                                val mixResult = GsonProvider.gson.fromJson(
                                    errorBodyString,
                                    MixResult::class.java
                                )
                                mixResult?.getMessage("未知异常")
                            } catch (e: Throwable) {
                                // 解析失败，使用默认提示
                                "未知异常"
                            }
                        }

                        result.response.body() != null -> {
                            errorMsg = result.response.body()?.getMessage("未知异常")
                        }

                        else -> {
                            errorMsg = result.exception.convertErrorMessage("未知异常")
                        }
                    }
                    // A null parse result or a null message, for example from an empty error body,
                    // falls back to the default text, so the report text never ends in "null".
                    errorMsg = errorMsg ?: "未知异常"
                    Logger.ErrorReporter.report(
                        throwable = result.exception,
                        message = "请求数字课件数据失败$errorMsg"
                    )
                }

                else -> {
                }
            }
        }
    }

    // 是否报名
    fun checkLiveSignUp(model: LiveInfoModel) {
        viewModelScope.launch {
            val userId = UserSession.getUserId()
            // A null live id is sent as an empty string rather than skipping the request.
            val param = LiveIsSignUpParam(classId = model.id ?: "", userId = userId)
            when (val result = AppServices.ApiProvider.api.isLiveSignup(param)) {
                is NetworkResult.Success -> {
                    if (result.responseBody.isSuccess()) {
                        // 检查ActivityStack是否可用
                        val currentActivity = ActivityStack.currentActivity
                        // If no activity is in the stack when the response arrives, the result is
                        // dropped with no navigation and no message.
                        if (currentActivity == null) {
                            return@launch
                        }
                        // Only a result of exactly `true` counts as signed up; `false` or null
                        // opens the intro page instead of the live channel.
                        if (result.responseBody.resultData == true) {
                            LiveEntryManager.enterLiveChannel(
                                currentActivity,
                                model.channelId ?: "",
                                false,
                                model.id ?: ""
                            )
                        } else {
                            LiveIntroActivity.start(
                                currentActivity,
                                id = model.id ?: "",
                                lessonId = model.lessonId ?: ""
                            )
                        }
                    } else {
                        NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                        // On a business failure the user sees the server message, or the default
                        // text if there is none.
                        ToastUtils.show(result.responseBody.getMessage("未知异常"))
                    }
                }

                is NetworkResult.Failure.Exception -> {
                    val msg = result.exception.convertErrorMessage("未知异常")
                    ToastUtils.show(msg)
                }

                is NetworkResult.Failure.ServerError -> {
                    // The message is chosen in the same order as in `loadCourseList`, but here it
                    // is shown to the user as a toast instead of being reported.
                    var errorMsg: String?
                    when {
                        result.response.errorBody() != null -> {
                            errorMsg = try {
                                val errorBodyString = result.response.errorBody()?.string()
                                // 假设服务端返回的是 JSON 格式的错误信息，这里可以尝试解析
                                val mixResult = GsonProvider.gson.fromJson(
                                    errorBodyString,
                                    MixResult::class.java
                                )
                                mixResult?.getMessage("未知异常")
                            } catch (e: Throwable) {
                                // 解析失败，使用默认提示
                                "未知异常"
                            }
                        }

                        result.response.body() != null -> {
                            errorMsg = result.response.body()?.getMessage("未知异常")
                        }

                        else -> {
                            errorMsg = result.exception.convertErrorMessage("未知异常")
                        }
                    }
                    errorMsg = errorMsg ?: "未知异常"
                    ToastUtils.show(errorMsg)
                }

                else -> {
                }
            }
        }
    }
}
