/*
 * Supplies paged lists of a course's questions under two filters, All and Own. Each pager creates
 * a fresh ExplainSource whenever it refreshes. The source asks the teaching API for one numbered
 * page of questions and turns the reply into a Page or an Error. Loaded pages are cached in the
 * view model scope, and the view model handles no actions.
 */
package com.prinelio.learning.ui.learn.explain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import app.compose.PagingError
import app.data.AppServices.ApiProvider

import com.prinelio.learning.model.teaching.ExplainModel
import com.prinelio.learning.mvi.BaseViewModel

import explain.ExplainBase
import explain.ExplainBaseCompat
import explain.ExplainFilter
import explain.ExplainViewState

import kotlinx.coroutines.flow.Flow

class ExplainViewModel(val courseId: String) :
    BaseViewModel<ExplainBase, ExplainViewState, ExplainBaseCompat>() {

    /**
     * Passes the courseId to the view model, and every page request then uses it.
     */
    class Factory(private val courseId: String) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ExplainViewModel(courseId) as T
        }
    }

    override suspend fun handleAction(action: ExplainBase) {}

    /**
     * Index 0 pages all questions and index 1 pages only own ones. Both pagers are built when the
     * view model is constructed.
     */
    val pagers = arrayOf(
        createPager(ExplainFilter.All),
        createPager(ExplainFilter.Own)
    )

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collecting the flow again does not reload
     * from page 1.
     */
    fun createPager(type: ExplainFilter): Flow<PagingData<ExplainModel>> =
        Pager(
            config = PagingConfig(pageSize = 2),
            pagingSourceFactory = { ExplainSource(type) }
        ).flow.cachedIn(viewModelScope)

    inner class ExplainSource(val type: ExplainFilter) :
        PagingSource<Int, ExplainModel>() {
        // Returning null makes every refresh start over from page 1.
        override fun getRefreshKey(state: PagingState<Int, ExplainModel>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExplainModel> {
            try {
                // Pages are numbered from 1
                val page = params.key ?: 1
                val api = ApiProvider.teachingApi
                val result = api.fetchCourseQuestion(courseId, type.value, page, 10)
                // A null or empty list ends paging with a NoMore error rather than an empty page.
                // For example, if page 3 comes back empty, appending stops after page 2.
                if (result.data != null && result.data?.dataList?.isNotEmpty() == true) {
                    val sorted = result.data!!.dataList
                    return LoadResult.Page(
                        data = sorted,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = page + 1
                    )
                }
                return LoadResult.Error(PagingError(type = PagingError.Companion.ErrorType.NoMore))
            } catch (e: Throwable) {
                // Any thrown exception, including network failures, becomes a generic Error
                // result.
                return LoadResult.Error(PagingError(type = PagingError.Companion.ErrorType.Error))
            }
        }
    }

    override fun createInitialState(): ExplainViewState = ExplainViewState()
}
