/*
 * Backs the order confirmation screen. Construction starts loading the order for orderId, moving
 * state from loading to either data or an error. A Confirm intent submits payment with the chosen
 * invoice flag. In both calls a non-success result is rethrown as an exception, so a single catch
 * block shows a toast and logs it; for loading, that catch also stores the error in state.
 */
package com.prinelio.learning.ui.course

import androidx.lifecycle.viewModelScope
import com.prinelio.learning.App
import com.prinelio.learning.mvi.BaseViewModel
import course.ui.ConfirmCourseViewState
import course.ui.ConfirmOrderIntent
import app.time.UiDialogs
import app.mvi.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.data.AppServices.ApiProvider
import toast.ToastUtils

/**
 * 订单确认页面的 ViewModel。
 * 它在初始化时直接加载订单数据，并将数据暴露给 UI。
 */
class ConfirmCourseViewModel(
    val orderId: String // 1. 构造函数自己接收 orderId
) : BaseViewModel<ConfirmOrderIntent,ConfirmCourseViewState, UiEvent>() {
    /**
     * Loading starts as soon as the instance exists, on the IO dispatcher, with no intent needed.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // 3. 在初始化块中自动加载数据
            loadConfirmOrder()
        }
    }

    /**
     * 3. 覆写 handleAction 方法，处理来自 UI 的交互事件。
     */
    override suspend fun handleAction(action: ConfirmOrderIntent) {
        when (action) {
            is ConfirmOrderIntent.Confirm -> {
                payOrder(orderId, action.needInvoice) // 调用提交支付的方法
            }
        }
    }

    /**
     * 加载选课订单信息。
     */
    private suspend fun loadConfirmOrder() {
        // 4. 核心：使用 renderState 来更新 UI 状态
        // 4.1 更新状态为“加载中”
        renderState(state.value.copy(isLoading = true, error = null))

        try {
            val api = ApiProvider.api
            val result = api.fetchConfirmOrder(orderId)
            // 5. 处理网络请求结果
            if (result.isSuccess()) {
                // 5.1 请求成功，更新状态为“加载完成”，并填入数据
                renderState(state.value.copy(
                    isLoading = false,
                    data = result.data,
                    error = null
                ))

            } else {
                // 5.2 业务逻辑失败，更新状态为“错误”
                throw Exception(result.message)
            }
        } catch (exception: Throwable) {
            // 5.3 任何异常（网络、解析等），更新状态为“错误”
            ToastUtils.showToast(exception.message ?: "加载选课信息错误")
            Logger.d("网络请求错误", exception)

            // Copying from the current state keeps any earlier data while recording the error.
            renderState(state.value.copy(
                isLoading = false,
                error = exception // 将异常信息也存入状态，方便UI层显示或记录
            ))
        }
    }

    /**
     * 提交支付。
     */
    private suspend fun payOrder(orderId: String, needInvoice: Boolean) {
        // The finally block below hides this dialog whether payment succeeds, fails or throws.
        UiDialogs.showLoading(true)
        try {
            val api = ApiProvider.api
            val result = api.payOrder(orderId,needInvoice)
            if (result.isSuccess())
            {

                // Navigation is posted to the main dispatcher. If navController is null, nothing
                // navigates.
                viewModelScope.launch(Dispatchers.Main) {
                    App.navController?.navigate("selectCourseResult")
                }

            }else{
                // Turns a business failure into an exception, so the catch shows the server
                // message, or the fallback text if that message is null.
                throw Exception(result.message)
            }
        } catch (exception: Throwable) {
            Logger.d("网络请求错误", exception)
            ToastUtils.showToast(exception.message?: "提交选课失败")
        } finally {
            UiDialogs.showLoading(false)
        }
    }

    /**
     * 创建 BaseViewModel 需要的初始状态。
     */
    override fun createInitialState(): ConfirmCourseViewState {
        return ConfirmCourseViewState()
    }
}
