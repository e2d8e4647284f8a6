/*
 * Loads the paged list of homework to review for one class, homework paper and review type, and
 * publishes each outcome as UI state. handleIntent sends RefreshIntent events to refresh, which
 * moves the shared page counter, calls the list API and maps a successful result to LoadedState.
 * Every failure path sets LoadingState and shows a toast. Factory keeps the three constructor
 * values so the ViewModelProvider can build this ViewModel with them.
 */
package com.prinelio.learning.ui.teacher.homework.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.GsonProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.teacher.request.ReviewHomeworkParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule
import toast.ToastUtils

/**
 * 作业
 */
class ReviewHomeworkListV2ViewModel constructor(
   val classId:String, val homeworkId:String,val reviewHomeworkType:ReviewHomeworkType
) : BaseViewModel<ReviewHomeworkListUiState, ReviewHomeworkListEvent>() {
    //页码
    var page = 1
    /**
     * A refresh resets page to 1 and a load-more advances it before the request, so the counter
     * names the page being asked for; after pages 1 and 2 have loaded, a load-more requests page
     * 3.
     */
    private suspend fun refresh(event: ReviewHomeworkListEvent.RefreshIntent) {
        if (event.isRefresh){
            page = 1
        }else{
            page++
        }
        // The request is scoped by class, homework paper, the review type's code and the page
        // number.
        val param = ReviewHomeworkParam(publishAssociateId = classId, homeworkPaperId = homeworkId, status = reviewHomeworkType.code, pageNo = page)
        val result = NetworkModule.Holder.api.getReviewHomeworkList(param = param)
        // A failed load-more steps back, so the next attempt asks for the same page again.
        if (!event.isRefresh && !(result is NetworkResult.Success && result.responseBody.isSuccess())) page--
        when (result) {
            is NetworkResult.Success -> {
                // A transport-level success can still carry a business failure, which is checked
                // here.
                if (result.responseBody.isSuccess()) {
                    val data = result.responseBody.resultData
                    // isLastPage compares the current page with the page count: page 3 of 3 pages
                    // is last, and missing data counts as 0 pages, so it yields an empty list
                    // marked as last.
                    updateUiState(
                        ReviewHomeworkListUiState.LoadedState(
                            list = data?.records ?: listOf(),
                            isRefresh = event.isRefresh,
                            isLastPage = page>= (data?.pages ?: 0),
                            total = data?.total ?: 0
                        )
                        )
                } else {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    val message = result.responseBody.getMessage("未知异常")
                    updateUiState(ReviewHomeworkListUiState.LoadingState)
                    //错误信息弹出展示
                    ToastUtils.show(message)
                }
            }
            is NetworkResult.Failure.Exception -> {
                val msg = result.exception.convertErrorMessage("未知异常")
                updateUiState(ReviewHomeworkListUiState.LoadingState)
                ToastUtils.show(msg)
            }
            is NetworkResult.Failure.ServerError -> {
                // The message falls back in order: the parsed error body, then the response body's
                // message, then the exception's message, and finally the default text.
                var msg: String? = null
                if (result.response.errorBody() != null) {
                    // The error body is parsed as MixResult JSON, and any parse failure gives the
                    // default message instead of throwing.
                    runCatching {
                        msg = GsonProvider.gson
                            .fromJson(result.response.errorBody()?.string(),MixResult::class.java).getMessage("未知异常")
                    }.onFailure {
                        msg = "未知异常"
                    }
                } else if (result.response.body() != null) {
                    msg = result.response.body()?.getMessage("未知异常")
                } else {
                    msg = result.exception.convertErrorMessage("未知异常")
                }
                updateUiState(ReviewHomeworkListUiState.LoadingState)
                ToastUtils.show(msg ?: "未知异常")
            }
        }
    }

    /**
     * Other events are ignored, and only RefreshIntent triggers a load.
     */
    override suspend fun handleIntent(event: ReviewHomeworkListEvent) {
        when (event) {
            is ReviewHomeworkListEvent.Other -> {

            }
            is ReviewHomeworkListEvent.RefreshIntent -> {
                refresh(event)
            }
        }
    }

    /**
     * The unchecked cast assumes that modelClass is this ViewModel type.
     */
    class Factory(val classId: String, val homeworkId: String,val reviewHomeworkType: ReviewHomeworkType) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReviewHomeworkListV2ViewModel(classId,homeworkId,reviewHomeworkType) as T
        }
    }
}
