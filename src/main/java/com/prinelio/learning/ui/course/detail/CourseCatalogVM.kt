/*
 * Loads the catalog of one course, whose id is fixed at construction, and publishes the outcome as
 * view state. An Initial event runs loadCatalog, which builds the catalog URL from the id and
 * calls the shared API. A Success state carrying the body's data is set only when the transport
 * succeeded and the body also reports success. A business failure, server error or thrown
 * exception is logged and leads to a state change instead.
 */
package com.prinelio.learning.ui.course.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider.networkGson
import logging.Logger
import app.data.AppServices
import app.state.CourseCatalogState
import app.state.ViewEvent

class CourseCatalogVM(
    private val courseId: String
) : BaseViewModel<CourseCatalogState, ViewEvent>() {

    /**
     * Only ViewEvent.Initial starts a load; every other event is ignored.
     */
    override suspend fun handleIntent(intent: ViewEvent) {
        when(intent) {
            ViewEvent.Initial -> {
                loadCatalog()
            }
            else -> {

            }

        }
    }

    private suspend fun loadCatalog() {
        val api = AppServices.ApiProvider.api
        val result = api.courseDetailCatalog(
            Api.getCourseDetailCatalogUrl(courseId)
        )
        // Both the transport result and the body flag must be successful; a successful result
        // matches none of the branches below.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            setState(CourseCatalogState.Success(result.responseBody.resultData))
        }

        // 错误信息只解析不使用，失败时记录日志并切换到错误状态
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            val exception = result.responseBody.getBusinessException()
            result.responseBody.getMessage("未知异常")
            Logger.error(exception, "加载错误")
            setState(CourseCatalogState.Loading)
        } else if (result is NetworkResult.Failure.ServerError) {
            val response = result.response
            if (response.errorBody() != null) {
                // runCatching keeps a malformed or unreadable error body from throwing out of
                // loadCatalog.
                runCatching {
                    networkGson.fromJson(response.errorBody()?.string(), MixResult::class.java)
                        .getMessage("未知异常")
                }
            } else if (response.body() != null) {
                response.body()?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            Logger.error(result.exception, "加载错误")
            setState(CourseCatalogState.Loading)
        } else if (result is NetworkResult.Failure.Exception) {
            result.exception.convertErrorMessage("未知异常")
            Logger.error(result.exception, "加载错误")
            setState(CourseCatalogState.Loading)
        }


    }

    /**
     * NewInstanceFactory cannot pass constructor arguments, so this factory supplies courseId.
     * create ignores modelClass and always builds a CourseCatalogVM, so it must only be asked for
     * that type.
     */
    class Factory(private val courseId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CourseCatalogVM(courseId) as T
        }
    }
}
