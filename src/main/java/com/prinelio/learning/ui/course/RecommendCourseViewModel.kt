/*
 * Supplies a cached stream of recommended courses for one id, loaded page by page from the API.
 * The Pager, built once at construction and cached in viewModelScope, creates an inner
 * CoursePagingSource that reads the view model's id. Each load maps a non-empty list to a page, an
 * empty or missing list to a NoMore error, and exceptions to a general error.
 */
package com.prinelio.learning.ui.course

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.compose.PagingError
import app.data.AppServices.ApiProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CancellationException
import android.util.Log
import app.mvi.UiEvent
import com.prinelio.learning.model.xinwei.Course
import com.prinelio.learning.mvi.BaseViewModel
import course.ui.RecommendCourseAction
import course.ui.RecommendCourseViewState

class RecommendCourseViewModel(val id:String): BaseViewModel<RecommendCourseAction, RecommendCourseViewState, UiEvent>() {
    val pagingFlow: Flow<PagingData<Course>> = createPagingFlow()

    private fun createPagingFlow(): Flow<PagingData<Course>> = Pager(
        PagingConfig(pageSize = 2),
    ) { CoursePagingSource() }.flow
       .cachedIn(viewModelScope)

    override suspend fun handleAction(action: RecommendCourseAction) {

    }

    inner class CoursePagingSource : PagingSource<Int, Course>() {
        /**
         * A null refresh key makes a refresh start again from key null, which load treats as page
         * 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Course>): Int? {
            return null
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Course> {
            try {
                val pageIndex = params.key ?: 0

                val resp = ApiProvider.api.fetchRecommendCourse(
                    id = id,
                    pageIndex = pageIndex
                )

                // An empty or missing list means there are no further pages
                val courseList = resp.courseList
                return if (courseList != null && courseList.isNotEmpty()) {

                    // For key 0, prevKey is null; if the response reports pageIndex 3, nextKey
                    // becomes 4, following the server's index rather than the requested one.
                    LoadResult.Page(
                        courseList,
                        if (pageIndex == 0) null else pageIndex - 1,
                        resp.pageIndex + 1)
                } else {
                    LoadResult.Error(PagingError(PagingError.Companion.ErrorType.NoMore))
                }

            } catch (e: Throwable) {
                // Cancellation is rethrown so paging can stop the coroutine; other failures are
                // logged and reach the general error result below.
                if (e is CancellationException) throw e
                Log.w("RecommendCourseVM", "Recommend page load failed", e)
            }
            return LoadResult.Error(PagingError(PagingError.Companion.ErrorType.Error))
        }
    }

    override fun createInitialState(): RecommendCourseViewState {
        return RecommendCourseViewState()
    }
}
