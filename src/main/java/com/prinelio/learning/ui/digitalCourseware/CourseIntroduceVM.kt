/*
 * Turns an IntroInfo action into one network request for a courseware's introduction and maps the
 * result to a view state for CourseIntroduceFragment. A success whose body reports success sets
 * IntroInfo with the body's data. A success whose body reports failure, a server error or an
 * exception sets IntroEmpty. Any other result sets no state, so the fragment keeps its current
 * view.
 */
package com.prinelio.learning.ui.digitalCourseware

import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider.networkGson
import courseware.IntroAction
import courseware.CourseIntroState
import app.data.AppServices

class CourseIntroduceVM : BaseViewModel<CourseIntroState, IntroAction>() {


    /**
     * Only IntroInfo is handled. Every other action is ignored without a state change.
     */
    override suspend fun handleIntent(action: IntroAction) {
        when (action) {
            is IntroAction.IntroInfo -> {
                fetchIntro(action)
            }
            else -> {
            }
        }
    }


    private suspend fun fetchIntro(action: IntroAction.IntroInfo) {
        val apiResult =
            AppServices.ApiProvider.mixTeachingApi.getDigitalIntroInfo(action.coursewareId)
        // The two when blocks split the work: the first handles only a successful body, this one
        // only the failure cases. Each result therefore sets at most one state.
        when (apiResult) {
            is NetworkResult.Success -> {
                if (apiResult.responseBody.isSuccess()) {
                    val data = apiResult.responseBody.resultData
                    // If resultData is null, the fragment shows every placeholder and the
                    // no-outline text.
                    setState(CourseIntroState.IntroInfo(data))
                }
            }
            else -> {
            }
        }
        when (apiResult) {
            is NetworkResult.Success -> {
                if (!apiResult.responseBody.isSuccess()) {
                    val exception = apiResult.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(exception)
                    val message = apiResult.responseBody.getMessage("未知异常")
                    setState(CourseIntroState.IntroEmpty)
                }
            }
            is NetworkResult.Failure.ServerError -> {
                if (apiResult.response.errorBody() != null) {
                    // runCatching keeps a malformed or unreadable error body from throwing out of
                    // fetchIntro, so IntroEmpty below is still set.
                    runCatching {
                        val errorResult =
                            networkGson.fromJson(
                                apiResult.response.errorBody()?.string(),
                                MixResult::class.java
                            )
                        errorResult.getMessage("未知异常")
                    }
                } else if (apiResult.response.body() != null) {
                    apiResult.response.body()?.getMessage("未知异常")
                } else {
                    apiResult.exception.convertErrorMessage("未知异常")
                }
                setState(CourseIntroState.IntroEmpty)
            }

            is NetworkResult.Failure.Exception -> {
                val errorMessage = apiResult.exception.convertErrorMessage("未知异常")
                setState(CourseIntroState.IntroEmpty)
            }
            else -> {
            }
        }
    }
}
