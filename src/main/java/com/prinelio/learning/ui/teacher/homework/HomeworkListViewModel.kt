/*
 * Drives a course's homework list screen by turning each intent into a network call keyed by the
 * course id from courseModel and emitting the resulting state. Loading chapters and removing
 * homework share one pattern: a response implementing IResult is checked, a non-success result is
 * thrown, and any failure goes through ErrorMapper to a toast. Detail and removal calls show a
 * loading dialog and hide it again. Factory supplies the course model, so each screen gets a view
 * model tied to one course.
 */
package com.prinelio.learning.ui.teacher.homework

import logging.AppLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toast.ToastUtils
import app.time.UiDialogs
import com.prinelio.learning.model.teacher.TeachingCourseModel
import com.prinelio.learning.model.teacher.base.IResult
import com.prinelio.learning.network.call.NetworkResult
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import network.NetworkModule

class HomeworkListViewModel(val courseModel: TeachingCourseModel) :
    BaseViewModel<HomeworkListState, HomeworkListIntent>() {

    /**
     * Each branch suspends until its request completes and any state has been emitted, so intents
     * finish in the order they are handled.
     */
    override suspend fun handleIntent(intent: HomeworkListIntent) {
        when (intent) {
            is HomeworkListIntent.Load -> {
                loadChapters(intent)
            }

            is HomeworkListIntent.RemoveHomework -> {
                removeHomework(intent)
            }

            is HomeworkListIntent.ReviewDetail -> {
                loadReviewDetail(intent)
            }
        }
    }

    private suspend fun loadChapters(intent: HomeworkListIntent.Load) {
        AppLogger.log("作业类型 ${intent.filterType.value}")
        val defaultMessage = "通知加载失败"
        var message: String? = null
        var code: Any? = null
        // An unsuccessful response is turned into a failure carrying its message
        val result = runCatching {
            val response = NetworkModule.Holder.api
                .getHomeworkList(courseModel.courseId, intent.filterType.value)
            // Only responses implementing IResult are checked, so any other response type counts
            // as success.
            if (response is IResult<*>) {
                message = response.msg
                code = response.code
                if (!response.isSuccess()) {
                    throw response.error(message ?: defaultMessage)
                }
            }
            response
        }
        // ErrorMapper may return null, in which case no toast appears, but LoadFailed is still
        // emitted below.
        result.exceptionOrNull()?.let {
            ErrorMapper.map(it, defaultMessage)?.let { err ->
                ToastUtils.show(err.message)
            }
        }
        if (result.isSuccess) {
            // A success with null data becomes an empty list, so Loaded is still emitted, with a
            // totalSize of 0.
            val list = result.getOrNull()?.data ?: listOf()
            // The first chapter is expanded by changing the item itself before it is emitted.
            list.firstOrNull()?.let {
                it.itemExpand = true
            }
            // Chapters whose homework lists hold 2, null and 3 entries give a totalSize of 2 + 0 +
            // 3 = 5.
            val totalSize = list.sumOf { it.homeworkList?.size ?: 0 }
            emit(
                HomeworkListState.Loaded(
                    list,
                    intent.refresh,
                    totalSize,
                    intent.homeworkId
                )
            )
        }
        if (result.isFailure) {
            emit(HomeworkListState.LoadFailed)
        }
    }

    private suspend fun loadReviewDetail(intent: HomeworkListIntent.ReviewDetail) {
        UiDialogs.showLoading(true)
        val result = NetworkModule.Holder.api
            .homeworkDetail(courseModel.courseId, intent.homework.id)
        when (result) {
            is NetworkResult.Success -> {
                result.response.body()?.apply {
                    // A null body emits nothing. A successful body emits PreviewQuestions, code
                    // E0001 emits ReviewDetail, and any other code emits nothing and shows no
                    // toast.
                    if (isSuccess()) {
                        emit(
                            HomeworkListState.PreviewQuestions(
                                this,
                                intent.homework
                            )
                        )
                    } else if(this.code == "E0001") {
                        emit(
                            HomeworkListState.ReviewDetail(
                                this,
                                intent.itemId
                            )
                        )
                    }
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // Server errors and exceptions give the same toast and emit no state, so the
                // screen keeps its current content.
                ToastUtils.show("加载失败")

            }

            is NetworkResult.Failure.Exception -> {
                ToastUtils.show("加载失败")

            }
        }
        // Runs after each of the three result kinds, so the dialog opened at the start is closed.
        UiDialogs.showLoading(false)
    }

    private suspend fun removeHomework(intent: HomeworkListIntent.RemoveHomework) {
        UiDialogs.showLoading(true, "正在加载")
        val defaultMessage = "未知错误"
        var message: String? = null
        var code: Any? = null
        // An unsuccessful response is turned into a failure carrying its message
        val result = runCatching {
            val response = NetworkModule.Holder.api
                .removeHomework(courseModel.courseId, intent.homeworkId)
            // Hides the dialog once the call returns. The hide in the failure branch covers a call
            // that throws before reaching this line.
            UiDialogs.showLoading(false)
            if (response is IResult<*>) {
                message = response.msg
                code = response.code
                if (!response.isSuccess()) {
                    throw response.error(message ?: defaultMessage)
                }
            }
            response
        }
        result.exceptionOrNull()?.let {
            UiDialogs.showLoading(false)
            ErrorMapper.map(it, defaultMessage)?.let { err ->
                ToastUtils.show(err.message)
            }
        }
        if (result.isSuccess) {
            // Carries the list position so the UI can drop that row without reloading. The success
            // toast follows the emit.
            emit(HomeworkListState.Removed(intent.position))
            ToastUtils.show("删除成功")
        }
    }

    class Factory(val courseModel: TeachingCourseModel) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The modelClass argument is ignored, so this always builds a HomeworkListViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HomeworkListViewModel(courseModel) as T
        }
    }
}
