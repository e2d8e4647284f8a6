/*
 * Turns review-screen intents into network calls and reports each outcome through toasts and
 * screen state. handleIntent sends each of three intent kinds to its own suspend method. Each
 * method shows the loading dialog, awaits one API call, then sorts the result into four cases: an
 * accepted body, a body the server marks unsuccessful, a server error response, or a thrown
 * exception. Loading questions sets Success or Failed, while correcting sets Submitted and
 * rejecting sets Finished, both only on an accepted body. Each method hides the loading dialog
 * after its branches.
 */
package com.prinelio.learning.ui.teacher.homework.review

import app.time.UiDialogs
import app.common.GsonProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.teacher.request.RejectHomeworkParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule
import toast.ToastUtils

class TeacherRatingV2VM : BaseViewModel<ReviewState, ReviewIntent>() {

    /**
     * The when covers the three intent subtypes shown, and each call suspends until its request
     * finishes, so this returns only after toasts and state are updated.
     */
    override suspend fun handleIntent(intent: ReviewIntent) {
        when (intent) {
            is ReviewIntent.LoadQuestions -> {
                loadReviewHomework(intent)
            }

            is ReviewIntent.CorrectHomework -> {
                correctHomework(intent)
            }

            is ReviewIntent.RejectHomework -> {
                rejectHomework(intent)
            }
        }
    }

    /**
     * Sends intent.param unchanged, and only an accepted body changes state, to Submitted; every
     * failure case just shows a toast and leaves the current state.
     */
    private suspend fun correctHomework(intent: ReviewIntent.CorrectHomework) {
        UiDialogs.showLoading(true)

        val result = NetworkModule.Holder.api.correctHomework(intent.param)

        when {
            // This case must stay before the plain Success case, because every accepted body would
            // also match that one.
            result is NetworkResult.Success && result.responseBody.isSuccess() -> {
                result.responseBody.let { response ->
                    response.getMessage("").ifEmpty { null }?.let {
                        ToastUtils.show(it)
                    }
                    setState(ReviewState.Submitted)
                }
            }

            result is NetworkResult.Success -> {
                val exception = result.responseBody.getBusinessException()
                NetworkResult.Failure.Exception<Any>(exception)
                ToastUtils.show(result.responseBody.getMessage("未知异常"))
            }

            result is NetworkResult.Failure.ServerError -> {
                // The message comes from the parsed error body first, then from a body on the
                // response, then from the exception, with the fixed default text as the last
                // fallback.
                val errorMessage = if (result.response.errorBody() != null) {
                    // The error body is expected to carry a MixResult with the server's message
                    try {
                        // Reading or parsing failures, including a non-JSON body, land in the
                        // catch; a null string makes Gson's fromJson return null, and the
                        // getMessage call that follows then throws into the same catch.
                        val errorBodyString = result.response.errorBody()?.string()
                        val mixResult = GsonProvider.gson.fromJson(errorBodyString, MixResult::class.java)
                        mixResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }

                // The elvis is needed because the safe call in the body() branch can give null.
                ToastUtils.show(errorMessage ?: "未知异常")
            }

            result is NetworkResult.Failure.Exception -> {
                val errorMessage = result.exception.convertErrorMessage("未知异常")
                ToastUtils.show(errorMessage)
            }
        }

        UiDialogs.showLoading(false)
    }

    /**
     * Fetches the questions for intent.id within intent.classId; unlike the other two handlers,
     * every failure case here also sets Failed.
     */
    private suspend fun loadReviewHomework(intent: ReviewIntent.LoadQuestions) {
        UiDialogs.showLoading(true)

        val result = NetworkModule.Holder.api.getReviewHomework(intent.id, intent.classId)

        when {
            // Same case order as in correctHomework: the accepted-body check must come before the
            // plain Success check.
            result is NetworkResult.Success && result.responseBody.isSuccess() -> {
                result.responseBody.let { response ->
                    setState(ReviewState.Success(response.resultData))
                }
            }

            result is NetworkResult.Success -> {
                val exception = result.responseBody.getBusinessException()
                NetworkResult.Failure.Exception<Any>(exception)
                ToastUtils.show(result.responseBody.getMessage("未知异常"))
                // Setting Failed after the toast gives the screen a state for a rejected load, not
                // just a message.
                setState(ReviewState.Failed)
            }

            result is NetworkResult.Failure.ServerError -> {
                val errorMessage = if (result.response.errorBody() != null) {
                    // The error body is expected to carry a MixResult with the server's message
                    try {
                        val errorBodyString = result.response.errorBody()?.string()
                        val mixResult = GsonProvider.gson.fromJson(errorBodyString, MixResult::class.java)
                        mixResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }

                ToastUtils.show(errorMessage ?: "未知异常")
                setState(ReviewState.Failed)
            }

            result is NetworkResult.Failure.Exception -> {
                val errorMessage = result.exception.convertErrorMessage("未知异常")
                ToastUtils.show(errorMessage)
                setState(ReviewState.Failed)
            }
        }
        // Reached after any branch, so the dialog opened at the top of this method is closed here
        // unless an exception escapes the call above.
        UiDialogs.showLoading(false)
    }

    /**
     * A successful rejection shows any non-empty server message and sets Finished; failures only
     * show a toast and leave state as it was.
     */
    private suspend fun rejectHomework(intent: ReviewIntent.RejectHomework) {
        UiDialogs.showLoading(true)

        // The arguments are positional, so their order must match RejectHomeworkParam's
        // constructor: id, then rejectCase, then classId.
        val param = RejectHomeworkParam(intent.id, intent.rejectCase, intent.classId)
        val result = NetworkModule.Holder.api.rejectHomework(param)

        when {
            result is NetworkResult.Success && result.responseBody.isSuccess() -> {
                result.responseBody.let { response ->
                    response.getMessage("").ifEmpty { null }?.let {
                        ToastUtils.show(it)
                    }
                    setState(ReviewState.Finished)
                }
            }

            result is NetworkResult.Success -> {
                val exception = result.responseBody.getBusinessException()
                NetworkResult.Failure.Exception<Any>(exception)
                ToastUtils.show(result.responseBody.getMessage("未知异常"))
            }

            result is NetworkResult.Failure.ServerError -> {
                // Same priority as the other handlers: error body message, then response body
                // message, then exception text.
                val errorMessage = if (result.response.errorBody() != null) {
                    // The error body is expected to carry a MixResult with the server's message
                    try {
                        val errorBodyString = result.response.errorBody()?.string()
                        val mixResult = GsonProvider.gson.fromJson(errorBodyString, MixResult::class.java)
                        mixResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }

                ToastUtils.show(errorMessage ?: "未知异常")
            }

            result is NetworkResult.Failure.Exception -> {
                val errorMessage = result.exception.convertErrorMessage("未知异常")
                ToastUtils.show(errorMessage)
            }
        }
        // Closes the loading dialog shown at the top of rejectHomework once a branch has run.
        UiDialogs.showLoading(false)
    }
}
