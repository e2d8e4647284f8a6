/*
 * Supplies a paged stream of live sessions and decides what happens when one is opened. A Pager
 * builds a LiveListPagingSource, which fetches numbered pages from the home live-list API, and the
 * flow is cached in viewModelScope so collectors share loaded pages while the view model lives.
 * enterLive asks the server whether the current user has signed up for a session, then opens
 * either the live channel or the intro screen on the current activity, and shows a toast when the
 * call fails.
 */
package com.prinelio.learning.ui.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.prinelio.learning.model.LiveInfoModel
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.LiveIsSignUpParam
import com.prinelio.learning.model.params.LiveListParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import app.common.GsonProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.Logger
import app.common2.ActivityStack
import app.compose.PagingError
import app.data.AppServices
import toast.ToastUtils
import app.calravex.LiveEntryManager
import app.calravex.UserSession

class LiveListViewModel: ViewModel() {
    /**
     * The JVM name keeps this property's generated getter from clashing with getPagingFlow, which
     * would otherwise have the same signature.
     */
    @get:JvmName("lazyPagingFlow")
    private val pagingFlow by lazy {
        // pageSize here is only the pager's hint, while each request asks the server for 15
        // records.
        Pager(
            config = PagingConfig(pageSize = 1),
            pagingSourceFactory = { LiveListPagingSource() }
        ).flow.cachedIn(viewModelScope)
    }
    fun getPagingFlow() : Flow<PagingData<LiveInfoModel>>{
        return pagingFlow
    }

    fun enterLive(model:LiveInfoModel){
        viewModelScope.launch {
            val response = AppServices.ApiProvider.instance
                .api.isLiveSignup(LiveIsSignUpParam(model.id.orEmpty(), UserSession.getUserId()))
            // Navigation needs an accepted success and a current activity; otherwise nothing
            // happens here.
            when (response) {
                is NetworkResult.Success -> response.responseBody.takeIf { it.isSuccess() }?.let {
                    ActivityStack.currentActivity?.let{ activity->
                        if(it.resultData==true){
                            LiveEntryManager.enterLiveChannel(activity,model.channelId.orEmpty(),false,model.id.orEmpty() )
                        }else{
                            LiveIntroActivity.start(activity,model.id.orEmpty(),model.lessonId.orEmpty())
                        }
                    }
                }
               else->{}
            }
            // This second pass over the same response turns each failure into a toast, while an
            // accepted success passes silently.
            when (response) {
                is NetworkResult.Success -> {
                    response.responseBody.takeIf { it.isSuccess() } ?: run {
                        val exception = response.responseBody.getBusinessException()
                        NetworkResult.Failure.Exception<Any>(exception)
                        ToastUtils.show(response.responseBody.getMessage("未知异常"))
                    }
                }
                is NetworkResult.Failure.ServerError -> {
                    // The message comes from the parsed error body first, then the body's own
                    // message, then the exception; a null or a parse failure falls back to the
                    // fixed text.
                    val message = when {
                        response.response.errorBody() != null -> {
                            //如果返回了异常的data信息，则将异常的data数据的messgae显示出来
                            runCatching {
                                GsonProvider.gson.fromJson(
                                    response.response.errorBody()?.string(),
                                    MixResult::class.java
                                ).getMessage("未知异常")
                            }.getOrDefault("未知异常")
                        }

                        response.response.body() != null -> {
                            response.response.body()?.getMessage("未知异常")
                        }

                        else -> {
                            response.exception.convertErrorMessage("未知异常")
                        }
                    } ?: "未知异常"
                    ToastUtils.show(message)
                }
                is NetworkResult.Failure.Exception -> {
                    val message = response.exception.convertErrorMessage("未知异常")
                    ToastUtils.show(message)
                }
                else -> {}
            }
        }
    }

    private inner class LiveListPagingSource(
    ) : PagingSource<Int, LiveInfoModel>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LiveInfoModel> {
            // A null key, as on the first load and on every refresh, means page 1.
            val page = params.key ?: 1 // 当前页码，默认从1开始
            Logger.ErrorReporter.log("加载的页数："+page)
            val response = AppServices.ApiProvider.api
                .getHomeLiveList(LiveListParam(pageNum = page, pageSize = 15))
            return when (response) {
                is NetworkResult.Success -> {
                    response.responseBody.takeIf { it.isSuccess() }?.let {
                        val records = it.resultData?.records
                        // An empty page ends paging with a NoMore error instead of an empty Page.
                        // For example, page 3 yields prevKey 2 and nextKey 4, and if page 4 comes
                        // back empty, appending stops.
                        if (records.isNullOrEmpty()) {
                            LoadResult.Error(PagingError(PagingError.Companion.ErrorType.NoMore))
                        } else {
                            LoadResult.Page(
                                data = records,
                                prevKey = if (page == 1) null else page - 1, // 上一页的页码
                                nextKey = page + 1 // 下一页的页码
                            )
                        }
                    } ?: LoadResult.Error(PagingError(PagingError.Companion.ErrorType.Error))
                }
                else -> {
                    LoadResult.Error(PagingError(PagingError.Companion.ErrorType.Error))
                }
            }
        }
        /**
         * Returning null makes each refresh restart from the first page.
         */
        override fun getRefreshKey(state: PagingState<Int, LiveInfoModel>): Int? {
            return null
        }
    }
}
