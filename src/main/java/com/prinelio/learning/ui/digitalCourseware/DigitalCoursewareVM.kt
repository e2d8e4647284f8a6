/*
 * Turns each LoadAction.Load into one courseware-list request for its learning code. A success is
 * published as a DigitalCoursewareList and a failure as LoadFailed, and the activity renders both.
 */
package com.prinelio.learning.ui.digitalCourseware

import app.data.AppServices.ApiProvider
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.network.call.runResult
import com.wosika.kale.base.BaseViewModel
import courseware.CourseListState
import courseware.LoadAction

class DigitalCoursewareVM : BaseViewModel<CourseListState, LoadAction>() {

    override suspend fun handleIntent(intent: LoadAction) {
        when (intent) {
            is LoadAction.Load -> fetchCourseList(intent)
        }
    }

    private suspend fun fetchCourseList(intent: LoadAction.Load) {
        ApiProvider.mixTeachingApi
            .getDigitalCourseList(intent.learningCode)
            .runResult {
                onSuccess {
                    // A null response or a null list becomes an empty list, which render shows as
                    // the empty view on refresh.
                    val courses: List<DigitalCourseModel> = it?.coursewareList ?: ArrayList()

                    // noMore is always true, so render turns load-more off after every success.
                    setState(CourseListState.DigitalCoursewareList(intent.refresh, true, courses))
                }
                onFailure { setState(CourseListState.LoadFailed) }
            }
    }
}
