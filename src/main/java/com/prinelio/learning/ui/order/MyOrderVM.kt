/*
 * Turns order-screen events into network calls and pushes the outcome to the UI as OrderState
 * values. handleIntent sends each OrderEvent to one loader. Each loader calls an API from
 * ApiProvider and checks two things: that the NetworkResult is a Success, and that the response
 * body reports isSuccess. A second pass over the same result handles failures, and what happens
 * differs by loader: the list load quietly emits an error state, the detail load shows a toast and
 * emits an error state, and cancel and delete only show a toast. The one piece of state that lasts
 * between calls is pageIndex, which loadOrders moves before each request and moves back when the
 * request fails.
 */
package com.prinelio.learning.ui.order

import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.OrderParams
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider
import app.data.AppServices.ApiProvider
import app.order.OrderEvent
import app.order.OrderEvent.CancelOrder
import app.order.OrderEvent.GetClassIdByTeachingClassId
import app.order.OrderEvent.DeleteOrder
import app.order.OrderEvent.DigitalIntroInfo
import app.order.OrderEvent.OrderDetail
import app.order.OrderEvent.OrderList
import app.order.OrderState
import app.time.UiDialogs
import toast.ToastUtils

/**
 * The state type is OrderState and the event type is OrderEvent; every result reaches the UI
 * through setState.
 */
class MyOrderVM : BaseViewModel<OrderState, OrderEvent>() {

    // Current page of the order list; reset on refresh, advanced on load-more.
    var pageIndex = 1

    /**
     * Each event type goes to exactly one loader, and any other OrderEvent is ignored without
     * emitting state.
     */
    override suspend fun handleIntent(intent: OrderEvent) {
        when (intent) {
            is OrderList -> loadOrders(intent)
            is CancelOrder -> cancelOrder(intent)
            is DeleteOrder -> deleteOrder(intent)
            is OrderDetail -> loadOrderDetail(intent)
            is GetClassIdByTeachingClassId -> loadClassId(intent)
            is DigitalIntroInfo -> loadDigitalIntro(intent)
            else -> {}
        }
    }

    /**
     * Page bookkeeping happens before the request, so the page number sent is the new value. For
     * example, after page 2 a load-more sends page 3, while a refresh always sends page 1.
     */
    private suspend fun loadOrders(intent: OrderList) {
        if (intent.refresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        val api = ApiProvider.teachingApi
        // Only the page and the status filter from the intent are set here; any other OrderParams
        // fields keep their defaults.
        val params = OrderParams(pageIndex, status = intent.status)
        val result = api.myOrders(params)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val pageModel = result.responseBody.resultData
                    // The second argument tells the UI it is on the last page. With pages = 3 and
                    // pageIndex = 3 it is true. If there is no page model, it falls back to 1 >=
                    // 1, which is also true, so load-more stops.
                    setState(
                        OrderState.OrderList(
                            intent.refresh,
                            pageIndex >= (pageModel?.pages ?: 1),
                            pageModel?.list
                        )
                    )
                }
            }

            else -> {}
        }
        // List errors are not shown to the user; only the error state is emitted.
        when (result) {
            is NetworkResult.Success -> {
                // A transport success whose body reports failure is handled like a network
                // failure: the page is rolled back and the error state is emitted.
                if (!result.responseBody.isSuccess()) {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    result.responseBody.getMessage("未知异常")
                    // The load-more increment is undone so the next load-more asks for the same
                    // page again. For example, a failed request for page 3 leaves pageIndex at 2.
                    // A refresh is left alone because it already reset to 1.
                    if (!intent.refresh) pageIndex--
                    setState(OrderState.Error(intent.refresh))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // The message is built in order of preference: first an error body parsed as
                // MixResult, then a body read through IResult, then the converted exception. A
                // parse failure of the error body also gives the fallback text.
                val message = if (result.response.errorBody() != null) {
                    runCatching {
                        GsonProvider.gson
                            .fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.getOrDefault("未知异常")
                } else if (result.response.body() != null) {
                    (result.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                // This is the same rollback as for a business failure, so paging stays in step
                // with the pages actually loaded.
                if (!intent.refresh) pageIndex--
                setState(OrderState.Error(intent.refresh))
            }

            is NetworkResult.Failure.Exception -> {
                val message = result.exception.convertErrorMessage("未知异常")
                if (!intent.refresh) pageIndex--
                setState(OrderState.Error(intent.refresh))
            }
        }
    }

    /**
     * The detail is looked up by merchantOrderId. On success the result data is emitted as is and
     * may be null.
     */
    private suspend fun loadOrderDetail(intent: OrderDetail) {
        val api = ApiProvider.teachingApi
        val result = api.getOrderDetail(intent.merchantOrderId)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    setState(OrderState.OrderDetail(result.responseBody.resultData))
                }
            }

            else -> {}
        }
        // Unlike the list, a failed detail load shows a toast. It always emits Error(true), so the
        // UI treats it like a failed refresh.
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                    setState(OrderState.Error(true))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                val message = if (result.response.errorBody() != null) {
                    runCatching {
                        GsonProvider.gson
                            .fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.getOrDefault("未知异常")
                } else if (result.response.body() != null) {
                    (result.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                // The IResult branch can give null, so the fallback text is used before the toast.
                ToastUtils.showToast(message ?: "未知异常")
                setState(OrderState.Error(true))
            }

            is NetworkResult.Failure.Exception -> {
                val message = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(message)
                setState(OrderState.Error(true))
            }
        }
    }

    /**
     * A loading dialog covers the request. On any failure nothing is emitted and no toast is
     * shown; the dialog is simply hidden.
     */
    private suspend fun loadClassId(intent: GetClassIdByTeachingClassId) {
        UiDialogs.showLoading(true)
        val api = ApiProvider.api
        val result = api.getClassIdByTeachingClassId(intent.teachingClassId)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // The teachingClassId and shopType from the request are sent back with the
                    // result, so whoever receives the state knows which request it answers.
                    setState(
                        OrderState.GetClassIdByTeachingClassId(
                            result.responseBody.resultData,
                            intent.teachingClassId,
                            intent.shopType
                        )
                    )
                }
            }

            else -> {}
        }
        // This hide runs after every outcome of the when above, because no branch returns early.
        UiDialogs.showLoading(false)
    }

    /**
     * This follows the same pattern as loadClassId: a loading dialog, silent failure, and the
     * state is emitted only when the body reports success.
     */
    private suspend fun loadDigitalIntro(intent: DigitalIntroInfo) {
        UiDialogs.showLoading(true)
        val api = ApiProvider.mixTeachingApi
        val result = api.getDigitalIntroInfo(intent.coursewareId)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val data = result.responseBody.resultData!!
                    setState(OrderState.DigitalIntroInfo(data))
                }
            }

            else -> {}
        }
        UiDialogs.showLoading(false)
    }

    /**
     * The merchantOrderId is sent back in the state so the UI can update the matching row. On
     * failure only a toast is shown and no state is emitted.
     */
    private suspend fun cancelOrder(intent: CancelOrder) {
        UiDialogs.showLoading(true)
        val api = ApiProvider.teachingApi
        val result = api.cancelOrder(intent.merchantOrderId)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // A null result flag becomes false, so the UI always receives a Boolean.
                    setState(
                        OrderState.CancelOrder(
                            intent.merchantOrderId,
                            result.responseBody.resultData ?: false
                        )
                    )
                }
            }

            else -> {}
        }
        // Error messages are built here the same way as in the other loaders. The dialog stays
        // open until the hide call after this block.
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                val message = if (result.response.errorBody() != null) {
                    runCatching {
                        GsonProvider.gson
                            .fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.getOrDefault("未知异常")
                } else if (result.response.body() != null) {
                    (result.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                // The IResult branch can give null, so the fallback text is used before the toast.
                ToastUtils.showToast(message ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                val message = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(message)
            }
        }
        UiDialogs.showLoading(false)
    }

    /**
     * This mirrors cancelOrder: the request is made by merchantOrderId, a null result flag becomes
     * false, and failures only show a toast.
     */
    private suspend fun deleteOrder(intent: DeleteOrder) {
        UiDialogs.showLoading(true)
        val api = ApiProvider.teachingApi
        val result = api.deleteOrder(intent.merchantOrderId)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    setState(
                        OrderState.DeleteOrder(
                            intent.merchantOrderId,
                            result.responseBody.resultData ?: false
                        )
                    )
                }
            }

            else -> {}
        }
        // This state is emitted only when the body reports success. A transport failure or a
        // business failure ends with a toast and nothing else.
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                val message = if (result.response.errorBody() != null) {
                    runCatching {
                        GsonProvider.gson
                            .fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.getOrDefault("未知异常")
                } else if (result.response.body() != null) {
                    (result.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                // The IResult branch can give null, so the fallback text is used before the toast.
                ToastUtils.showToast(message ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                val message = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(message)
            }
        }
        // The loading dialog is hidden after success and after every failure branch.
        UiDialogs.showLoading(false)
    }

}
