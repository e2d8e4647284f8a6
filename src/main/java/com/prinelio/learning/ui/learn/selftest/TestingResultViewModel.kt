/*
 * Loads the result report of one test in a course into view state as soon as the ViewModel is
 * created. The constructor dispatches Idle, and handleAction maps that to loadQuestions.
 * loadQuestions fetches the report, then either renders it or sets an error flag and toasts the
 * failure message. The Result that loadQuestions returns is not used by handleAction.
 */
package com.prinelio.learning.ui.learn.selftest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinelio.learning.model.teaching.TestingQuestionModel
import com.prinelio.learning.mvi.BaseViewModel
import app.data.AppServices
import app.time.UiDialogs
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import app.question.ui.SelfTestAction
import app.question.ui.SelfTestSideEffectBase
import app.question.ui.TestingResultViewState
import toast.ToastUtils

// ViewModel for testing result screen: loads questions, manages state, and handles actions
class TestingResultViewModel(val courseId: String, val testId: String) : BaseViewModel<SelfTestAction, TestingResultViewState, SelfTestSideEffectBase>() {
    init {
        dispatch(SelfTestAction.Idle)
    }
    
    override suspend fun handleAction(action: SelfTestAction) {
        when (action) {
            SelfTestAction.Idle -> {
                loadQuestions()
            }
        }
    }
    
    override fun createInitialState() = TestingResultViewState()
    
    // Load the testing result report for the given testId
    private suspend fun loadQuestions(): Result<TestingQuestionModel?> {
        // withContext with the caller's own coroutineContext keeps the work in the same context,
        // and the block's Result becomes outcome.
        val outcome = withContext(coroutineContext) {
            UiDialogs.showLoading(true)
            runCatching {
                val result = AppServices.ApiProvider.teachingApi.fetchTestingResult(
                    courseId = courseId,
                    testId = testId
                )
                if (!result.isSuccess()) throw Exception(result.returnMessage)
                // data may be null here, and unlike the self-test data, a null report is stored as
                // it is rather than treated as an error.
                result.data
            }.onSuccess {
                renderState(
                    state.value.copy(
                        isError = false,
                        data = it
                    )
                )
            }.onFailure {
                ToastUtils.showToast(it.message ?: "加载成绩报告错误")
                // On failure, the previously rendered data is kept and only isError is set.
                renderState(state.value.copy(isError = true))
            }
        }
        // This runs outside the withContext block, after either branch has finished, so the dialog
        // is hidden in both cases.
        UiDialogs.showLoading(false)
        return outcome
    }
    
    class Factory(
        private val courseId: String,
        private val testId: String
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TestingResultViewModel(courseId, testId) as T
        }
    }
}
