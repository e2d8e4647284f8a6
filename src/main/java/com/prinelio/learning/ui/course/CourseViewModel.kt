/*
 * Holds a course screen's state. The current project and major ids are kept in two shared buffers,
 * and course types are loaded into the view state from the API. The ids reach the buffers through
 * a load intent or through setProjectAndMajor, and each path then triggers a course-type fetch. A
 * paged course flow reads those buffers each time its paging source loads a page, so the ids in
 * use are whatever the buffers hold at load time. The ids are also reloaded whenever a
 * user-state-change event arrives.
 */
package com.prinelio.learning.ui.course

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.xinwei.Course
import com.prinelio.learning.mvi.BaseViewModel
import course.ui.CourseViewState
import course.ui.ProjectIntent
import app.event.AppEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import logging.Logger
import app.mvi.UiEvent
import app.compose.PagingError
import app.data.AppServices.ApiProvider

class CourseViewModel:BaseViewModel<ProjectIntent,CourseViewState,UiEvent>() {
    override fun createInitialState(): CourseViewState  = CourseViewState()

    val projectIdBuffer = StringBuffer()
    val majorIdBuffer = StringBuffer()

    /**
     * cachedIn keeps loaded pages in viewModelScope so later collectors share them. Each refresh
     * calls the factory for a new CoursePagingSource.
     */
    fun createPagingFlow(): Flow<PagingData<Course>> {
        return Pager(
            config = PagingConfig(pageSize = 2), // 设置每页 2 条数据
            pagingSourceFactory = { CoursePagingSource() } // 提供 PagingSource
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * 课程 分页数据流
     */
    val pagingFlow: Flow<PagingData<Course>> = createPagingFlow()

    /**
     * Property initializers run first in textual order, so pagingFlow already exists before the
     * first load intent is dispatched.
     */
    init {
        Logger.i("课程viewmodel 初始化")
        dispatch(ProjectIntent.LoadProjectIntent())
        // 用户状态变化时重新加载
        viewModelScope.launch {
            // Every user-state-change event dispatches a load intent built with no arguments.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .observeWithoutLifecycle(AppEvent.EventUserStateChange::class.java.name, false) { _: AppEvent.EventUserStateChange ->
                    dispatch(ProjectIntent.LoadProjectIntent())
                }
        }
    }

    /**
     * Only LoadProjectIntent is acted on; any other intent is ignored.
     */
    override suspend fun handleAction(action: ProjectIntent) {
        when(action){
            is ProjectIntent.LoadProjectIntent -> {
                // Launching here lets handleAction return without waiting for the fetch.
                viewModelScope.launch {
                    projectIdBuffer.setLength(0)
                    projectIdBuffer.append(action.projectId)

                    majorIdBuffer.setLength(0)
                    majorIdBuffer.append(action.majorId)
                    fetchCourseTypes()
                }
            }
            else -> {

            }
        }
    }

    /**
     * The request runs as an async child in the caller's context. The runCatching inside async
     * keeps a failure in the Result until getOrThrow rethrows it to the outer runCatching. On
     * failure, the state is re-rendered unchanged.
     */
    suspend fun fetchCourseTypes() = withContext(coroutineContext) {
        renderState(state.value.copy())
        val projectModelData = async { runCatching { ApiProvider.api.fetchCourseType() } }
        runCatching {
            renderState(state.value.copy(courseTypeData = projectModelData.await().getOrThrow().data))
        }.onFailure { e ->
            Logger.e(e, "网络请求出错")
            renderState(state.value.copy())
        }
    }

    /**
     * 设置projectId 和 majorId
     */
    public fun setProjectAndMajor(projectId: String, majorId: String){
        // Replaces both buffers, the same as the intent path, then launches the fetch so the
        // caller returns at once.
        projectIdBuffer.setLength(0)
        projectIdBuffer.append(projectId)
        majorIdBuffer.setLength(0)
        majorIdBuffer.append(majorId)
        viewModelScope.launch {
            fetchCourseTypes()
        }
    }

    /**
     * Inner so that load can read the outer buffers.
     */
    inner class CoursePagingSource : PagingSource<Int, Course>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Course> {
            return try {
                // The first load has no key, so it starts at page 0.
                val page = params.key ?: 0
                Logger.i("加载的页数：" + page)
                val api = ApiProvider.api
                val response = api.fetchCourseModel(projectIdBuffer.toString(),majorIdBuffer.toString(), page)
                Logger.i("加载的projectId：$projectIdBuffer.toString()")
                Logger.i("加载的majorId：$majorIdBuffer.toString()")
                val courseList = response.data.courseList
                // A null or empty list ends paging as an Error tagged NoMore, not as a page.
                if (courseList.isNullOrEmpty()) {
                    LoadResult.Error(PagingError(PagingError.Companion.ErrorType.NoMore))
                }else {
                    // Page 0 gets no previous key. The next key follows the server's index:
                    // pageIndex 3 gives key 4.
                    LoadResult.Page(
                        data = courseList,
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = response.data.pageIndex+1
                    )
                }
            } catch (e: Throwable) {
                Logger.w(e, "报错$e")
                LoadResult.Error(PagingError(PagingError.Companion.ErrorType.Error))
            }
        }
        /**
         * Returning null makes a refresh start again at page 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Course>): Int? = null
    }
}
