/*
 * Drives a course search screen by holding the search keyword and the selected project and major,
 * and exposing a paged stream of matching courses alongside a view state that carries course
 * types. A selection change, whether from ProjectLoadAction or updateSelection, overwrites the two
 * shared buffers in place and refetches course types. The paging source reads those buffers each
 * time it loads a page. Course types are fetched once on construction and again after every
 * selection change, and a failed fetch is only logged, leaving the state unchanged.
 */
package com.prinelio.learning.ui.search

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.compose.PagingError
import app.data.AppServices
import app.mvi.UiEvent
import app.project.action.ProjectAction
import com.prinelio.learning.model.xinwei.Course
import com.prinelio.learning.mvi.BaseViewModel
import course.ui.CourseViewState
import logging.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel(private val keyword: String) :
    BaseViewModel<ProjectAction, CourseViewState, UiEvent>() {
    /**
     * Both buffers start empty and are cleared and refilled in place, so the paging source reads
     * the latest selection whenever it loads a page.
     */
    var currentProjectId = StringBuffer()
    var currentMajorId = StringBuffer()

    // 使用 Pager 创建的课程流
    val pagingFlow: Flow<PagingData<Course>> = createPagingFlow()

    init {
        Logger.ErrorReporter.log("课程viewmodel 初始化")
        viewModelScope.launch {
            fetchCourseTypes()
        }
    }

    override fun createInitialState(): CourseViewState {
        return CourseViewState()
    }

    override suspend fun handleAction(action: ProjectAction) {
        when (action) {
            is ProjectAction.ProjectLoadAction -> {
                // The update runs in a new coroutine, so handleAction returns before the buffers
                // change and before the types are refetched.
                viewModelScope.launch {
                    currentProjectId.setLength(0)
                    currentProjectId.append(action.project)
                    currentMajorId.setLength(0)
                    currentMajorId.append(action.major)
                    fetchCourseTypes()
                }
            }

            else -> {
            }
        }
    }

    // 使用 Pager 创建课程流
    fun createPagingFlow(): Flow<PagingData<Course>> =
        Pager(
            config = PagingConfig(pageSize = 1),
            pagingSourceFactory = { SearchPagingSource() }
        ).flow.cachedIn(viewModelScope) // 缓存数据，避免重新加载

    // 获取课程类型
    suspend fun fetchCourseTypes() = withContext(coroutineContext) {
        // The request is wrapped in runCatching inside async, so a failure becomes a Result
        // instead of an exception thrown from the child.
        val typesDeferred =
            async { runCatching { AppServices.ApiProvider.api.fetchCourseType() } }

        return@withContext runCatching {
            val oldViewState = state.value
            // getOrThrow rethrows any request failure into the outer runCatching, which logs it
            // and skips renderState.
            val types = typesDeferred.await().getOrThrow().data
            renderState(
                oldViewState.copy(
                    courseTypeData = types
                )
            )
        }.onFailure {
            Logger.ErrorReporter.logError(it, "网络请求出错")
        }
    }


    // 更新项目和专业选择
    fun updateSelection(projectId: String, majorId: String) {
        currentProjectId.apply {
            setLength(0)
            append(projectId)
        }
        currentMajorId.apply {
            setLength(0)
            append(majorId)
        }
        viewModelScope.launch { fetchCourseTypes() }
    }

    // 基于 Pager 的 PagingSource
    inner class SearchPagingSource : PagingSource<Int, Course>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Course> {
            return try {
                // A null key (first load or refresh) means page 0.
                val page = params.key ?: 0
                val courseBean =
                    AppServices.ApiProvider.api.search(
                        keyword,
                        currentProjectId.toString(),
                        currentMajorId.toString(),
                        page
                    )

                val dataList: List<Course>? = courseBean.data.dataList

                // A null or empty list ends paging with a NoMore error, which is distinct from the
                // Error type produced when the request fails.
                if (dataList.isNullOrEmpty()) {
                    // 如果没有数据，则返回 NoMore 错误
                    LoadResult.Error(PagingError(PagingError.Companion.ErrorType.NoMore))
                } else {
                    // The next key comes from the server's pageIndex rather than the requested
                    // page, so a reply with pageIndex 3 makes the next request ask for page 4;
                    // prevKey is null for page 0 and page minus one otherwise, so page 2 gives 1.
                    val maxIndex = courseBean.data.pageIndex + 1
                    LoadResult.Page(
                        dataList, prevKey = page.let { if (it == 0) null else it - 1 },
                        nextKey = maxIndex // 下一页的索引
                    )
                }
            } catch (e: Throwable) {
                // Any exception from the request or from reading the response becomes an
                // Error-type load result.
                LoadResult.Error(PagingError(PagingError.Companion.ErrorType.Error))
            }
        }

        /**
         * With a null refresh key, load falls back to page 0, so a refresh always restarts from
         * the first page.
         */
        override fun getRefreshKey(state: PagingState<Int, Course>): Int? {
            return null
        }
    }
}
