/*
 * Loads pages of teaching classes for one course and publishes each page as state. A Load intent
 * either resets the page counter on refresh or advances it. It then queries the API with the
 * course id, the intent's college and school ids and that page. Success reports isNoMore when the
 * returned page is empty. Any thrown failure yields an Error state.
 */
package com.prinelio.learning.ui.course.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.wosika.kale.base.BaseViewModel
import app.data.AppServices
import app.state.SchoolIntent
import app.state.TeachingClassState

/**
 * 课程教学班级列表 ViewModel
 *
 * 使用 BaseViewModel<TeachingClassState, SchoolIntent> 模式
 * - TeachingClassState: 列表状态（数据、加载失败）
 * - SchoolIntent: 用户意图（加载）
 */
class CourseListVM(
    private val courseId: String
) : BaseViewModel<TeachingClassState, SchoolIntent>() {

    /**
     * Index of the last requested page; it starts at 0, so a first non-refresh Load asks for page
     * 1.
     */
    private var page: Int = 0

    override suspend fun handleIntent(intent: SchoolIntent) {
        when (intent) {
            is SchoolIntent.Load -> loadTeachingClasses(intent)
            else -> {}
        }
    }

    /**
     * 加载教学班级列表
     */
    private suspend fun loadTeachingClasses(intent: SchoolIntent.Load) {
        // 刷新时重置页码，否则翻到下一页
        if (intent.isRefresh) {
            page = 0
        } else {
            page++
        }

        // runCatching turns any exception from the API call or from reading its result into the
        // onFailure branch.
        runCatching {
            val api = AppServices.ApiProvider.api
            val result = api.courseDetailTeacherDetail(
                courseId,
                intent.collegeId,
                intent.schoolId,
                page
            )

            // A null list is treated as empty, so Success reports isNoMore as true.
            result.data.teachingClassList ?: emptyList()
        }.onSuccess { newList ->
            setState(
                TeachingClassState.Success(
                    list = newList,
                    isRefresh = intent.isRefresh,
                    isNoMore = newList.isEmpty(),
                )
            )

        }.onFailure {
            setState(
                TeachingClassState.Error(
                    isRefresh = intent.isRefresh,
                )
            )

            // 减少页码
            if (!intent.isRefresh) {
                // Undoes the advance, so a retry asks for the same page: page 2 fails, the counter
                // returns to 1, and the next Load requests 2 again.
                page--
            }
        }
    }


    /**
     * ViewModel Factory
     */
    class Factory(private val courseId: String) : ViewModelProvider.NewInstanceFactory() {
        /**
         * create ignores modelClass and always returns a CourseListVM built with courseId, so it
         * must only be asked for that type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CourseListVM(courseId) as T
        }
    }
}
