/*
 * Guides a student into a live channel and runs the trial-viewing, sign-up and purchase flows
 * around it, all on a singleton scope bound to the main thread. enterLiveChannel asks the server
 * whether entry is allowed, logs in to the live SDK and hands the result to enterLiveRoom, which
 * opens the classroom screen and, for previews, starts a polling job kept in currentJob. When the
 * server ends the trial, the poll shows a sign-up dialog for free classes or a purchase popup for
 * paid ones. Purchase reuses an unpaid order for the class or creates one, then opens the payment
 * page.
 */
package app.calravex

import app.event.AppEvent
import android.app.Activity
import app.common.GsonProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.prinelio.learning.R
import com.prinelio.learning.model.LiveDetailModel
import com.prinelio.learning.model.WaitPayOrder0rModel
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.CreateOrderParam
import com.prinelio.learning.model.params.LiveSignupParam
import com.prinelio.learning.model.params.RecordViewingTimeParams
import com.prinelio.learning.model.params.SubOrder
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.network.LiveParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.prinelio.learning.popup.LiveTrialPop
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.order.PayWebActivity
import com.pelrinex.livescenes.feature.login.IPLVSceneLoginManager
import com.pelrinex.livescenes.feature.login.PLVLiveLoginResult
import com.pelrinex.livescenes.feature.login.PLVSceneLoginManager
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.AppServices.ApiProvider
import logging.Logger
import app.time.UiDialogs
import app.common2.ActivityStack
import toast.ToastUtils

/**
 * Coroutines started here without an explicit dispatcher run on the main dispatcher, and because
 * the scope belongs to the object rather than to an Activity they are not cancelled when a screen
 * closes.
 */
object LiveEntryManager : CoroutineScope by MainScope() {

    /**
     * Holds the trial-viewing poll started by enterLiveRoom; enterLiveChannel cancels it before
     * each entry so a new entry does not leave the previous poll running, and the poll itself
     * clears it when the user leaves the classroom screen.
     */
    private var currentJob: Job? = null

    /**
     * Created on first use, which is the first time a student passes the entry check; the same
     * instance serves every later login.
     */
    private val sceneLoginManager by lazy {
        PLVSceneLoginManager()
    }

    /**
     * The prompt cannot be closed by touching outside or pressing back, so the user must either
     * sign up or decline. tip becomes the message body, and courseId is sent to the sign-up
     * request as the teaching course id.
     */
    fun showSignUpDialog(
        act: Activity, classId: String, courseId: String, tip: String,
    ) {
        YesOrNoDialog(act).apply {
            closeVisible = false
            setOutSideDismiss(false)
            setBackPressEnable(false)
            titleVisible = false
            setOutSideTouchable(false)
            message = tip
            confirmText = act.getString(R.string.sign_up)
            // The dialog stays open until signUpLive reports success; a failed sign-up only shows
            // a toast, so the user can press confirm again.
            confirmCallback = {
                signUpLive(classId, courseId) {
                    // Listeners are told to reload once the user is signed up; the event class
                    // name is used as the key, as in every other post in this object.
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                        AppEvent.EventRetryLoad::class.java.name, AppEvent.EventRetryLoad, 0L
                    )
                    dismiss()
                }
            }

            // Declining also closes the classroom screen when that is the host, since the preview
            // is over; from any other screen only the dialog closes.
            cancelCallback = {
                dismiss()
                if (act is PLVLCCloudClassActivity) {
                    act.finish()
                }
            }
        }.showPopupWindow()
    }

    /**
     * 直播结束，弹出购买对话框
     */
    fun showTrialPopup(
        act: Activity,
        cost: BigDecimal?,
        originalPrice: BigDecimal?,
        body: String?,
        teachingClassId: String?,
        pic: String?,
        title: String?,
        courseId: String,
    ) {
        // The price text comes from BigDecimal's own string form, so a cost of 19.90 is shown as
        // 19.90 with its trailing zero.
        val price = act.getString(R.string.price, "$cost")

        // Closing the popup only acts when it sits on the classroom screen: it asks listeners to
        // reload and then closes that screen; elsewhere it does nothing extra.
        val cancel = {
            if (act is PLVLCCloudClassActivity) {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                    AppEvent.EventRetryLoad::class.java.name, AppEvent.EventRetryLoad, 0L
                )
                act.finish()
            }
        }

        // Builds a single-item order with prices in hundredths: each value is multiplied by 100
        // and truncated by toLong, so 19.90 becomes 1990 and 19.995 becomes 1999, while a null
        // price becomes 0. The body text is used both as the item body and as the subject.
        val pay: () -> Unit = {
            val subOrders = mutableListOf<SubOrder>()
            subOrders.add(
                SubOrder(
                    amount = cost?.multiply(BigDecimal(100))?.toLong() ?: 0L,
                    body = body ?: "",
                    shopId = teachingClassId ?: "",
                    shopPic = pic ?: "",
                    shopType = 1,
                    subject = body ?: "",
                    originalPrice = originalPrice?.multiply(BigDecimal(100))?.toLong() ?: 0L,
                    discountedPrice = cost?.multiply(BigDecimal(100))?.toLong() ?: 0L
                )
            )
            val param = CreateOrderParam(body = body ?: "", subOrder = subOrders, subject = body ?: "")
            createOrderForClass(act, teachingClassId ?: "", param)
        }

        // The popup receives the prepared callbacks; pay leads into createOrderForClass, which
        // decides whether a new order is needed.
        LiveTrialPop(act, title, price, cancel, pay).showPopupWindow()
    }

    /**
     * Creates an order on the IO dispatcher and, on success, opens the payment page with the
     * returned shop and merchant order ids, falling back to empty strings when the response has no
     * data. The classroom screen is then closed if it is the caller. It is reached from
     * createOrderForClass only when no unpaid order id came back. The loading indicator shows on
     * entry and is hidden after every branch.
     */
    private fun createOrder(createOrderParam: CreateOrderParam, act: Activity) = launch(Dispatchers.IO) {
        UiDialogs.showLoading(true)
        val result = ApiProvider.teachingApi.createOrder(createOrderParam)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // Listeners are told to reload as soon as the order exists, before the payment
                    // page opens.
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                        AppEvent.EventRetryLoad::class.java.name, AppEvent.EventRetryLoad, 0L
                    )
                    val resultData =
                        result.responseBody.resultData
                    val shopOrderId = resultData?.shopOrderId ?: ""
                    val merchantOrderId = resultData?.merchantOrderId ?: ""
                    // The final argument 2 is the same value createOrderForClass passes when it
                    // resumes an unpaid order.
                    PayWebActivity.start(act, shopOrderId, merchantOrderId, 2)
                    if (act is PLVLCCloudClassActivity) {
                        act.finish()
                    }
                } else {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    // The response's business message is shown, with 未知异常 passed as the fallback
                    // text.
                    val errorMsg = result.responseBody.getMessage("未知异常")
                    ToastUtils.showText(errorMsg)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // Message order: the JSON body from errorBody() parsed as MixResult, then body(), then the
                // exception. A body that fails to parse falls back to 未知异常.
                val errorMsg = when {
                    result.response.errorBody() != null -> {
                        try {
                            val errorBody = result.response.errorBody()?.string()
                            val mResult = GsonProvider.gson.fromJson(errorBody, MixResult::class.java)
                            mResult.getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    }

                    result.response.body() != null -> {
                        result.response.body()?.getMessage("未知异常")
                    }

                    else -> {
                        result.exception.convertErrorMessage("未知异常")
                    }
                }
                // A null message from body() also falls back to 未知异常.
                ToastUtils.showText(errorMsg ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                // Failures that carry only an exception are turned into user text by
                // convertErrorMessage with the same fallback.
                val errorMsg = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showText(errorMsg)
            }
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Read from AppEnvManager on every access, so a change of environment reaches the next login
     * without restarting.
     */
    private val liveParam: LiveParam
        get() = AppEnvManager.env.liveParam

    /**
     * Entry point for opening a live channel. It cancels any earlier trial poll, then checks on
     * the IO dispatcher whether the student may enter. Only an explicit false result lets the
     * login proceed; true or a missing value shows the cannot-enter toast. isPreview turns on
     * trial-time polling after entry, liveIntroModel supplies the price, title and cover used when
     * the trial ends, and enterCallback runs after the classroom screen is launched.
     */
    fun enterLiveChannel(
        activity: Activity,
        channelId: String,
        isPreview: Boolean = false,
        classId: String = "", lessonId: String = "", liveIntroModel: LiveDetailModel? = null,
        courseId: String = "",
        enterCallback: () -> Unit = {},
    ) = launch {
        currentJob?.cancel()
        currentJob = null
        UiDialogs.showLoading(true)
        // The user id is read once, before the request, and the same value is later passed to the
        // classroom screen.
        val userId = UserSession.getUserId()
        withContext(Dispatchers.IO) {
            val result = ApiProvider.mixTeachingApi.getStudentIsArriveClass()
            when (result) {
                is NetworkResult.Success -> {
                    if (result.responseBody.isSuccess()) {
                        if (result.responseBody.resultData == false) {
                            // The login is asynchronous. The loading indicator shown above stays
                            // up until enterLiveRoom or onLoginFailed hides it.
                            sceneLoginManager.loginLiveNew(
                                liveParam.appId,
                                liveParam.appSecret,
                                liveParam.userId,
                                channelId,
                                object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                                    // The live SDK account is set up with the same credentials
                                    // used for this login before the room is opened.
                                    override fun onLoginSuccess(result: PLVLiveLoginResult?) {
                                        // 登录成功
                                        PLVLiveChannelConfigFiller.setupAccount(
                                            liveParam.userId,
                                            liveParam.appId,
                                            liveParam.appSecret
                                        )
                                        enterLiveRoom(
                                            result,
                                            channelId,
                                            activity,
                                            isPreview,
                                            classId,
                                            userId,
                                            liveIntroModel?.teachingClassId,
                                            liveIntroModel?.cost,
                                            liveIntroModel?.primeCost,
                                            liveIntroModel?.name,
                                            liveIntroModel?.coverImgLink,
                                            courseId,
                                            enterCallback
                                        )
                                    }

                                    // A failed login only hides the loading indicator; the user
                                    // sees no message.
                                    override fun onLoginFailed(message: String?, e: Throwable?) {
                                        e?.printStackTrace()
                                        UiDialogs.showLoading(false)
                                    }
                                })
                        } else {
                            UiDialogs.showLoading(false)
                            ToastUtils.showTextRes(R.string.can_not_enter_live)
                        }
                    } else {
                        // Business failures are reported with an exception built from the response
                        // and are shown to the user as a toast.
                        val failure = NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                        val errorMsg = result.responseBody.getMessage("未知异常")
                        Logger.ErrorReporter.logError(failure.exception)
                        UiDialogs.showLoading(false)
                        ToastUtils.showText(errorMsg)
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val errorMsg = when {
                        result.response.errorBody() != null -> {
                            try {
                                val errorBody = result.response.errorBody()?.string()
                                val mResult = GsonProvider.gson.fromJson(errorBody, MixResult::class.java)
                                mResult.getMessage("未知异常")
                            } catch (e: Throwable) {
                                "未知异常"
                            }
                        }

                        result.response.body() != null -> {
                            result.response.body()?.getMessage("未知异常")
                        }

                        else -> {
                            result.exception.convertErrorMessage("未知异常")
                        }
                    }
                    // Unlike createOrder, server errors here are also sent to the error reporter
                    // before the toast.
                    Logger.ErrorReporter.logError(result.exception)
                    UiDialogs.showLoading(false)
                    ToastUtils.showText(errorMsg ?: "未知异常")
                }

                is NetworkResult.Failure.Exception -> {
                    val errorMsg = result.exception.convertErrorMessage("未知异常")
                    Logger.ErrorReporter.logError(result.exception)
                    UiDialogs.showLoading(false)
                    ToastUtils.showText(errorMsg)
                }
            }
        }
    }


    /**
     * Called from the purchase popup on the IO dispatcher. It first looks up an unpaid order for
     * the class, so a second order is not created for the same class. A non-empty shopOrderId
     * opens the payment page for that order, with the id passed as both order arguments. A null or
     * empty id makes createOrder start a separate coroutine that creates a new order.
     */
    fun createOrderForClass(
        act: Activity,
        teachingClassId: String,
        createOrderParam: CreateOrderParam,
    ) = launch(Dispatchers.IO) {
        UiDialogs.showLoading(true)
        val result = ApiProvider.teachingApi.queryWaitPayOrder0rByClassId(teachingClassId)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // The cast allows a null result; a null model leads to the create-order path
                    // below.
                    val model = result.responseBody.resultData as WaitPayOrder0rModel?
                    if (model != null && model.isExist) {
                        // When an unpaid order exists the indicator is hidden here. On the create
                        // path it stays up, and createOrder shows it again and hides it when it
                        // finishes.
                        UiDialogs.showLoading(false)
                    }
                    model?.shopOrderId.let { shopOrderId ->
                        if (shopOrderId.isNullOrEmpty()) {
                            createOrder(createOrderParam, act)
                        } else {
                            PayWebActivity.start(act, shopOrderId, shopOrderId, 2)
                            if (act is PLVLCCloudClassActivity) {
                                act.finish()
                            }
                        }
                    }

                } else {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    val errorMsg = result.responseBody.getMessage("未知异常")
                    UiDialogs.showLoading(false)
                    ToastUtils.showText(errorMsg)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                val errorMsg = when {
                    result.response.errorBody() != null -> {
                        try {
                            val errorBody = result.response.errorBody()?.string()
                            val mResult = GsonProvider.gson.fromJson(errorBody, MixResult::class.java)
                            mResult.getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    }

                    result.response.body() != null -> {
                        result.response.body()?.getMessage("未知异常")
                    }

                    else -> {
                        result.exception.convertErrorMessage("未知异常")
                    }
                }
                UiDialogs.showLoading(false)
                ToastUtils.showText(errorMsg ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                val errorMsg = result.exception.convertErrorMessage("未知异常")
                UiDialogs.showLoading(false)
                ToastUtils.showText(errorMsg)
            }
        }
    }

    /**
     * Launches on the object's main-thread scope, so the classroom screen opens and the poll
     * starts on the main thread whatever thread the login callback uses. With a null login result
     * only the loading indicator is hidden.
     */
    private fun enterLiveRoom(
        polyvLiveLoginResult: PLVLiveLoginResult?,
        channelId: String?,
        activity: Activity,
        isPreview: Boolean = false,
        classId: String = "",
        userId: String?,
        teachingClassId: String? = null,
        cost: BigDecimal? = null,
        originalPrice: BigDecimal? = null,
        body: String? = null,
        pic: String? = null,
        courseId: String,
        enterCallback: () -> Unit = {},
    ) {
        launch {
            Logger.ErrorReporter.logInfo("保利威直播成功")
            // The id and nickname fall back to empty strings when there is no current user.
            val sSoId = UserSession.getCurrentUser()?.getSSoId() ?: ""
            val nickName = UserSession.getCurrentUser()?.getNickName() ?: ""
            UiDialogs.showLoading(false)
            if (polyvLiveLoginResult != null) {
                PLVLCCloudClassActivity.launchLive(
                    activity,
                    channelId,
                    polyvLiveLoginResult.channelTypeNew,
                    userId,
                    nickName,
                    UserSession.getAvatarUrl(sSoId)
                )
                // enterCallback runs right after the launch request, and only when the login
                // result was present.
                enterCallback()
                if (isPreview) {
                    // The poll is a child of this coroutine and is stored in currentJob so the
                    // next enterLiveChannel call can cancel it.
                    currentJob = launch {
                        // Without this wait, the first check below could still see the launching
                        // screen and end the poll at once.
                        delay(1000)
                        // Chooses the end-of-trial prompt by price. A null cost, or one whose
                        // integer part is 0 such as 0.50 (toInt gives 0), shows the sign-up dialog
                        // with the local preview-end text and an empty course id. A cost such as
                        // 19.90 shows the purchase popup titled with the server's message.
                        val showEndTips: (Activity, String) -> Unit = { activity, msg ->
                            if (cost == null || cost.toInt() == 0) {
                                val mag = activity.getString(R.string.live_preview_end_tips)
                                showSignUpDialog(activity, classId, "", mag)
                            } else {
                                showTrialPopup(
                                    activity, cost, originalPrice, body ?: "",
                                    teachingClassId ?: "", pic ?: "", msg, courseId
                                )
                            }
                        }

                        // 试看期间每 30 秒上报一次观看时长，服务端返回 false 时提示试看结束；离开直播页则停止
                        while (true) {
                            // A null current activity skips both the check and the report for this
                            // round, but polling continues.
                            val currentActivity = ActivityStack.currentActivity
                            if (currentActivity != null) {
                                // Moving to any other activity ends the poll and clears
                                // currentJob, so no further viewing time is reported.
                                if (currentActivity !is PLVLCCloudClassActivity) {
                                    currentJob?.cancel()
                                    currentJob = null
                                    return@launch
                                }
                                // Each round reports 30 seconds, matching the 30-second wait at
                                // the end of the loop; a failed request is ignored and the next
                                // round tries again.
                                val apiRet = ApiProvider.api.recordViewingTime(
                                    RecordViewingTimeParams(classId, 30)
                                )
                                if (apiRet is NetworkResult.Success && apiRet.responseBody.isSuccess()) {
                                    // The activity is read again because the user may have left
                                    // during the request; the prompt is shown only on the
                                    // classroom screen itself.
                                    val currentActivity2 = ActivityStack.currentActivity
                                    if (currentActivity2 != null) {
                                        if (currentActivity2 !is PLVLCCloudClassActivity) {
                                            currentJob?.cancel()
                                            currentJob = null
                                            return@launch
                                        }
                                        // Only an explicit false ends the trial, while true or a
                                        // missing value keeps polling. After the prompt the loop
                                        // breaks, so the prompt appears once per poll.
                                        if (apiRet.responseBody.resultData == false) {
                                            showEndTips(currentActivity2, apiRet.responseBody.getMessage())
                                            break
                                        }
                                    }
                                }
                            }
                            // Counting the one-second start delay, reports go out at about 1 s, 31
                            // s and 61 s after entry, each claiming 30 seconds.
                            delay(30000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Signs the user up on the IO dispatcher, with the loading indicator labelled 正在报名... .
     * onSuccess is switched to the main dispatcher because the dialog caller dismisses itself
     * inside it. Failures only show a toast and are logged with 直播报名失败, and onSuccess is not
     * called.
     */
    private fun signUpLive(
        classId: String,
        teachingCourseId: String,
        onSuccess: () -> Unit,
    ) = launch(Dispatchers.IO) {
        UiDialogs.showLoading(true, "正在报名...")
        val result = ApiProvider.api.liveSignUp(LiveSignupParam(classId, teachingCourseId))
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    ToastUtils.showText("报名成功")
                    withContext(Dispatchers.Main) {
                        onSuccess()
                    }
                } else {
                    val failure = NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    val errorMsg = result.responseBody.getMessage("未知异常")
                    Logger.ErrorReporter.logErrorWithMessage(failure.exception, "直播报名失败")
                    ToastUtils.showText(errorMsg)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                val errorMsg = when {
                    result.response.errorBody() != null -> {
                        try {
                            val errorBody = result.response.errorBody()?.string()
                            val mResult = GsonProvider.gson.fromJson(errorBody, MixResult::class.java)
                            mResult.getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    }

                    result.response.body() != null -> {
                        result.response.body()?.getMessage("未知异常")
                    }

                    else -> {
                        result.exception.convertErrorMessage("未知异常")
                    }
                }
                Logger.ErrorReporter.logErrorWithMessage(result.exception, "直播报名失败")
                ToastUtils.showText(errorMsg ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                val errorMsg = result.exception.convertErrorMessage("未知异常")
                Logger.ErrorReporter.logErrorWithMessage(result.exception, "直播报名失败")
                ToastUtils.showText(errorMsg)
            }
        }
        // Because withContext suspends until onSuccess returns, the indicator is hidden only after
        // the success callback has finished, and after every failure branch as well.
        UiDialogs.showLoading(false)
    }


}
