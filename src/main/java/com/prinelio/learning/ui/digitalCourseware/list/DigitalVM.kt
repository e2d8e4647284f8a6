package com.prinelio.learning.ui.digitalCourseware.list

import app.courselist.state.CourseListIntent
import app.courselist.state.CourseListState
import app.data.AppServices.ApiProvider
import com.prinelio.learning.model.params.DigitalCourseCategoryParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import menu.MenuItem2

/** The digital courseware list: pages of courses for the chosen categories and sort, and the category menus. */
class DigitalVM : BaseViewModel<CourseListState, CourseListIntent>() {
    // Page last asked for; a refresh starts again at 1.
    private var pageNo = 1

    override suspend fun handleIntent(intent: CourseListIntent) {
        when (intent) {
            is CourseListIntent.Load -> load(intent)
        }
    }

    private suspend fun load(intent: CourseListIntent.Load) {
        val page = if (intent.isRefresh) 1 else pageNo + 1
        when (val result = ApiProvider.api.digitalCourseList(intent.param.copy(pageNo = page))) {
            is NetworkResult.Success -> if (result.responseBody.isSuccess()) {
                pageNo = page
                val data = result.responseBody.resultData
                setState(CourseListState.Success(intent.isRefresh, data?.records ?: data?.list ?: emptyList(), page >= (data?.pages ?: 1)))
            } else setState(CourseListState.Error(result.responseBody.getMessage()))
            is NetworkResult.Failure -> setState(CourseListState.Error(result.exception.convertErrorMessage()))
        }
    }

    /** The categories under [param]'s parent, or null when they can't be had. */
    suspend fun loadCategories(param: DigitalCourseCategoryParam): List<MenuItem2>? {
        val result = ApiProvider.api.digitalCourseCategory(param)
        if (result !is NetworkResult.Success || !result.responseBody.isSuccess()) return null
        return result.responseBody.resultData?.let { it.records ?: it.list }
    }
}
