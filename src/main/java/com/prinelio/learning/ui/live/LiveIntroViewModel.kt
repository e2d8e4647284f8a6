/*
 * Drives the live-class intro screen for one teaching class. handleIntent routes each OrderEvent
 * to a suspend method that calls the backend and reports back through setState, toasts and the
 * shared loading dialog. Each request's result goes through chained onSuccess, onBusinessFailure
 * and onFailure handlers. Each onFailure branch turns a transport failure into a message with the
 * same fallback chain. The class id given to the constructor, normally through Factory, is the
 * only state the methods share. A successful signup ends by sending LoadData, so the detail is
 * fetched again.
 */
package com.prinelio.learning.ui.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.live.action.LiveIntroState
import app.live.action.OrderEvent
import app.data.AppServices.ApiProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.LiveCatalogParam
import com.prinelio.learning.model.params.LiveSignupParam
import com.prinelio.learning.model.params.RecordViewingTimeParams
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.prinelio.learning.network.conver.onBusinessFailure
import com.prinelio.learning.network.conver.onFailure
import com.prinelio.learning.network.conver.onSuccess
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider
import app.time.UiDialogs
import logging.Logger
import app.calravex.UserSession
import toast.ToastUtils

/**
 * teachingClassId keys every request made here: the intro, the catalog, signup, the unpaid-order
 * lookup and viewing time.
 */
class LiveIntroViewModel(
    private val teachingClassId: String,
) : BaseViewModel<LiveIntroState, OrderEvent>() {

    /**
     * Events not matched below fall into the empty else branch and are ignored, with no state
     * change.
     */
    override suspend fun handleIntent(intent: OrderEvent) {
        when (intent) {
            is OrderEvent.LoadData -> loadLiveDetail()
            is OrderEvent.SignUp -> signUpLive()
            is OrderEvent.CreateOrder -> createOrder(intent)
            is OrderEvent.LoadViewingTime -> recordViewingTime()
            is OrderEvent.QueryWaitPayOrder -> queryWaitPayOrder(intent)
            else -> {}
        }
    }

    private suspend fun createOrder(createOrder: OrderEvent.CreateOrder) {
        // Loading is shown before the call and hidden again after the handler chain returns,
        // whichever branch ran.
        UiDialogs.showLoading(true)
        val apiService = ApiProvider.teachingApi
        val result = apiService.createOrder(createOrder.createOrderParam)

        result.onSuccess {
            // The !! requires a successful result to carry data; a null resultData throws here.
            resultData!!.let {
                setState(LiveIntroState.CreateOrder(it))
            }
        }.onBusinessFailure(messageFallback = "未知异常") {
            ToastUtils.showToast(resultMessage)
        }.onFailure {

            val errorMsg = when (this) {
                is NetworkResult.Failure.ServerError -> {
                    // The message comes from the first source that yields one. First is the error
                    // body parsed as MixResult with Gson, where any read or parse error gives the
                    // fixed fallback. Next is the response body's message, and last the text
                    // converted from the exception. Example: a server error whose error body is
                    // not valid JSON shows the fallback text, not the exception text, because the
                    // catch already returns a non-null string.
                    response.errorBody()?.let {
                        try {
                            val bean = GsonProvider.gson
                                .fromJson(it.string(), MixResult::class.java)
                            bean.getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    } ?: response.body()?.getMessage("未知异常")
                    ?: this.exception.convertErrorMessage("未知异常")
                }

                is NetworkResult.Failure.Exception -> {
                    this.exception.convertErrorMessage("未知异常")
                }
            }
            ToastUtils.showToast(errorMsg)


        }

        UiDialogs.showLoading(false)
    }

    private suspend fun loadLiveDetail() {
        val result = ApiProvider.api.getLiveIntro(
            classId = teachingClassId,
        )

        // Two requests run in sequence: the intro first, then, only from inside its success
        // handler, the catalog keyed by the intro's id.
        result.onSuccess {
            val liveDetail = resultData

            // 检查 liveId 是否为空
            val liveId = liveDetail?.id
            // A null or blank id ends loading as Idle. This return leaves loadLiveDetail itself,
            // which Kotlin allows only because onSuccess is inline, so the outer failure handlers
            // are not reached.
            if (liveId.isNullOrBlank()) {
                Logger.ErrorReporter.warn("直播id获取为空")
                setState(LiveIntroState.Idle)
                return
            }

            // The intro's id is sent as teachingCourseId alongside the same class id.
            val result = ApiProvider.api.getLiveCatalog(
                LiveCatalogParam(
                    teachingClassId = teachingClassId,
                    teachingCourseId = liveId,
                ),
            )

            result.onSuccess {
                // Records are null when the catalog result has no data; the intro detail is still
                // delivered with them.
                setState(LiveIntroState.LoadSuccess(resultData?.records, liveDetail))
            }.onBusinessFailure(
                messageFallback = "未知异常",
            ) {
                Logger.ErrorReporter.error(exception, "直播目录获取失败")
                // 处理后端接口报错的异常信息
                ToastUtils.showToast(resultMessage)
                setState(LiveIntroState.Idle)
            }.onFailure {
                // Same message chain as in createOrder, but here the failure is also logged before
                // the toast.
                val errorMsg =
                    when (this@onFailure) {
                        is NetworkResult.Failure.ServerError -> {
                            // 处理服务器错误（收到了 HTTP 响应，但错误状态码）
                            this@onFailure.response.errorBody()?.let { body ->
                                try {
                                    val errorBean = GsonProvider.gson
                                        .fromJson(body.string(), MixResult::class.java)
                                    errorBean.getMessage("未知异常")
                                } catch (e: Throwable) {
                                    "未知异常"
                                }
                            } ?: this@onFailure.response.body()?.getMessage("未知异常")
                            ?: this@onFailure.exception.convertErrorMessage("未知异常")
                        }

                        is NetworkResult.Failure.Exception -> {
                            // 处理各类异常
                            this@onFailure.exception.convertErrorMessage("未知异常")
                        }
                    }
                // 记录错误日志
                Logger.ErrorReporter.error(this@onFailure.exception, "直播目录获取失败")
                // 处理网络请求出现异常的情况
                ToastUtils.showToast(errorMsg)

                setState(LiveIntroState.Idle)
            }
        }.onBusinessFailure(
            messageFallback = "未知异常",
        ) {
            // These outer handlers concern the intro request; catalog failures are handled by the
            // nested chain above, and every branch shown ends by setting LoadSuccess or Idle.
            Logger.ErrorReporter.error(exception, "直播介绍获取失败")
            // 处理后端接口报错的异常信息
            ToastUtils.showToast(resultMessage)
            setState(LiveIntroState.Idle)
        }.onFailure {
            val errorMsg =
                when (this@onFailure) {
                    is NetworkResult.Failure.ServerError -> {
                        // 处理服务器错误（收到了 HTTP 响应，但错误状态码）
                        this@onFailure.response.errorBody()?.let { body ->
                            try {
                                val errorBean = GsonProvider.gson
                                    .fromJson(body.string(), MixResult::class.java)
                                errorBean.getMessage("未知异常")
                            } catch (e: Throwable) {
                                "未知异常"
                            }
                        } ?: this@onFailure.response.body()?.getMessage("未知异常")
                        ?: this@onFailure.exception.convertErrorMessage("未知异常")
                    }

                    is NetworkResult.Failure.Exception -> {
                        // 处理各类异常
                        this@onFailure.exception.convertErrorMessage("未知异常")
                    }
                }
            // 记录错误日志
            Logger.ErrorReporter.error(this@onFailure.exception, "直播介绍获取失败")
            // 处理网络请求出现异常的情况
            ToastUtils.showToast(errorMsg)

            setState(LiveIntroState.Idle)
        }
    }

    private suspend fun queryWaitPayOrder(intent: OrderEvent.QueryWaitPayOrder) {
        UiDialogs.showLoading(true)
        val apiService = ApiProvider.teachingApi
        // Looks up an existing unpaid order for this class rather than creating one.
        val result = apiService.queryWaitPayOrder0rByClassId(teachingClassId)
        result.onSuccess {
            resultData.let {
                if(it != null && it.isExist) UiDialogs.showLoading(false)
                // shopOrderId is null when no data came back. The liveDetailModel from the intent
                // is passed through unchanged, so the screen receives it together with the lookup
                // result.
                setState(LiveIntroState.QueryWaitPayOrder(it?.shopOrderId, intent.liveDetailModel))
            }
        }.onBusinessFailure(messageFallback = "未知异常") {
            val errorMsg = resultMessage
            UiDialogs.showLoading(false)
            ToastUtils.showToast(errorMsg)
        }.onFailure {
            val errorMsg = when (this) {
                is NetworkResult.Failure.ServerError -> {
                    response.errorBody()?.let {
                        try {
                            val bean = GsonProvider.gson
                                .fromJson(it.string(), MixResult::class.java)
                            bean.getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    } ?: response.body()?.getMessage("未知异常")
                    ?: this.exception.convertErrorMessage("未知异常")
                }

                is NetworkResult.Failure.Exception -> {
                    this.exception.convertErrorMessage("未知异常")
                }
            }
            UiDialogs.showLoading(false)
            ToastUtils.showToast(errorMsg)
        }
    }

    /**
     * - 记录学习时长
     */
    private suspend fun recordViewingTime() {
        // Skipped entirely for users who are not logged in: no request and no state change.
        if (!UserSession.isLoggedIn()) return
        val apiService = ApiProvider.api
        // The class id is sent with a constant 0 as the second argument of
        // RecordViewingTimeParams.
        val result = apiService.recordViewingTime(RecordViewingTimeParams(teachingClassId, 0))

        result.onSuccess {
            resultData.let {
                // The state carries both the data, which may be null, and the result's message.
                setState(LiveIntroState.RecordViewingTime(it, getMessage()))
            }
        }.onBusinessFailure(messageFallback = "未知异常") {
            val errorMsg = resultMessage
        }.onFailure {
            val errorMsg = when (this) {
                is NetworkResult.Failure.ServerError -> {
                    response.errorBody()?.let {
                        try {
                            val bean = GsonProvider.gson
                                .fromJson(it.string(), MixResult::class.java)
                            bean.getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    } ?: response.body()?.getMessage("未知异常")
                    ?: this.exception.convertErrorMessage("未知异常")
                }

                is NetworkResult.Failure.Exception -> {
                    this.exception.convertErrorMessage("未知异常")
                }
            }
        }
    }

    /**
     * 学生注册直播
     */
    private suspend fun signUpLive() {
        // The loading dialog opens before the user check, so the early return below has to close
        // it itself.
        UiDialogs.showLoading(true,"正在报名...")


        // A missing user id aborts the signup with only a warning log; no toast is shown.
        val userId = UserSession.getUserId()
        if (userId == null) {
            Logger.ErrorReporter.warn("直播报名，userId获取失败")
            // 关闭loading
            UiDialogs.showLoading(false)
            return
        }
        val apiService = ApiProvider.api

        val result = apiService.liveSignUp(LiveSignupParam(teachingClassId, userId))

        result.onSuccess {
            ToastUtils.showToast("报名成功")
            // LoadData is the event handleIntent routes to loadLiveDetail, so a successful signup
            // refreshes the intro and the catalog.
            sendEvent(OrderEvent.LoadData)
        }.onBusinessFailure(messageFallback = "未知异常") {
            val errorMsg = resultMessage
            Logger.ErrorReporter.error(exception, "直播报名失败")

            ToastUtils.showToast(errorMsg)
        }.onFailure {
            val errorMsg = when (this) {
                is NetworkResult.Failure.ServerError -> {
                    response.errorBody()?.let {
                        try {
                            val bean = GsonProvider.gson
                                .fromJson(it.string(), MixResult::class.java)
                            bean.getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    } ?: response.body()?.getMessage("未知异常")
                    ?: this.exception.convertErrorMessage("未知异常")
                }

                is NetworkResult.Failure.Exception -> {
                    this.exception.convertErrorMessage("未知异常")
                }
            }
            // Logs the transport failure under the same message as the business failure above, so
            // both kinds of signup failure are reported together.
            Logger.ErrorReporter.error(exception, "直播报名失败")

            ToastUtils.showToast(errorMsg)
        }

        // 关闭loading
        UiDialogs.showLoading(false)
    }

    /**
     * Returns a LiveIntroViewModel built from the stored class id for any requested modelClass,
     * cast unchecked to T.
     */
    class Factory(private val teachingClassId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LiveIntroViewModel(
            teachingClassId,
        ) as T
    }
}
