/*
 * Loads a paged list of offline class records for one class and publishes each outcome as an
 * OfflineClassState. handleIntent passes the list intent to loadClassList, which resets or
 * advances currentPage, calls the mix-teaching API, appends the returned records to the shared
 * list and renders Loaded. Business errors, server errors and exceptions all render Failed.
 * currentPage and list persist across calls, so each load builds on the one before it.
 */
package com.prinelio.learning.ui.classInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.mixteaching.OfflineClassModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider
import state.OfflineClassIntent
import state.OfflineClassState
import app.data.AppServices.ApiProvider

class OfflineClassVM(val type: Int, val classId: String, val courseType: Int) : BaseViewModel<OfflineClassState, OfflineClassIntent>() {
    /**
     * Page last requested. It starts at 1 and is stepped back after a failed load-more.
     */
    var currentPage: Int = 1
    /**
     * Holds all records loaded so far. The same instance is handed to every Loaded state.
     */
    var list = mutableListOf<OfflineClassModel>()
    override suspend fun handleIntent(intent: OfflineClassIntent) {
        when (intent) {
            is OfflineClassIntent.OfflineClassList -> {
                loadClassList(intent)
            }
        }
    }

    private suspend fun loadClassList(offlineClassListIntent: OfflineClassIntent.OfflineClassList) {
        if (offlineClassListIntent.isRefresh) {
            currentPage = 1
            list.clear()
        } else
            ++currentPage
        // Captured before appending, so it marks where the new rows begin: with 20 rows it is 19,
        // and after a refresh clears the list it is -1.
        val lastIndex = list.lastIndex
        val result = ApiProvider.mixTeachingApi.getOfflineClassList(
            classId, when(type) {
                1-> 1
                0->null
                else->0
            },
            courseType,
            pageNum = currentPage
        )
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    var data = result.responseBody.resultData
                    // With pages 3, page 2 gives hasMore true and page 3 gives false. A null body
                    // counts as one page.
                    val hasMore = (data?.pages ?: 1) > currentPage
                    // Empty or missing records leave the list unchanged, but Loaded is still
                    // rendered.
                    if (!data?.records.isNullOrEmpty())
                        list.addAll(data?.records!!)
                    renderState(OfflineClassState.Loaded(offlineClassListIntent.isRefresh, hasMore, lastIndex, list, data?.total?:0))
                } else {
                    val busErr = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Nothing>(busErr)
                    result.responseBody.getMessage("未知异常")
                    renderState(OfflineClassState.Failed)
                }

            }
            // 2. 请求失败，服务器返回了错误信息 (例如 4xx, 5xx 错误)
            is NetworkResult.Failure.ServerError -> {
                // Tries the error body first, then a response body, then the exception. A body
                // that fails to parse is ignored, so Failed is still rendered.
                if (result.response.errorBody() != null) {
                    try {
                        // 尝试从错误 body 中解析出 MixResult
                        val errorBodyString = result.response.errorBody()?.string()
                        val errorResponse =
                            GsonProvider.gson.fromJson(
                                errorBodyString,
                                MixResult::class.java
                            )
                        errorResponse
                            .getMessage("未知异常")
                    } catch (_: Throwable) {
                        // 解析失败时忽略
                    }
                } else if (result.response.body() != null) {
                    result.response.body()
                        ?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                renderState(OfflineClassState.Failed)
            }
            // 3. 请求因网络问题等原因失败了
            is NetworkResult.Failure.Exception -> {
                val errorMessage = result.exception.convertErrorMessage("未知异常")
                renderState(OfflineClassState.Failed)
            }
        }
        // A failed load-more steps back, so the next attempt asks for the same page again.
        if (!offlineClassListIntent.isRefresh && !(result is NetworkResult.Success && result.responseBody.isSuccess()))
            // A failed refresh needs no undo, because the page was already reset to 1.
            --currentPage
    }
    /**
     * Passes the three constructor arguments through. create ignores modelClass and casts the
     * result unchecked.
     */
    class Factory(private val type: Int, private val classId: String, private val courseType: Int) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return OfflineClassVM(type, classId, courseType) as T
        }
    }
}
