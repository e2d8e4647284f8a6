/*
 * Fetches one student's homework submission for review and publishes it as Loaded, or reports
 * failure with a toast and a Failed state. handleIntent sends the load intent to
 * loadStudentHomework, and the nested Factory supplies the constructor arguments.
 */
package com.prinelio.learning.ui.teacher.homework.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinelio.learning.model.teacher.ReviewHomeworkModel
import com.prinelio.learning.model.teacher.StudentHomeworkModel
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import network.NetworkModule
import toast.ToastUtils

class HomeworkDetailViewModel(
    val courseId: String,
    val homeworkId: String,
    val reviewHomeworkModel: ReviewHomeworkModel
) : BaseViewModel<HomeworkDetailState, HomeworkDetailIntent>() {

    private suspend fun loadStudentHomework() {
        val defaultDesc = "未知错误"

        // Transport errors and business failures both end up as a failed Result. A non-success
        // response is thrown here as an exception, using the default description when msg is null.
        val result = runCatching {
            val data = NetworkModule.Holder.api
                .getStudentHomeworkDetail(courseId, homeworkId, reviewHomeworkModel.id ?: "", reviewHomeworkModel.userId)
            if (!data.isSuccess()) throw data.error(data.msg ?: defaultDesc)
            data
        }

        // The toast appears only when ErrorMapper returns a mapping for the exception, but the
        // Failed state below is set either way.
        result.exceptionOrNull()?.let { ex ->
            ErrorMapper.map(ex, defaultDesc)?.let {
                ToastUtils.show(it.message)
            }
        }
        // A Result is either success or failure, so exactly one of Loaded and Failed is set.
        if (result.isSuccess) {
            val data: StudentHomeworkModel = result.getOrNull() as StudentHomeworkModel
            setState(HomeworkDetailState.Loaded(data))
        }
        if (result.exceptionOrNull() != null) {
            setState(HomeworkDetailState.Failed)
        }
    }

    override suspend fun handleIntent(intent: HomeworkDetailIntent) {
        when (intent) {
            HomeworkDetailIntent.LoadIntent -> loadStudentHomework()
        }
    }

    class Factory(
        private val courseId: String,
        private val homeworkId: String,
        private val reviewHomeworkModel: ReviewHomeworkModel
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeworkDetailViewModel(
                courseId = courseId,
                homeworkId = homeworkId,
                reviewHomeworkModel = reviewHomeworkModel
            ) as T
        }

    }
}
