/*
 * Drives a course detail screen: it loads the course into view state and pages the teaching
 * classes offered for it. Intents arrive through handleAction. ResetIntent fetches user info in a
 * separate coroutine and reloads the course with the loading overlay. Add either posts a class to
 * the selection center or, when the user is not logged in, emits an event. The paging source reads
 * the school and college ids at each load, so setSchoolAndCollege must run before the flow is
 * first collected. Each state change copies the current state, so fields it does not set are kept.
 */
package com.prinelio.learning.ui.course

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
import app.compose.badgeCount
import app.data.AppServices
import app.mvi.UiEvent
import app.time.showLoading
import com.prinelio.learning.model.xinwei.SchoolDetailModel.TeachingClass
import com.prinelio.learning.mvi.BaseViewModel
import com.prinelio.learning.network.conver.convertErrorMessage
import course.ui.ConfirmOrderMarker.ConfirmOrderMarkerImpl
import course.ui.CourseDetailViewState
import course.ui.TeachingClassIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.ErrorReporter
import toast.ToastUtils

/**
 * The course id is used by the course fetch and by every page request, and Factory supplies it.
 */
class CourseDetailViewModel(val id: String) :
    BaseViewModel<TeachingClassIntent,CourseDetailViewState,UiEvent>() {

    /**
     * It is inner so that load can read id, schoolId and collegeId from the enclosing view model.
     */
    inner class CourseDetailPagingSource : PagingSource<Int, TeachingClass>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TeachingClass> {
            try {
                // A null key marks the first load, which starts at page 0.
                val pageIndex = params.key ?: 0
                ErrorReporter.info("加载的页数：$pageIndex")
                val result = AppServices.ApiProvider.api.courseDetailTeacherDetail(id,collegeId, schoolId,pageIndex)
                val response = result.data
                val teachingClassList = response.teachingClassList
                // For pageIndex 0 with a reported response.pageIndex of 0, prevKey is null and
                // nextKey is 1; for pageIndex 3, prevKey is 2. The next key follows the index the
                // server reports, not the requested one.
                return if (teachingClassList != null && teachingClassList.isNotEmpty()) {
                    LoadResult.Page(
                        data = teachingClassList,
                        prevKey = if (pageIndex == 0) null else pageIndex - 1,
                        nextKey = response.pageIndex + 1
                    )
                } else {
                    // A missing or empty list ends paging as a NoMore error rather than as a page
                    // with a null nextKey.
                    LoadResult.Error(
                        (
                            PagingError(
                                PagingError.Companion.ErrorType.NoMore,
                            )
                        ),
                    )
                }

            } catch (e: Throwable) {
                // Any thrown failure, including a missing data field, becomes a generic Error
                // without its message.
                return LoadResult.Error(
                    PagingError(
                        PagingError.Companion.ErrorType.Error,
                    )
                )
            }
        }

        /**
         * Returning null makes a refresh start again from page 0.
         */
        override fun getRefreshKey(state: PagingState<Int, TeachingClass>): Int?  =null

    }

    /**
     * cachedIn keeps loaded pages for new collectors while viewModelScope lives.
     */
    val pagingFlow: Flow<PagingData<TeachingClass>> = Pager(
        config =
        PagingConfig(pageSize = 2),
        pagingSourceFactory = {
            CourseDetailPagingSource()
        })
        .flow
        .cachedIn(viewModelScope)

    /**
     * These stay empty until setSchoolAndCollege runs, and they are read at each page load.
     */
    private var schoolId:String =""
    private var collegeId:String =""



    /**
     * Loading clears any earlier error. On success the response becomes data; on failure the old
     * data stays and the error is stored. The overlay is toggled only when showLoading is true,
     * and it is turned off after either outcome.
     */
    private suspend fun loadCourseDetail(showLoading: Boolean) {
        if (showLoading){
            showLoading(true)
        }
        renderState(state.value.copy(isLoading = true,error = null))
        runCatching {
            val result = AppServices.ApiProvider.api.fetchCourseDetail(id)
            if (result.success==true){
                return@runCatching result

            } else {
                // An unsuccessful response becomes a failure with the server message, or a fixed
                // fallback when there is none.
                throw Exception(result.message ?: "加载失败")
            }
        }.onSuccess {
            renderState(state.value.copy(isLoading = false, data = it, error = null))
        }.onFailure {
            renderState(state.value.copy(isLoading = false,error = it))
        }

        if (showLoading){
            showLoading(false)
        }
    }

    /**
     * Only loads made after this call use the new ids; pages already loaded are not refetched
     * here.
     */
    fun setSchoolAndCollege(schoolId: String, collegeId: String) {
        this.schoolId = schoolId
        this.collegeId = collegeId
    }
    /**
     * This returns once the coroutine is launched, before the request ends.
     */
    private suspend fun addTeachingClass(isLogin:Boolean,teachingClassId: String) {
            if (isLogin) {
                viewModelScope.launch {
                    renderState(state.value.copy(isLoading = true, error = null))
                    runCatching {
                        val result =
                            AppServices.ApiProvider.api
                                .courseAddCard(teachingClassId)
                        // Only a successful result without a message counts as added
                        if (result.isSuccess() && result.message.isNullOrBlank()) {
                            return@runCatching result
                        } else {
                            throw Exception(result.message)
                        }
                    }.onSuccess {
                        renderState(state.value.copy(isLoading = false, error = null))
                        ToastUtils.showToast("添加至选课中心成功")
                        // After a successful add, the course is reloaded with the overlay and the
                        // shared badge count rises by one.
                        loadCourseDetail(true)
                        badgeCount.value++
                    }.onFailure {
                        renderState(state.value.copy(isLoading = false, error = it))
                        ToastUtils.showToast(it.message ?: "添加至选课中心失败")
                    }
                }
            } else {
                // When not logged in, no request is sent; the marker event is emitted on the main
                // dispatcher.
                viewModelScope.launch(Dispatchers.Main) {
                    onEvent(
                        ConfirmOrderMarkerImpl,
                    )
                }
            }
    }

    /**
     * Failures only show a toast, and thrown ones are also logged; isRegisterUser falls back to
     * false when resultData is null.
     */
    private suspend fun loadUserInfo() {
        try {
            val response = AppServices.ApiProvider.loginApi.getUserInfo2()
            if (response.isSuccess()) {
                renderState(state.value.copy(isRegisterUser = response.resultData?.isRegisterUser() ?: false))
            } else {
                ToastUtils.showToast(response.getMessage())
            }
        }catch (e: Throwable){
            ErrorReporter.e(e)
            ToastUtils.showToast(e.convertErrorMessage())
        }

    }


    override fun createInitialState(): CourseDetailViewState {
        return CourseDetailViewState(
            isLoading = false
        )
    }

    override suspend fun handleAction(action: TeachingClassIntent) {
        when(action) {
            is TeachingClassIntent.ResetIntent -> {
                // This is not awaited, so the course load below starts without waiting for user
                // info.
                viewModelScope.launch {
                    loadUserInfo()
                }
                loadCourseDetail(true)
            }
            is TeachingClassIntent.Add ->{
                addTeachingClass(action.isLogin,action.teachingClassId)
            }


        }
    }

    /**
     * It builds the view model with the given id whatever modelClass is requested.
     */
    class Factory(private val id:String): ViewModelProvider.NewInstanceFactory(){
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CourseDetailViewModel(id) as T
        }

    }





}
