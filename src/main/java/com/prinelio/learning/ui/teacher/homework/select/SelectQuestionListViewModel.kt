/*
 * Loads one page of ordered questions for a course and reports the outcome as list events.
 * handleIntent sends LoadQuestions to loadQuestions, which resets or advances pageNum and calls
 * getOrderQuestionList with the request type, keyword, grade and page. An unsuccessful IResult
 * response is raised as an exception, any error ErrorMapper maps is shown as a toast, and then
 * either RefreshIntent or ShowError is emitted. pageNum is the only state kept between calls, and
 * Factory supplies courseId.
 */
package com.prinelio.learning.ui.teacher.homework.select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toast.ToastUtils
import app.time.UiDialogs
import com.prinelio.learning.model.teacher.OrderQuestionModel
import com.prinelio.learning.model.teacher.base.IResult
import com.wosika.kale.base.BaseViewModel
import app.calravex.ApiException as ApiError
import app.calravex.ErrorMapper
import network.NetworkModule

class SelectQuestionListViewModel(private val courseId: String) :
    BaseViewModel<ReviewHomeworkListEvent, SelectQuestionListIntent>() {

    /**
     * Page counter shared by successive loads; it starts at 1 and is stepped back when a next-page
     * load fails, so a retry asks for the same page again.
     */
    private var pageNum = 1

    private suspend fun loadQuestions(intent: SelectQuestionListIntent.LoadQuestions) {
        // Example: with pageNum at 3, a refresh sets it to 1, while a load-more makes it 4, and a
        // failed load-more brings it back to 3.
        if (intent.isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        val showLoadingDialog = false
        val showToast = true
        val defaultMessage = "\u672a\u77e5\u9519\u8bef"
        var msg: String? = null
        var code: Any? = null
        val result = runCatching {
            val api = NetworkModule.Holder.api
            val response: OrderQuestionModel = with(intent.request) {
                api.getOrderQuestionList(
                    requestType = requestType,
                    args = intent.keyword,
                    courseId = courseId,
                    grade = intent.grade,
                    pageNum = pageNum,
                )
            }
            if (showLoadingDialog) {
                UiDialogs.showLoading(false)
            }
            // A failed response is turned into an exception carrying its message
            if (response is IResult<*>) {
                msg = response.msg
                code = response.code
                if (!response.isSuccess()) {
                    throw response.error(msg ?: defaultMessage)
                }
            }
            response
        }
        result.exceptionOrNull()?.let { throwable ->
            if (showLoadingDialog) {
                UiDialogs.showLoading(false)
            }
            // ErrorMapper may return null, and then no toast is shown, though ShowError is still
            // emitted below.
            val apiError: ApiError? = ErrorMapper.map(throwable, defaultMessage)
            if (apiError != null && showToast) {
                ToastUtils.showToast(apiError.message)
            }
        }
        // A null or empty data list marks the last page, so an empty page ends further loading.
        result.onSuccess {
            handleEvent(
                ReviewHomeworkListEvent.RefreshIntent(
                    page = it,
                    isRefresh = intent.isRefresh,
                    isLastPage = it.data.isNullOrEmpty()
                )
            )
        }
        result.onFailure {
            // Only a load-more is undone; a failed refresh leaves pageNum at 1.
            if (!intent.isRefresh) pageNum--
            handleEvent(ReviewHomeworkListEvent.ShowError)
        }
    }

    override suspend fun handleIntent(intent: SelectQuestionListIntent) {
        when (intent) {
            is SelectQuestionListIntent.LoadQuestions -> {
                loadQuestions(intent)
            }
        }
    }

    class Factory(private val courseId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each request, whatever modelClass is asked for, builds a new view model bound to
            // this factory's courseId.
            return SelectQuestionListViewModel(courseId) as T
        }
    }
}
