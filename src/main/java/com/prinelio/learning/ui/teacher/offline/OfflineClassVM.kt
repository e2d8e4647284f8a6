/*
 * Loads a paged list of offline-class records for one classId and courseType and publishes them as
 * view states. handleIntent routes LoadPageAction to loadPage. loadPage moves the page counter,
 * clears or extends the shared records list, calls getOfflineClassList and emits ClassListLoaded
 * on success. A failure rolls back the page counter of a load-more, shows a toast with the best
 * message it can find and emits ClassListLoading. Factory builds this view model from its two
 * constructor values.
 */
package com.prinelio.learning.ui.teacher.offline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.GsonProvider
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.mixteaching.ListModel
import com.prinelio.learning.model.teacher.OfflineClassModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import logging.AppLogger
import network.NetworkModule

class OfflineClassVM(
    val classId: String, val courseType: Int,
) : BaseViewModel<OfflineClassViewState, OfflineClassAction>() {

    /**
     * 1-based number of the last page requested; loadPage moves it forward, resets it or steps it
     * back.
     */
    private var page: Int = 1

    /**
     * Holds every page loaded since the last refresh; this same list is passed to each
     * ClassListLoaded state.
     */
    var records: MutableList<OfflineClassModel> = arrayListOf()

    override suspend fun handleIntent(action: OfflineClassAction) {
        when (action) {
            is OfflineClassAction.LoadPageAction -> {
                loadPage(action)
            }
        }
    }

    private suspend fun loadPage(action: OfflineClassAction.LoadPageAction) {

        // A refresh restarts at page 1; otherwise the next page is requested, e.g. 2 becomes 3.
        page = if (action.isRefresh) 1 else page + 1

        // The list is cleared before the request returns, so a failed refresh leaves it empty.
        if (page == 1) {
            records.clear()
        }

        // Index of the last record before this page is added: 10 existing records give 9, and a
        // refresh gives -1. It is passed on as startRefreshPostion.
        val lastIndex = records.size - 1

        val res = NetworkModule.Holder.api.getOfflineClassList(
            scheduleId = classId,
            courseType = courseType,
            page = page
        )

        if (res is NetworkResult.Success && res.responseBody.isSuccess()) {
            //列表为空或则当前页面为最后一页
            val pageInfo: ListModel<OfflineClassModel>? = res.responseBody.resultData
            var isLoadMore = false

            // More pages exist only when the reported page count is greater than the current page.
            // With pages 3, page 2 gives true and page 3 gives false; a missing count leaves
            // false.
            pageInfo?.pages?.let {
                isLoadMore = it > page
            }

            pageInfo?.records?.let { replays ->

                if (replays.isNotEmpty()) {
                    records.addAll(replays)
                }
            }
            setState(
                OfflineClassViewState.ClassListLoaded(
                    refresh = action.isRefresh,
                    isLoadMore = isLoadMore,
                    startRefreshPostion = lastIndex,
                    records = records,
                    total = pageInfo?.total ?: 0
                )
            )
        }

        // A failed load-more keeps the page counter on the last page that loaded.
        if (!action.isRefresh && !(res is NetworkResult.Success && res.responseBody.isSuccess())) {
            // Example: page 2 moved to 3 and the call failed, so the counter returns to 2 and the
            // next load-more asks for page 3 again.
            page -= 1
        }

        val defaultMessage = "未知异常"
        var errorMessage: String? = null

        if (res is NetworkResult.Success && !res.responseBody.isSuccess()) {
            // 业务失败：提示接口返回的信息
            val message = res.responseBody.getMessage(defaultMessage)

            AppLogger.showToast(message)

            setState(OfflineClassViewState.ClassListLoading)
        } else if (res is NetworkResult.Failure.ServerError) {
            // The message comes first from the parsed error body, then from the response body,
            // then from the exception text. The fixed default is used when parsing fails or yields
            // nothing.
            if (res.response.errorBody() != null) {
                // 从错误响应体中解析提示信息
                try {
                    val mixResult: IResult<*> =
                        GsonProvider.gson.fromJson(
                            res.response.errorBody()?.string(),
                            MixResult::class.java
                        )
                    errorMessage = mixResult.getMessage(defaultMessage)
                } catch (e: Throwable) {
                    errorMessage = defaultMessage
                }
            } else if (res.response.body() != null) {
                val body: IResult<*>? = res.response.body()
                if (body != null) {
                    errorMessage = body.getMessage(defaultMessage)
                }
            } else {
                errorMessage = res.exception.convertErrorMessage(defaultMessage)
            }

            AppLogger.showToast(errorMessage ?: defaultMessage)

            setState(OfflineClassViewState.ClassListLoading)
        } else if (res is NetworkResult.Failure.Exception) {
            val message = res.exception.convertErrorMessage(defaultMessage)

            AppLogger.showToast(message)

            setState(OfflineClassViewState.ClassListLoading)
        }

    }

    class Factory(
        private val classId: String, private val courseType: Int,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always returns an OfflineClassVM, so the factory may only be
            // used to request this type.
            return OfflineClassVM(classId, courseType) as T
        }
    }
}
