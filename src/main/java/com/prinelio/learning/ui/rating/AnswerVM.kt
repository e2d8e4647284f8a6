/*
 * Turns test-screen intents into API calls and the responses into TestEvents for the screen.
 * handleIntent sends each TestIntent to one of four suspend methods. Each method shows the loading
 * dialog, awaits its request on AppServices.ApiProvider.api, then checks the NetworkResult
 * variant, hiding the dialog in every branch it matches. If the last-problem fetch fails, it sends
 * FinishEvent. If a submission fails, it shows a toast and sends PauseEvent. If loading the next
 * test fails, it only reports the exception to Logger.ErrorReporter. Separately, the init block
 * forwards AnswerEvents from an application-scoped event bus.
 */
package com.prinelio.learning.ui.rating

import androidx.lifecycle.viewModelScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider
import app.time.UiDialogs
import app.event.AppEvent
import app.learning.event.TestEvent
import app.learning.event.TestIntent
import kotlinx.coroutines.launch
import logging.Logger
import app.data.AppServices
import toast.ToastUtils

class AnswerVM(val id: String) : BaseViewModel<TestEvent, TestIntent>() {
    init {
        // Listen for answer events on the application-wide event bus
        viewModelScope.launch {
            // The bus is fetched from an application-scope provider and observed by the event
            // class's name without a lifecycle owner. Every AppEvent.AnswerEvent is re-sent as
            // StartWritingAnswerEvent carrying the same answerModel.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .observeWithoutLifecycle(AppEvent.AnswerEvent::class.java.name, false) { event: AppEvent.AnswerEvent ->
                    sendEvent(TestEvent.StartWritingAnswerEvent(answerModel = event.answerModel));
                }
        }
    }

    /**
     * A business-successful response yields LastProblemEvent with resultData. A business failure,
     * server error or exception all end in FinishEvent.
     */
    suspend fun fetchLastProblem(intent: TestIntent.LastProblem) {
        UiDialogs.showLoading(true);
        val result =
            AppServices.ApiProvider.api.getLastProblem(intent.answerParam)
        // This check and the next if are separate statements. Because the next one tests
        // isSuccess() == false, at most one of them runs for a Success result.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            sendEvent(TestEvent.LastProblemEvent(result.responseBody.resultData));
            UiDialogs.showLoading(false);
        }
        if (result is NetworkResult.Success && (result.responseBody.isSuccess() == false)) {
            val exception = result.responseBody.getBusinessException()
            NetworkResult.Failure.Exception<Any>(exception).apply { };
            val message = result.responseBody.getMessage("未知异常");
            sendEvent(TestEvent.FinishEvent)
            UiDialogs.showLoading(false);
        } else if (result is NetworkResult.Failure.ServerError) {
            // The message source is picked in order: the error body parsed as MixResult, then the
            // normal body cast to IResult, then the exception's converted message. runCatching
            // keeps a malformed error body from throwing out of this method.
            if (result.response.errorBody() != null) {
                kotlin.runCatching {
                    val string = GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    )
                    val message = string.getMessage("未知异常");
                };
            } else if (result.response.body() != null) {
                val body = (result.response.body() as IResult<*>?)
                val message = body?.getMessage("未知异常")
            } else {
                val errorMsg = result.exception.convertErrorMessage("未知异常")
            }
            // FinishEvent is sent whichever message source was used.
            sendEvent(TestEvent.FinishEvent)
            UiDialogs.showLoading(false);
        } else if (result is NetworkResult.Failure.Exception) {
            val errorMsg = result.exception.convertErrorMessage("未知异常")
            sendEvent(TestEvent.FinishEvent)
            UiDialogs.showLoading(false);
        }

    }

    /**
     * On success the dialog is hidden before NextTestEvent is sent. On any handled failure no
     * event is sent, so the screen keeps its state and only the error reporter hears of it.
     */
    suspend fun loadNextTest(intent: TestIntent.NextTestIntent) {
        UiDialogs.showLoading(true);
        val result =
            AppServices.ApiProvider.api.nextTest(intent.answerParam)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            UiDialogs.showLoading(false);
            sendEvent(TestEvent.NextTestEvent(result.responseBody.resultData));
        }
        if (result is NetworkResult.Success && (result.responseBody.isSuccess() == false)) {
            val exception = result.responseBody.getBusinessException()
            // Wrapping the business exception in Failure.Exception gives the reporter call the
            // same shape as in the other failure branches.
            val failure = NetworkResult.Failure.Exception<Any>(exception);
            val message = result.responseBody.getMessage("未知异常");
            UiDialogs.showLoading(false);
            Logger.ErrorReporter.e(failure.exception);
        } else if (result is NetworkResult.Failure.ServerError) {
            if (result.response.errorBody() != null) {
                kotlin.runCatching {
                    val string = GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    )
                    val message = string.getMessage("未知异常");
                };
            } else if (result.response.body() != null) {
                val body = (result.response.body() as IResult<*>?)
                val message = body?.getMessage("未知异常")
            } else {
                val errorMsg = result.exception.convertErrorMessage("未知异常")
            }
            UiDialogs.showLoading(false);
            // A ServerError is reported through its exception, whatever message source the branch
            // above chose.
            Logger.ErrorReporter.e(result.exception);
        } else if (result is NetworkResult.Failure.Exception) {
            val errorMsg = result.exception.convertErrorMessage("未知异常")
            UiDialogs.showLoading(false);
            Logger.ErrorReporter.e(result.exception);
        }

    }

    /**
     * Idle is accepted and ignored. Every other intent variant has exactly one handler.
     */
    override suspend fun handleIntent(intent: TestIntent) {
        when (intent) {
            is TestIntent.Idle -> {}
            is TestIntent.LastProblem -> {
                fetchLastProblem(intent);
            }

            is TestIntent.NextTestIntent -> {
                loadNextTest(intent)
            }

            is TestIntent.SubmitIntent -> {
                submitTest(intent);
            }

            is TestIntent.SubmitLogicIntent -> {
                submitAnswer(intent);
            }
        }
    }

    /**
     * The request passes eventId, submissionType, the literal 1 and answerParams, in that order.
     * Success echoes submissionType in SubmitTestEvent so the receiver knows which submission
     * finished.
     */
    suspend fun submitTest(intent: TestIntent.SubmitIntent) {
        UiDialogs.showLoading(true);
        val result =
            AppServices.ApiProvider.api
                .submitTest(
                    intent.eventId,
                    intent.submissionType,
                    1,
                    intent.answerParams
                )
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            sendEvent(TestEvent.SubmitTestEvent(result.responseBody.resultData, intent.submissionType));
            UiDialogs.showLoading(false);
        }
        // A business failure shows the server's message, or the fallback text when it gives none,
        // then pauses the screen.
        if (result is NetworkResult.Success && (result.responseBody.isSuccess() == false)) {
            val exception = result.responseBody.getBusinessException()
            NetworkResult.Failure.Exception<Any>(exception).apply { };
            val message = result.responseBody.getMessage("未知异常");
            ToastUtils.showToast(message)
            sendEvent(TestEvent.PauseEvent)
            UiDialogs.showLoading(false);
        } else if (result is NetworkResult.Failure.ServerError) {
            // The message is derived as follows. If the error body holds invalid JSON, fromJson
            // throws and getOrElse yields the fallback text. If only the normal body exists, the
            // safe call can yield null. Otherwise the exception is converted.
            val string = if (result.response.errorBody() != null) {
                kotlin.runCatching {
                    val string = GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    )
                    string.getMessage("未知异常");
                }.getOrElse {
                    "未知异常"
                }
            } else if (result.response.body() != null) {
                val body = (result.response.body() as IResult<*>?)
                body?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            };
            // The elvis operator covers the null a missing IResult body can produce, so the toast
            // always gets text.
            ToastUtils.showToast(string ?: "未知异常")
            sendEvent(TestEvent.PauseEvent)
            UiDialogs.showLoading(false);
        } else if (result is NetworkResult.Failure.Exception) {
            val errorMsg = result.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(errorMsg)
            sendEvent(TestEvent.PauseEvent)
            UiDialogs.showLoading(false);
        }
    }

    /**
     * Failures are handled just as in submitTest. The request uses the three-argument submitTest
     * with submissionType, check and answerParam. Success also emits SubmitTestEvent.
     */
    suspend fun submitAnswer(answerIntent: TestIntent.SubmitLogicIntent) {
        UiDialogs.showLoading(true);
        val result =
            AppServices.ApiProvider.api
                .submitTest(answerIntent.submissionType, answerIntent.check, answerIntent.answerParam)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            sendEvent(TestEvent.SubmitTestEvent(result.responseBody.resultData, answerIntent.submissionType));
            UiDialogs.showLoading(false);
        }
        if (result is NetworkResult.Success && (result.responseBody.isSuccess() == false)) {
            val exception = result.responseBody.getBusinessException()
            NetworkResult.Failure.Exception<Any>(exception).apply { };
            val message = result.responseBody.getMessage("未知异常");
            ToastUtils.showToast(message)
            sendEvent(TestEvent.PauseEvent)
            UiDialogs.showLoading(false);
        } else if (result is NetworkResult.Failure.ServerError) {
            // The same order applies here: the parsed error body, else the cast normal body, else
            // the converted exception. Parse failures fall back to the fallback text.
            val string = if (result.response.errorBody() != null) {
                kotlin.runCatching {
                    val string = GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    )
                    string.getMessage("未知异常");
                }.getOrElse {
                    "未知异常"
                }
            } else if (result.response.body() != null) {
                val body = (result.response.body() as IResult<*>?)
                body?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            // Null from the body branch becomes the fallback text before the toast. PauseEvent
            // then follows.
            ToastUtils.showToast(string ?: "未知异常")
            sendEvent(TestEvent.PauseEvent)
            UiDialogs.showLoading(false);
        } else if (result is NetworkResult.Failure.Exception) {
            val errorMsg = result.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(errorMsg)
            sendEvent(TestEvent.PauseEvent)
            UiDialogs.showLoading(false);
        }
    }

}
