/*
 * Loads the homework for one course as soon as the view model is built, and exposes it through
 * HomeworkViewState. The init block dispatches the none action, and handleAction routes it to
 * fetchHomework; any other action is ignored. The fetch sets isLoading and clears isError, then
 * calls the teaching API. On success, the response itself becomes the data. On failure, the error
 * is logged, a toast is shown, and the state is set to error.
 */
package com.prinelio.learning.ui.learn.homework

import app.data.AppServices
import com.prinelio.learning.model.teaching.HomeworkModel
import com.prinelio.learning.mvi.BaseViewModel
import homework.ui.DoHomeworkAction
import homework.ui.DoHomeworkEvent
import homework.ui.HomeworkViewState
import kotlinx.coroutines.withContext
import logging.Logger
import toast.ToastUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class HomeworkViewModel(val courseId: String) : BaseViewModel<DoHomeworkAction, HomeworkViewState, DoHomeworkEvent>() {
    init {
        dispatch(DoHomeworkAction.DoHomeworkActionNone)
    }

    override suspend fun handleAction(action: DoHomeworkAction) {
        when (action) {
            DoHomeworkAction.DoHomeworkActionNone -> {
                fetchHomework(courseId)
            }

            else -> {}
        }
    }

    private suspend fun fetchHomework(courseId: String): Result<HomeworkModel> =
        withContext(coroutineContext) {
            // Clearing isError here lets a retry replace an earlier error page with the loading
            // state.
            renderState(state.value.copy(isError = false, isLoading = true))

            val response =
                kotlin.runCatching {
                    val teachingApi = AppServices.ApiProvider.teachingApi
                    val result = teachingApi.fetchHomework(courseId)
                    // A response that reports no success is turned into an exception, so it takes
                    // the same failure path as a network error.
                    if (result.isSuccess()) {
                        result
                    } else {
                        throw Exception(result.returnMessage)
                    }
                }
            response.onFailure {
                // A cancelled request leaves state unchanged: there is no log, no toast and no
                // error page, and isLoading stays true.
                if (it !is CancellationException) {
                    Logger.logError(it)

                    // 页面展示的数据都是从接口获取的，接口失败则显示错误页面
                    ToastUtils.showToast(it.message ?: "加载数据失败")
                    renderState(state.value.copy(isError = true, isLoading = false))
                }
            }.onSuccess {
                renderState(state.value.copy(isError = false, isLoading = false, data = it))
            }

            response
        }

    override fun createInitialState(): HomeworkViewState =
        HomeworkViewState()
}
