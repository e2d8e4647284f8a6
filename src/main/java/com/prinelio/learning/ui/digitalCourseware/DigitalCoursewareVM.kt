package com.prinelio.learning.ui.digitalCourseware

import app.data.AppServices.ApiProvider
import com.prinelio.learning.model.DigitalCourseModel
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.teaching.DigitalCourseListModel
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
            .getDigitalCourseList(intent.learningCodeText)
            .onSuccess {
                // A null resultData gives an empty list, so a refresh ends in the empty view
                // rather than the error view.
                val resultData = (it as MixResult<*>).resultData as DigitalCourseListModel?
                val courses: List<DigitalCourseModel> = resultData?.coursewareList ?: ArrayList()

                // The refresh flag from the request is passed through so the activity can choose
                // between replacing and appending.
                setState(CourseListState.DigitalCoursewareList(intent.refreshFlag, true, courses))

            }
            .onFailure { _, _ ->
                setState(CourseListState.LoadFailed)
            }
    }
}
