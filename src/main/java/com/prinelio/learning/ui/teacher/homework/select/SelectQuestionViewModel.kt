/*
 * Fetches the knowledge points for one course and homework and publishes them as UI state.
 * handleIntent sends LoadKnowledgePoints to loadKnowledgePoints, which calls getKnowledgePoint and
 * raises an unsuccessful IResult response as an exception. Any error that ErrorMapper maps is
 * shown as a toast, and then the view model emits LoadedState with the model or LoadingState on
 * failure. Beyond the two ids passed in through Factory, no state is kept.
 */
package com.prinelio.learning.ui.teacher.homework.select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toast.ToastUtils
import app.time.UiDialogs
import com.prinelio.learning.model.teacher.KnowledgePointModel
import com.prinelio.learning.model.teacher.base.IResult
import com.wosika.kale.base.BaseViewModel
import app.calravex.ApiException as ApiError
import app.calravex.ErrorMapper
import network.NetworkModule

class SelectQuestionViewModel(
    private val courseId: String,
    private  val homeworkId :String
) : BaseViewModel<ReviewHomeworkListUiState, LearningStatisticsIntent>() {


    private suspend fun loadKnowledgePoints() {
        val showLoadingDialog = false
        val showToast = true
        val defaultMessage = "\u672a\u77e5\u9519\u8bef"
        var msg: String? = null
        var code: Any? = null
        val result = runCatching {
            val api = NetworkModule.Holder.api
            val response: KnowledgePointModel = api.getKnowledgePoint(courseId,homeworkId)
            if (showLoadingDialog) {
                UiDialogs.showLoading(false)
            }
            // A failed response is turned into an exception carrying its message
            if (response is IResult<*>) {
                msg = response.msg
                code = response.code
                if (!response.isSuccess()) {
                    // When the response carries no msg, the default message is passed instead, so
                    // error is never given null.
                    throw response.error(msg ?: defaultMessage)
                }
            }
            response
        }
        result.exceptionOrNull()?.let { throwable ->
            if (showLoadingDialog) {
                UiDialogs.showLoading(false)
            }
            // A null mapping only skips the toast; the failure branch below still runs.
            val apiError: ApiError? = ErrorMapper.map(throwable, defaultMessage)
            if (apiError != null && showToast) {
                ToastUtils.showToast(apiError.message)
            }
        }
        result.onSuccess {
            handleEvent(ReviewHomeworkListUiState.LoadedState(it))
        }
        result.onFailure {
            // A failure publishes LoadingState, and this class emits no separate error state.
            handleEvent(ReviewHomeworkListUiState.LoadingState)
        }
    }

    override suspend fun handleIntent(intent: LearningStatisticsIntent) {
        when (intent) {
            is LearningStatisticsIntent.LoadKnowledgePoints -> {
                loadKnowledgePoints()
            }
        }
    }

    class Factory(
        private val courseId: String,
        private val  homeworkId :String
     ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call builds a new view model with both ids, whatever modelClass is requested.
            return SelectQuestionViewModel(courseId,homeworkId) as T
        }
    }
}
