/*
 * Loads one page of courseware records for each Load intent and publishes the outcome as a
 * CoursewareDetailViewState. handleIntent forwards Load to load, which moves the page counter,
 * calls getCourseWareById and sets either Success, carrying the records and a hasMore flag, or
 * Failed. The page counter is kept between calls, so each Load builds on the page left by the one
 * before.
 */
package com.prinelio.learning.ui.teacher.offline

import app.common.GsonProvider
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.data.AppServices.ApiProvider

class CoursewareDetailVM : BaseViewModel<CoursewareDetailViewState, CoursewareDetailIntent>() {

    /**
     * Page last requested, 1-based: a refresh resets it to 1 and a load-more adds 1 before the
     * request, e.g. 1 becomes 2.
     */
    private var page = 1
    private suspend fun load(intent: CoursewareDetailIntent.Load) {
        if (intent.isRefresh) {
            page = 1
        } else {
            page += 1
        }

        //课件图片
        val result = ApiProvider.mixTeachingApi.getCourseWareById(intent.courseInstanceId, intent.courseWareId, page)
        // A failed load-more steps back, so the next attempt asks for the same page again.
        if (!intent.isRefresh && !(result is NetworkResult.Success && result.responseBody.isSuccess())) page -= 1
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val resultData = result.responseBody.resultData
                    // A null resultData counts as one page; with pages 3, page 2 gives true and
                    // page 3 gives false.
                    val hasMore = (resultData?.pages ?: 1) > page
                    // Null records become an empty list, which on a refresh makes the screen show
                    // its empty state.
                    val list = resultData?.records ?: arrayListOf()
                    setState(CoursewareDetailViewState.Success(intent.isRefresh, hasMore, list))
                } else {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    result.responseBody.getMessage("未知异常")
                    // A business failure inside a successful response ends as Failed, the same as
                    // transport and server errors.
                    setState(CoursewareDetailViewState.Failed)
                }
            }

            is NetworkResult.Failure.Exception -> {
                result.exception.convertErrorMessage("未知异常")
                setState(CoursewareDetailViewState.Failed)
            }

            is NetworkResult.Failure.ServerError -> {
                when {
                    result.response.errorBody() != null -> runCatching {
                        GsonProvider.gson
                            .fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }

                    result.response.body() != null -> (result.response.body() as IResult<*>?)?.getMessage("未知异常")

                    else -> result.exception.convertErrorMessage("未知异常")
                }
                setState(CoursewareDetailViewState.Failed)
            }
        }
    }

    override suspend fun handleIntent(intent: CoursewareDetailIntent) {
        when (intent) {
            is CoursewareDetailIntent.Load -> load(intent)
        }
    }
}
