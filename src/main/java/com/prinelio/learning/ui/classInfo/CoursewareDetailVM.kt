/*
 * Loads one page of courseware per request from the mixed-teaching API and turns the response into
 * states for the activity. pageNumber is the only state kept between requests: a refresh resets it
 * to 1, a load-more advances it, and a failed load-more rolls it back. A successful response posts
 * CoursewareList with a moreData flag. Any other outcome posts CoursewareListFailed after the
 * error message has been resolved.
 */
package com.prinelio.learning.ui.classInfo

import app.data.AppServices.ApiProvider
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider.networkGson
import app.course.state2.CoursewareListResult
import app.course.state2.CoursewareRequest
import java.util.ArrayList

class CoursewareDetailVM : BaseViewModel<CoursewareListResult, CoursewareRequest>() {

    /**
     * One-based page counter; it is changed only by loadCourseWares.
     */
    var pageNumber = 1
    override suspend fun handleIntent(intent: CoursewareRequest) {
        when (intent) {
            is CoursewareRequest.Courseware -> {
                loadCourseWares(intent)
            }
        }
    }

    /**
     * Example: after a refresh loads page 1, a load-more asks for page 2, and if that fails the
     * counter falls back to 1, so the next load-more asks for page 2 again.
     */
    private suspend fun loadCourseWares(intent: CoursewareRequest.Courseware) {
        if (intent.refresh) {
            pageNumber = 1
        } else {
            pageNumber += 1
        }
        val api: Api.IMixTeachingApi = ApiProvider.mixTeachingApi
        val response = api.getCourseWareById(intent.courseInstanceId, intent.courseWareId, pageNumber)
        when (response) {
            is NetworkResult.Success -> if (response.responseBody.isSuccess()) {
                // A missing resultData counts as one page, so moreData is false; with pages = 3,
                // loading page 3 gives false.
                val pages = response.responseBody.resultData?.pages ?: 1
                val moreData = pages > pageNumber
                // Null records become an empty list; on a refresh, the activity then shows its
                // empty state.
                val list = response.responseBody.resultData?.records ?: ArrayList()
                postState(CoursewareListResult.CoursewareList(intent.refresh, moreData, list))
            } else if (!intent.refresh) {
                pageNumber -= 1
            }
            else -> if (!intent.refresh) {
                pageNumber -= 1
            }
        }
        // Error messages are resolved here but not shown
        when (response) {
            is NetworkResult.Success -> if (!response.responseBody.isSuccess()) {
                NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                response.responseBody.getMessage("未知异常")
            }
            is NetworkResult.Failure.ServerError -> if (response.response.errorBody() != null) {
                // runCatching stops a malformed or unreadable error body from throwing out of the
                // coroutine.
                runCatching {
                    networkGson.fromJson(response.response.errorBody()?.string(), MixResult::class.java)
                        .getMessage("未知异常")
                }
            } else if (response.response.body() != null) {
                (response.response.body() as IResult<*>?)?.getMessage("未知异常")
            } else {
                response.exception.convertErrorMessage("未知异常")
            }
            is NetworkResult.Failure.Exception -> response.exception.convertErrorMessage("未知异常")
            else -> {}
        }
        // Any failure ends the refresh or load-more in the error state.
        if (!(response is NetworkResult.Success && response.responseBody.isSuccess())) postState(CoursewareListResult.CoursewareListFailed)
    }
}
