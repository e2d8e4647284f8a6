/*
 * Runs the live-plan screen for one teaching class: each LivePlanEvent goes through handleIntent
 * to a backend call on AppServices.ApiProvider, and the outcome is published with setState as a
 * LivePlanState or shown as a toast. Two fields carry state between calls: liveDetail caches the
 * class intro once getLiveIntro succeeds, and pageNo tracks paging for the plan list. A ToLive
 * event goes through signUpIfNeeded, which first loads the intro if it is missing and then emits
 * AlreadySignedUp or records viewing time. Order creation and the pending-order query wrap their
 * calls in the shared loading dialog from UiDialogs.
 */
package com.prinelio.learning.ui.live

import app.live.action.LivePlanEvent
import app.live.action.LivePlanState
import com.prinelio.learning.model.LiveDetailModel
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.LivePlanListParam
import com.prinelio.learning.model.params.RecordViewingTimeParams
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider.networkGson
import app.data.AppServices
import app.calravex.UserSession
import logging.Logger
import app.time.UiDialogs
import toast.ToastUtils

class LivePlanViewModel(
    private val teachingClassId: String,
) :
    BaseViewModel<LivePlanState, LivePlanEvent>() {
    /**
     * Null until getLiveIntro succeeds. Once set, it is never cleared here. signUpIfNeeded reads
     * it to decide between sign-up paths, and it is copied into the WaitPayOrderLoaded,
     * ViewingTimeRecorded and AlreadySignedUp states, so those states can carry null if the intro
     * never loaded.
     */
    var liveDetail: LiveDetailModel? = null

    /**
     * Holds the page last requested from livePlanList. A refresh resets it to 1, and any other
     * load increments it before the request. Every failure branch undoes a non-refresh increment,
     * so the next load-more asks for the same page again.
     */
    private var pageNo: Int = 1


    /**
     * Load fetches the intro only while it is not cached and then loads a list page. NoopEvent is
     * routed to the pending-order query. Event types not matched here are ignored.
     */
    override suspend fun handleIntent(intent: LivePlanEvent) {
        when (intent) {
            is LivePlanEvent.Load -> {
                // 先加载直播间信息
                if (liveDetail == null) {
                    // Passing false keeps this fetch silent: a failure shows no toast and leaves
                    // liveDetail null, so a later Load or ToLive tries again.
                    loadLiveDetail(false, null)
                }
                loadLivePlanList(intent)
            }

            is LivePlanEvent.ToLive -> {
                signUpIfNeeded(intent)
            }

            LivePlanEvent.NoopEvent -> {
                queryWaitPayOrder()
            }

            is LivePlanEvent.CreateOrder -> {
                createOrder(intent)
            }

            else -> {

            }
        }
    }

    /**
     * Fetches the class intro and caches it in liveDetail. checkSignUp is true only when
     * signUpIfNeeded calls this on behalf of a pending ToLive. Only in that mode are failures
     * reported as toasts.
     */
    private suspend fun loadLiveDetail(
        checkSignUp: Boolean,
        createOrderEvent: LivePlanEvent.ToLive?,
    ) {
        val api = AppServices.ApiProvider.api
        val result = api.getLiveIntro(teachingClassId)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    liveDetail = result.responseBody.resultData
                    // When the caller asked for the sign-up check, it is resumed once the detail
                    // is stored. It cannot loop, because liveDetail is non-null by then. If this
                    // request fails, liveDetail stays null and the pending event ends with an
                    // error toast and no state set.
                    if (checkSignUp) {
                        // When checkSignUp is true, createOrderEvent must be non-null, and the !!
                        // relies on it. signUpIfNeeded, the only caller that passes true, always
                        // passes its own intent.
                        signUpIfNeeded(createOrderEvent!!)
                    }
                } else if (checkSignUp) {
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.Exception -> {
                if (checkSignUp) {
                    ToastUtils.showToast(result.exception.convertErrorMessage("未知异常"))
                }
            }

            else -> {
                if (checkSignUp) {
                    ToastUtils.showToast("未知异常")
                }
            }
        }
    }

    /**
     * Picks the page from isRefresh, requests it for this class, and emits ListLoaded with the
     * refresh flag so the view can replace or append rows. Every failure path emits LoadFailed
     * instead.
     */
    private suspend fun loadLivePlanList(intent: LivePlanEvent.Load) {
        val isRefresh = intent.isRefresh
        if (isRefresh) {
            pageNo = 1
        } else {
            // For example, after a refresh has loaded page 1, a load-more moves pageNo to 2 before
            // the request is sent.
            pageNo++
        }
        val api = AppServices.ApiProvider.api
        val param = LivePlanListParam(
            pageNum = pageNo,
            teachingClassId = teachingClassId,
        )
        val result = api.livePlanList(param)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val listModel = result.responseBody.resultData
                    // A null resultData yields an empty list and a page count of 0, and ListLoaded
                    // is still emitted.
                    val datas = listModel?.records ?: emptyList()
                    val pages = listModel?.pages ?: 0
                    val hasMore = pageNo >= pages
                    setState(
                        LivePlanState.ListLoaded(
                            refresh = isRefresh,
                            list = datas,
                            hasMore = hasMore,
                        )
                    )
                } else {
                    val exception = result.responseBody.getBusinessException()
                    val error = result.responseBody.getMessage("未知异常")
                    Logger.e(exception)
                    Logger.d("需要回调数据")
                    setState(LivePlanState.LoadFailed)
                    // This rolls back the increment made before the request. For example, if page
                    // 3 fails, pageNo returns to 2, so the next load-more requests 3 again.
                    if (!isRefresh) {
                        pageNo--
                    }
                }
            }

            is NetworkResult.Failure.Exception -> {
                val error = result.exception.convertErrorMessage("未知异常")
                Logger.e(result.exception)
                Logger.d("需要回调数据")
                setState(LivePlanState.LoadFailed)
                if (!isRefresh) {
                    pageNo--
                }
            }

            is NetworkResult.Failure.ServerError<*> -> {
                val error = if (result.response.errorBody() != null) {
                    try {
                        val response = networkGson.fromJson(
                            result.response.errorBody()?.string(),
                            MixResult::class.java
                        )
                        response.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as IResult<*>?)?.getMessage("未知异常") ?: "未知异常"
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                Logger.e(result.exception)
                Logger.d("需要回调数据")
                setState(LivePlanState.LoadFailed)
                if (!isRefresh) {
                    pageNo--
                }
            }
        }

    }


    /**
     * Shows the loading dialog and sends the caller's createOrderParam to teachingApi. A
     * successful business result emits CreateOrderSuccess, and every other outcome becomes a
     * toast. The dialog is hidden after the when, once a branch has completed.
     */
    private suspend fun createOrder(intent: LivePlanEvent.CreateOrder) {
        UiDialogs.showLoading(true)
        val api = AppServices.ApiProvider.teachingApi
        val result = api.createOrder(intent.createOrderParam)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    setState(
                        LivePlanState.CreateOrderSuccess(
                            result.responseBody.resultData!!
                        )
                    )
                } else {
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.Exception -> {
                ToastUtils.showToast(result.exception.convertErrorMessage("未知异常"))
            }

            is NetworkResult.Failure.ServerError<*> -> {
                // The message is resolved in order: the error body parsed as MixResult with
                // networkGson (any parse error gives the fallback text), then the response body
                // read as IResult, then the exception's converted message. The same chain appears
                // in queryWaitPayOrder and recordViewingTime.
                val exception = if (result.response.errorBody() != null) {
                    try {
                        val response =
                            networkGson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            )
                        response.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as IResult<*>?)?.getMessage("未知异常") ?: "未知异常"
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(exception)
            }
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Asks teachingApi whether this class has an order waiting for payment and emits
     * WaitPayOrderLoaded with the cached liveDetail and the order's shopOrderId. shopOrderId is
     * null when the response carries no model. Failures hide the dialog and show a toast without
     * setting a state.
     */
    private suspend fun queryWaitPayOrder() {
        UiDialogs.showLoading(true)
        val api = AppServices.ApiProvider.teachingApi
        val result = api.queryWaitPayOrder0rByClassId(teachingClassId)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val waitPayOrder0rModel = result.responseBody.resultData
                    // On success, the dialog is hidden here only when a model is returned and
                    // isExist is true. In every other success case this method leaves the dialog
                    // showing.
                    if (waitPayOrder0rModel != null) {
                        if (waitPayOrder0rModel.isExist) {
                            UiDialogs.showLoading(false)
                        }
                    }
                    val shopOrderId = waitPayOrder0rModel?.shopOrderId
                    setState(
                        LivePlanState.WaitPayOrderLoaded(
                            liveDetail = liveDetail,
                            shopOrderId = shopOrderId,
                        )
                    )
                } else {
                    val exception = result.responseBody.getMessage("未知异常")
                    UiDialogs.showLoading(false)
                    ToastUtils.showToast(exception)
                }
            }

            is NetworkResult.Failure.Exception -> {
                val exception = result.exception.convertErrorMessage("未知异常")
                UiDialogs.showLoading(false)
                ToastUtils.showToast(exception)
            }

            is NetworkResult.Failure.ServerError<*> -> {
                val exception = if (result.response.errorBody() != null) {
                    try {
                        val response =
                            networkGson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            )
                        response.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as IResult<*>?)?.getMessage("未知异常") ?: "未知异常"
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                UiDialogs.showLoading(false)
                ToastUtils.showToast(exception)
            }
        }
    }

    /**
     * Reports a viewing record for this class with duration 0 through api.recordViewingTime. On a
     * successful business result it emits ViewingTimeRecorded with the tapped plan, resultData,
     * the response message and liveDetail. Failures become toasts, and the dialog is hidden after
     * every branch.
     */
    private suspend fun recordViewingTime(intent: LivePlanEvent.ToLive) {
        UiDialogs.showLoading(true)

        val api = AppServices.ApiProvider.api
        val params = RecordViewingTimeParams(
            classId = teachingClassId,
            duration = 0,
        )
        val result = api.recordViewingTime(params)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val responseBody = result.responseBody
                    val livePlan = intent.model
                    val success = responseBody.resultData
                    // This message is read with no fallback text and passed on as the signUp value
                    // of the state.
                    val signUp = responseBody.getMessage()
                    setState(
                        LivePlanState.ViewingTimeRecorded(
                            livePlan,
                            success,
                            signUp,
                            liveDetail
                        )
                    )

                } else {
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.Exception -> {
                ToastUtils.showToast(result.exception.convertErrorMessage("未知异常"))
            }

            is NetworkResult.Failure.ServerError<*> -> {
                val exception = if (result.response.errorBody() != null) {
                    try {
                        val response =
                            networkGson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            )
                        response.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as IResult<*>?)?.getMessage("未知异常") ?: "未知异常"
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(exception)
            }
        }
        UiDialogs.showLoading(false)

    }

    /**
     * Decides what a ToLive tap does. A user who is not logged in gets no state and no toast. A
     * missing intro is loaded first, and loadLiveDetail calls this method again once the intro is
     * stored.
     */
    private suspend fun signUpIfNeeded(intent: LivePlanEvent.ToLive) {
        if (!UserSession.isLoggedIn()) return

        if (liveDetail == null) {
            loadLiveDetail(true, intent)
            return
        }

        // liveDetail is non-null here because the null case returned above. A user who is already
        // signed up or has paid skips the viewing record and gets AlreadySignedUp directly.
        if (liveDetail!!.isSignUp || liveDetail!!.paid()) {
            setState(
                LivePlanState.AlreadySignedUp(
                    intent.model,
                    liveDetail,
                )
            )
        } else {
            // 未报名（统计直播间数据）
            recordViewingTime(intent)
        }
    }
}
