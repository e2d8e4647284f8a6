/*
 * Loads pages of exam submissions for one class and paper. A refresh asks for page 1 and any other
 * load asks for page + 1. page only moves on a successful answer, so after a failed load the next
 * request asks for the same number again.
 */
package com.prinelio.learning.ui.teacher.exam

import com.prinelio.learning.model.teacher.request.ReviewHomeworkParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule
import toast.ToastUtils

/** Submissions of one exam paper in one class, a page at a time, filtered by review status. */
class ReviewExamVM(
    private val teachingClassId: String,
    private val homeworkPaperId: String,
) : BaseViewModel<ReviewExamState, ReviewExamIntent>() {

    /** 1-based page last loaded; it moves only when a page arrives. */
    private var page = 1

    override suspend fun handleIntent(intent: ReviewExamIntent) {
        when (intent) {
            is ReviewExamIntent.LoadPage -> loadPage(intent)
        }
    }

    private suspend fun loadPage(intent: ReviewExamIntent.LoadPage) {
        // For example, after pages 1 to 3 have loaded, a load-more asks for 4 and a refresh asks
        // for 1.
        val next = if (intent.isRefresh) 1 else page + 1
        val result = NetworkModule.Holder.api.getReviewExamList(
            ReviewHomeworkParam(teachingClassId, homeworkPaperId, intent.type.code, next)
        )
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            page = next
            val data = result.responseBody.resultData
            // More remains only while pages exceeds the new page, so with pages 5, loading page 5
            // gives false. Null data gives an empty list, false and a total of 0.
            setState(ReviewExamState.Loaded(intent.isRefresh, data?.records.orEmpty(), (data?.pages ?: 0) > page, data?.total ?: 0))
            return
        }
        ToastUtils.show(
            when (result) {
                is NetworkResult.Success -> result.responseBody.getMessage("加载失败")
                is NetworkResult.Failure -> result.exception.convertErrorMessage("加载失败")
            }
        )
        setState(ReviewExamState.Finished)
    }
}
