/*
 * A view model that loads pages of homework submissions for one course, homework and review
 * status, and checks that the homework still exists before a submission is opened. handleIntent
 * sends each action to one of two suspend handlers. Loading shares the pageNum counter across
 * calls, so refresh and load-more must be handled in the order they arrive. Opening a submission
 * shows a loading dialog, asks the server whether the homework was deleted, and then either shows
 * a toast or sets a Score or Preview state. Factory passes the three constructor values in.
 */
package com.prinelio.learning.ui.teacher.homework.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toast.ToastUtils
import app.time.UiDialogs
import app.common.GsonProvider
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.teacher.base.IResult as TeacherResult
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import network.NetworkModule

class ReviewHomeworkListViewModel(
    private val courseId: String,
    private val homeworkId: String,
    private val reviewHomeworkType: ReviewStatus
) : BaseViewModel<ReviewHomeworkListState, ReviewHomeworkListAction>() {
    /**
     * One-based page of the most recent request; a refresh resets it, a load-more advances it, and
     * a failure rolls it back.
     */
    private var pageNum = 1
    override suspend fun handleIntent(action: ReviewHomeworkListAction) {
        when (action) {
            is ReviewHomeworkListAction.OpenReview -> {
                checkHomework(action)
            }
            is ReviewHomeworkListAction.Load -> {
                loadReviewList(action)
            }
        }
    }

    private suspend fun loadReviewList(action: ReviewHomeworkListAction.Load) {
        // Example: after pages 1 and 2 have loaded, a load-more asks for page 3, while a refresh
        // asks for page 1 again.
        if (action.isRefresh) pageNum = 1 else pageNum++
        val error = "通知加载失败"
        val result = kotlin.runCatching {
            val resp = NetworkModule.Holder.api.getReviewHomeworkList(
                courseId, homeworkId, reviewHomeworkType.code.toString(), pageNum
            )
            if (resp is TeacherResult<*>) {
                val msg = resp.msg
                resp.code
                // A response that fails at the business level is thrown, so it reaches onFailure
                // in the same way a network error does.
                if (resp.isSuccess()) {
                    return@runCatching resp
                } else {
                    throw resp.error(msg ?: error)
                }
            }
            resp
        }
        result.onSuccess { resp ->
            val list = resp.data?.records ?: emptyList()
            setState(
                ReviewHomeworkListState.Loaded(
                    list = list,
                    isRefresh = action.isRefresh,
                    isFinish = pageNum >= (resp.data?.pages ?: 0),
                    total = resp.data?.total ?: 0
                )
            )
        }
        result.onFailure { e ->
            ErrorMapper.map(e, error)?.let { ToastUtils.show(it.message) }
            setState(ReviewHomeworkListState.Loading)
            // Undoing the increment means the next load-more asks for the same page again; a
            // refresh leaves the counter at 1.
            if (!action.isRefresh) pageNum --
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun checkHomework(action: ReviewHomeworkListAction.OpenReview) {
        UiDialogs.showLoading(true)
        val result = NetworkModule.Holder.api.isHomeworkDelete(Api.isHomeworkDeleteUrl(homeworkId))
        // There are three outcomes: a parsed response body, an HTTP error response, and an
        // exception thrown during the call.
        when (result) {
            is NetworkResult.Success<*> -> {
                val resp = result.responseBody as MixResult<Boolean>
                if (resp.isSuccess()) {
                    // A null resultData counts as not deleted.
                    val isDeleted = resp.resultData == true
                    if (isDeleted) {
                        ToastUtils.show("无效作业不可查看及批改")
                    } else if (action.isQuestionBank) {
                        setState(
                            ReviewHomeworkListState.Score(
                                model = action.reviewModel
                            )
                        )
                    } else {
                        setState(
                            ReviewHomeworkListState.Preview(
                                model = action.reviewModel,
                                list = action.list
                            )
                        )
                    }
                } else {
                    NetworkResult.Failure.Exception<Any>(resp.getBusinessException())
                    ToastUtils.show(resp.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                val resp = result.response
                // The message comes from the first source that exists: the error body parsed as
                // MixResult, where a failed parse gives the default text; then the normal body;
                // then the exception.
                val message = if (resp.errorBody() != null) {
                    kotlin.runCatching {
                        GsonProvider.gson.fromJson(
                            resp.errorBody()?.string(),
                            MixResult::class.java
                        ).getMessage("未知异常")
                    }.getOrDefault("未知异常")
                } else if (resp.body() != null) {
                    (resp.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.show(message ?: "未知异常")
            }

            is NetworkResult.Failure.Exception<*> -> {
                ToastUtils.show(result.exception.convertErrorMessage("未知异常"))
            }
        }
        // The dialog is hidden after each of the three branches has run.
        UiDialogs.showLoading(false)
    }

    /**
     * A factory is needed because the view model takes constructor arguments that the default
     * factory cannot supply.
     */
    class Factory(
        private val courseId: String,
        private val homeworkId: String,
        private val reviewHomeworkType: ReviewStatus
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReviewHomeworkListViewModel(
                courseId = courseId,
                homeworkId = homeworkId,
                reviewHomeworkType = reviewHomeworkType
            ) as T
        }
    }
}
