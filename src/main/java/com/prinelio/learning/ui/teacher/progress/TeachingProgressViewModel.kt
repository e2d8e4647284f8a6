/*
 * Loads one course's teaching progress when a refresh event arrives and turns the reply into view
 * state. A reply that reports failure is raised as an error. Data from a successful reply becomes
 * LoadedState. Any error is toasted when the mapper gives a message, and the state is then set to
 * LoadingState.
 */
package com.prinelio.learning.ui.teacher.progress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinelio.learning.model.teacher.TeachingCourseModel
import com.prinelio.learning.model.teacher.base.IResult
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule
import toast.ToastUtils
import app.calravex.ErrorMapper

/**
 * 授课进度页面的 ViewModel。
 * 加载并展示指定课程的授课进度信息。
 * @param courseModel 课程信息模型
 */
class TeachingProgressViewModel(
    private val courseModel: TeachingCourseModel
) : BaseViewModel<TeachingProgressViewState, TeachingProgressEvent>() {

    override suspend fun handleIntent(action: TeachingProgressEvent) {
        when (action) {
            TeachingProgressEvent.RefreshEvent -> {
                loadTeachingProgress()
            }
        }
    }

    private suspend fun loadTeachingProgress() {
        val unknownError = "未知错误"

        runCatching {
            NetworkModule.Holder.api.teachingProgress(courseModel.courseId).also { response ->
                if (response is IResult<*> && !response.isSuccess()) {
                    // Throwing here sends failed replies down the same error path as network
                    // exceptions; a null msg falls back to the generic error text.
                    throw response.error(response.msg ?: unknownError)
                }
            }
        }.onSuccess { response ->
            response.data?.let {
                // Only reached when data is non-null; a successful reply without data leaves the
                // current state unchanged.
                updateState(TeachingProgressViewState.LoadedState(it))
            }
        }.exceptionOrNull()?.let { error ->
            ErrorMapper.map(error, unknownError)?.let { apiError ->
                ToastUtils.show(apiError.message)
            }
            // Runs for every error, whether or not the mapper produced a message to toast.
            updateState(TeachingProgressViewState.LoadingState)
        }
    }

    class Factory(val courseModel: TeachingCourseModel) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored; every request gets a TeachingProgressViewModel
            // built with the stored course model.
            return TeachingProgressViewModel(courseModel) as T
        }
    }
}
