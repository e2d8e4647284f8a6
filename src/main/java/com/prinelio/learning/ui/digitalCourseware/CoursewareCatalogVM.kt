/*
 * Drives a digital courseware catalog screen: handleIntent sends each action to a private suspend
 * handler, which calls the network APIs and reports back through updateState or toasts. A catalog
 * intent first loads the intro info and then asks whether the courseware is already in the study
 * center. It then loads the catalog progress, emitting a separate state for each successful load.
 * Adding to the study center re-sends a catalog intent on success, so the screen reloads with the
 * new membership flag, and posts a page-hidden event on the application-scope event bus. Creating
 * an order emits a CreateOrder state holding the returned model.
 */
package com.prinelio.learning.ui.digitalCourseware

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.AddDcParam
import com.prinelio.learning.model.CreateOrderModel
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.model.ProgressModel
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider.networkGson
import courseware.CatalogAction
import courseware.CatalogState
import courseware.checkEffectiveCourse
import app.data.AppServices.ApiProvider
import app.time.UiDialogs
import app.event.AppEvent
import logging.Logger
import toast.ToastUtils

class CoursewareCatalogVM : BaseViewModel<CatalogState, CatalogAction>() {
    //加入学习中心
    private suspend fun addStudyList(intent: CatalogAction.AddStudyList) {
        // The loading dialog stays up until the when below has handled the result, including the
        // empty else branch.
        UiDialogs.showLoading(true)
        val param = AddDcParam(intent.coursewareId)
        val result = ApiProvider.api.addDC(param = param)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // When the add is meant to go straight to studying, the success toast is
                    // suppressed; isToStudy is passed on in the reload so the catalog state still
                    // carries it.
                    if (!intent.isToStudy) {
                        ToastUtils.showToast(result.responseBody.getMessage())
                    }
                    // Re-dispatching runs handleIntent's CatalogIntent branch, which calls
                    // containDC again, so isContainStudyList reflects the item just added.
                    sendIntent(
                        CatalogAction.CatalogIntent(
                            coursewareId = intent.coursewareId,
                            isToStudy = intent.isToStudy
                        )
                    )
                    //发送加入学习中心事件
                    val event = AppEvent.EventPageHidden
                    // The event is keyed by its class name, so subscribers registered under
                    // AppEvent.EventPageHidden's name receive it.
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                        event::class.java.name,
                        event,
                        0L
                    )
                } else {
                    // HTTP succeeded but the body reports failure: the business exception is
                    // logged and the server message, or the fallback text, is shown.
                    val exception = result.responseBody.getBusinessException()
                    val message = result.responseBody.getMessage("未知异常")
                    Logger.ErrorReporter.error(exception, "数字课件添加到学习中心失败")
                    ToastUtils.showToast(message)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // If parsing the error body throws, runCatching swallows it and message stays
                // null. For example, a non-JSON error body makes fromJson throw, and the toast
                // then shows the fallback text.
                var message: String? = null
                val response = result.response
                //优先从错误响应体中解析提示信息
                if (response.errorBody() != null) {
                    // errorBody().string() consumes the body stream, so it is read only once,
                    // inside this block.
                    runCatching {
                        message = networkGson.fromJson(response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }
                } else if (response.body() != null) {
                    message = response.body()?.getMessage("未知异常")
                } else {
                    message = result.exception.convertErrorMessage("未知异常")
                }
                Logger.ErrorReporter.error(result.exception, "数字课件添加到学习中心失败")
                ToastUtils.showToast(message ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                val message = result.exception.convertErrorMessage("未知异常")
                Logger.ErrorReporter.error(result.exception, "数字课件添加到学习中心失败")
                ToastUtils.showToast(message)
            }

            else -> {}
        }
        UiDialogs.showLoading(false)
    }

    //生成订单
    private suspend fun createOrder(intent: CatalogAction.CreateOrder) {
        UiDialogs.showLoading(true)
        val result = ApiProvider.teachingApi.createOrder(intent.createOrderParam)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // resultData is asserted non-null whenever the body reports success.
                    val model: CreateOrderModel = result.responseBody.resultData!!
                    updateState(CatalogState.CreateOrder(model))
                } else {
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                var message: String? = null
                val response = result.response
                //优先从错误响应体中解析提示信息
                if (response.errorBody() != null) {
                    runCatching {
                        message = networkGson.fromJson(response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }
                } else if (response.body() != null) {
                    message = response.body()?.getMessage("未知异常")
                } else {
                    message = result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(message ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                ToastUtils.showToast(result.exception.convertErrorMessage("未知异常"))
            }

            else -> {}
        }
        UiDialogs.showLoading(false)
    }

    private suspend fun loadCatalog(intent: CatalogAction.CatalogIntent) {
        // Defaults to false, so a failed containDC call or a non-true result shows the courseware
        // as not in the study center, and the catalog still loads.
        var isAddDc = false
        // A null coursewareId becomes an empty string, both for the contain-check URL and for
        // getCatalog below.
        val url = Api.getHandleDCUrl(intent.coursewareId ?: "")
        val containResult = ApiProvider.api.containDC(url)
        //假如存在
        if (containResult is NetworkResult.Success && containResult.responseBody.isSuccess()) {
            // Comparing with true makes a null resultData count the same as false.
            isAddDc = containResult.responseBody.resultData == true
        }

        val result = ApiProvider.mixTeachingApi.getCatalog(intent.coursewareId ?: "")
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val model: ProgressModel? = result.responseBody.resultData
                    updateState(
                        CatalogState.CatalogViewState(
                            progressModel = model,
                            isContainStudyList = isAddDc,
                            id = intent.coursewareId ?: "",
                            toStudy = intent.isToStudy
                        )
                    )
                } else {
                    // Any failed catalog load, whether business or transport, resets the state to
                    // Idle and drops the contain-check result.
                    updateState(CatalogState.Idle)
                }
            }

            is NetworkResult.Failure.ServerError,
            is NetworkResult.Failure.Exception -> updateState(CatalogState.Idle)

            else -> {}
        }
    }

    //数字课件详情信息
    private suspend fun loadDigitalIntro(coursewareId: String) {
        val result = ApiProvider.mixTeachingApi.getDigitalIntroInfo(coursewareId)
        // Failures are ignored here and leave the state unchanged; only a successful body emits
        // Data, whose model may still be null.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val model: DigitalCourseModel? = result.responseBody.resultData
            updateState(CatalogState.Data(model))
        }
    }

    override suspend fun handleIntent(intent: CatalogAction) {
        when (intent) {
            is CatalogAction.CatalogIntent -> {
                // The intro is awaited before the catalog, so Data is emitted before
                // CatalogViewState.
                loadDigitalIntro(intent.coursewareId ?: "")
                loadCatalog(intent)
            }

            is CatalogAction.AddStudyList -> {
                // When checkEffectiveCourse rejects the id, the add is skipped entirely: no
                // loading dialog is shown and no request is sent.
                if (!checkEffectiveCourse(intent.coursewareId)) return
                addStudyList(intent)
            }

            is CatalogAction.CreateOrder -> createOrder(intent)

            else -> {}
        }

    }
}
