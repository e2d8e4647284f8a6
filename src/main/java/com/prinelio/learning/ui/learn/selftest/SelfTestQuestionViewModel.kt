/*
 * A view model for a self-test screen that loads the test's questions, fills in answers the user
 * saved earlier, and shows them with a countdown end time. Actions drive the flow: Idle loads,
 * Loading auto-saves and Done submits. An application-wide EventShareClicked event also triggers a
 * submit. Saving and submitting both serialize the question list currently held in state, so they
 * send only what loading put there and the user has since answered.
 */
package com.prinelio.learning.ui.learn.selftest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.App
import com.prinelio.learning.model.teaching.QuestionType
import com.prinelio.learning.model.teaching.TestingAnswerModel
import com.prinelio.learning.mvi.BaseViewModel
import com.google.gson.Gson
import app.common2.ActivityStack
import app.data.AppServices.ApiProvider
import app.event.AppEvent
import app.question.ui.ReportAction
import app.question.ui.SelfTestBase
import app.question.ui.SelfTestQuestionViewState
import app.time.DateTimeUtils
import app.time.StringUtils
import app.time.showLoading
import logging.Logger
import toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelfTestQuestionViewModel(
    val courseId: String,
    val testId: String
) : BaseViewModel<ReportAction, SelfTestQuestionViewState, SelfTestBase>() {

    init {
        // Dispatching Idle here makes handleAction start loadQuestions as soon as the view model
        // is built.
        dispatch(ReportAction.Idle)
        // Submit the answers whenever the submit event arrives
        viewModelScope.launch {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeWithoutLifecycle<AppEvent.EventShareClicked>(
                AppEvent.EventShareClicked::class.java.name,
                false
            ) {
                // Each event launches its own submit coroutine, so two events in a row send two
                // separate commits.
                viewModelScope.launch { submit() }
            }
        }
    }

    override fun createInitialState(): SelfTestQuestionViewState {
        return SelfTestQuestionViewState()
    }

    override suspend fun handleAction(action: ReportAction) {
        if (action == ReportAction.Idle) loadQuestions()
        if (action is ReportAction.Loading) autoSaveAnswers()
        if (action == ReportAction.Done) submit()
    }

    private suspend fun loadQuestions() {
        showLoading(true)
        runCatching {
            val result = ApiProvider.teachingApi.fetchDoTesting(courseId, testId)
            // Only a failed result with no usable message is thrown, so onFailure shows the
            // generic text. A failed result that has a message falls through to the else branch,
            // which shows that message.
            if (!result.isSuccess() && (null == result.returnMessage || result.returnMessage.isBlank())) {
                throw Exception()
            }
            result
        }.onSuccess { result ->
            val data = result.data
            if (result.isSuccess() && data != null) {
                val questions = data.questionObj.getQuestions()
                val answers = data.answerObj.getAnswers()
                // Every question is compared with every saved answer by id. If two answers share
                // an id, the later one in the list wins.
                for (q in questions) {
                    for (a in answers) {
                        if (q.id == a.id) {
                            q.setUserAnswerString(a.uanswer)
                        }
                    }
                }
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                    AppEvent.LearnActivityRefresh::class.java.name,
                    AppEvent.LearnActivityRefresh(testId),
                    0L
                )
                renderState(
                    state.value.copy(
                        isError = false,
                        data = questions,
                        endTime = DateTimeUtils.nowPlusSeconds(data.itemObj.residue.toLong())
                    )
                )
            } else {
                renderState(state.value.copy(isError = true, errorMessage = result.returnMessage ?: "加载失败"))
            }
        }.onFailure { t ->
            Logger.ErrorReporter.report(t)
            renderState(state.value.copy(isError = true, errorMessage = "加载失败"))
        }
        // runCatching absorbs errors from the request, so the loading indicator is hidden on both
        // the success and the failure path.
        showLoading(false)
    }

    private suspend fun autoSaveAnswers() {
        try {
            // Answers are read from state after the 500 ms pause, so edits made during the pause
            // are still saved.
            delay(500L)
            val answers = buildAnswersJson()
            ApiProvider.teachingApi.updateTestingUserAnswer(courseId, testId, answers)
        } catch (t: Throwable) {
            // Auto-save failures are only reported; the user sees no message and the next Loading
            // action tries again.
            Logger.ErrorReporter.report(t)
        }
    }

    private suspend fun submit() {
        showLoading(true, "正在提交...")
        runCatching {
            delay(500L)
            val answers = buildAnswersJson()
            val result = ApiProvider.teachingApi.commitTesting(courseId, testId, answers)
            // Throwing with returnMessage lets onFailure show the server's text, or the generic
            // text when that message is null.
            if (!result.isSuccess()) throw Exception(result.returnMessage)
            result
        }.onSuccess {
            ToastUtils.showToast("提交成功")
            withContext(Dispatchers.Main) {
                delay(500L)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                    AppEvent.LearnActivityRefresh::class.java.name,
                    AppEvent.LearnActivityRefresh(testId),
                    0L
                )
                // Pop first, then check the back stack. Only when no destination is left is the
                // whole current activity finished.
                App.navController?.popBackStack()
                // Close the activity once no destinations remain
                if (App.navController?.currentBackStack?.value?.isEmpty() == true) {
                    ActivityStack.currentActivity?.finish()
                }
            }
        }.onFailure { t ->
            Logger.ErrorReporter.report(t)
            ToastUtils.showToast(t.message ?: "提交失败")
        }
        showLoading(false)
    }

    private fun buildAnswersJson(): String {
        // When nothing has loaded, data is null and all three answer lists are sent empty.
        val questions = state.value.data
        val model = TestingAnswerModel(
            danxuanUserAnswerList = questions?.filter { it.type == QuestionType.Single }?.map { TestingAnswerModel.Answer(it.id, it.userAnswer) } ?: emptyList(),
            duoxuanUserAnswerList = questions?.filter { it.type == QuestionType.Multi }?.map { TestingAnswerModel.Answer(it.id, it.userAnswer) } ?: emptyList(),
            panduanUserAnswerList = questions?.filter { it.type == QuestionType.Judge }?.map { TestingAnswerModel.Answer(it.id, it.userAnswer) } ?: emptyList()
        )
        return StringUtils.normalize(Gson().toJson(model))
    }

    /**
     * Carries courseId and testId to the view model, because the default NewInstanceFactory cannot
     * pass constructor arguments.
     */
    class Factory(
        private val courseId: String,
        private val testId: String
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SelfTestQuestionViewModel(courseId, testId) as T
        }
    }
}
