/*
 * Handles the exam detail screen's two events by calling the homework API and turning each result
 * into either a new state or a toast. handleIntent sends LoadExam to the detail request, which
 * runs inside a loading dialog and sets Loaded. It sends LoadQuestions to the config request,
 * which shows no dialog and sets ConfigUpdated. Both requests share the same error path. A
 * business failure inside a successful response uses the body's message. A server error tries the
 * parsed error body, then the body, then the exception. Any other exception is converted directly,
 * and each branch can fall back to unknownError.
 */
package com.prinelio.learning.ui.teacher.exam

import network.NetworkModule
import app.time.UiDialogs
import app.common.GsonProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import toast.ToastUtils

class ExamDetailVM : BaseViewModel<ExamDetailState, ExamDetailEvent>() {

    /**
     * Fallback text passed as the default to every getMessage and convertErrorMessage call, and
     * also used when the error body cannot be parsed.
     */
    private val unknownError = "未知异常"

    /**
     * The loading dialog is shown before the request and hidden only after an error toast has been
     * chosen, so it stays visible through the whole error handling.
     */
    private suspend fun loadHomeworkDetail(id: String) {
        UiDialogs.showLoading(true)
        val result = NetworkModule.Holder.api.getHomeworkDetail(id)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // resultData may be null. Loaded is still set in that case, carrying a null
                    // detail.
                    setState(ExamDetailState.Loaded(examDetailInfo = result.response.body()?.resultData))
                }
            }
            else -> {}
        }

        // A Success whose body reports failure is a business failure. No state was set above, so
        // the only feedback is the body's own message.
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            NetworkResult.Failure.Exception<Any>(exception = result.responseBody.getBusinessException())

            ToastUtils.show(
                result.responseBody.getMessage(
                    unknownError
                )
            )
        } else if (result is NetworkResult.Failure.ServerError) {
            var errorMessage: String? = null
            // For a server error, the message source is picked in this order: the error body
            // parsed as MixResult, then a body the response still carries, then the exception.
            if (result.response.errorBody() != null) {
                errorMessage = try {
                    GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage(unknownError)
                } catch (e: Throwable) {
                    // Example: an error body that is not valid MixResult JSON makes fromJson
                    // throw. A null parse result makes getMessage throw. Both cases end here, and
                    // the toast shows unknownError.
                    unknownError
                }
            } else if (result.response.body() != null) {
                errorMessage = result.response.body()?.getMessage(
                    unknownError
                )
            } else {
                errorMessage = (result.exception).convertErrorMessage(unknownError)
            }
            // The Elvis operator keeps the toast text non-null if the chosen branch yielded null.
            ToastUtils.show((errorMessage ?: unknownError))
        } else if (result is NetworkResult.Failure.Exception) {
            ToastUtils.show(result.exception.convertErrorMessage(unknownError))
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Same request-and-error flow as loadHomeworkDetail, but with no loading dialog, and success
     * is reported as ConfigUpdated.
     */
    private suspend fun loadSelectConfigHomework(id: String) {
        val result = NetworkModule.Holder.api.getSelectConfigHomeWork(id)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    setState(ExamDetailState.ConfigUpdated(configHomeworkDto = result.response.body()?.resultData))
                }
            }
            else -> {}
        }

        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            NetworkResult.Failure.Exception<Any>(exception = result.responseBody.getBusinessException())

            ToastUtils.show(
                result.responseBody.getMessage(
                    unknownError
                )
            )
        } else if (result is NetworkResult.Failure.ServerError) {
            var errorMessage: String? = null
            if (result.response.errorBody() != null) {
                errorMessage = try {
                    GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage(unknownError)
                } catch (e: Throwable) {
                    unknownError
                }
            } else if (result.response.body() != null) {
                errorMessage = result.response.body()?.getMessage(
                    unknownError
                )
            } else {
                errorMessage = (result.exception).convertErrorMessage(unknownError)
            }
            ToastUtils.show((errorMessage ?: unknownError))
            return
        } else if (result is NetworkResult.Failure.Exception) {
            ToastUtils.show(result.exception.convertErrorMessage(unknownError))
        }
    }

    /**
     * Each event triggers exactly one request. The two events produce different state types,
     * Loaded and ConfigUpdated.
     */
    override suspend fun handleIntent(event: ExamDetailEvent) {
        when (event) {
            is ExamDetailEvent.LoadExam -> loadHomeworkDetail(id = event.id)

            is ExamDetailEvent.LoadQuestions -> {
                loadSelectConfigHomework(id = event.id)
            }
        }
    }
}
