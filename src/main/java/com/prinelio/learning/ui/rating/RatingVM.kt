/*
 * Turns each PracticeIntent into one network call on AppServices.ApiProvider.api and publishes the
 * outcome as a RatingUiState through updateState. handleIntent sends each intent to one suspend
 * handler. Each handler publishes a state only when the result is a NetworkResult.Success whose
 * body reports isSuccess. It then checks the same result a second time to deal with business
 * failures, server errors and exceptions, and each handler reacts to those in its own way: a
 * toast, a log entry, or the Idle state. The only state kept between calls is pageIndex, which the
 * paged rating list reads and advances.
 */
package com.prinelio.learning.ui.rating

import app.common.GsonProvider.networkGson
import app.data.AppServices
import app.learning.event.PracticeIntent
import app.learning.event.RatingUiState
import app.time.UiDialogs
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.KCPCategoryModel
import com.prinelio.learning.model.KCPCenterModel
import com.prinelio.learning.model.TestAnswerSubmitModel
import com.prinelio.learning.model.UnFinishTestModel
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.RatingCenterParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import logging.Logger
import toast.ToastUtils

class RatingVM : BaseViewModel<RatingUiState, PracticeIntent>() {
    /**
     * The page is one-based. It is advanced only after a page loads successfully, so a failed
     * load-more requests the same page again.
     */
    var pageIndex = 1

    /**
     * Each handled intent runs one handler to completion inside this call. Any intent type not
     * listed falls into the else branch and is ignored without a state change or a message.
     */
    override suspend fun handleIntent(intent: PracticeIntent) {
        when(intent) {
            is PracticeIntent.Rating ->{
                loadRatingList(intent)
            }
            is PracticeIntent.Initial -> {
                loadCategories(intent)
            }
            is PracticeIntent.UnfinishedEvent -> {
                loadUnfinishedTest(intent)
            }
            is PracticeIntent.ContinuanceDoTest -> {
                continueTest(intent)
            }
            is PracticeIntent.SubmitIntent -> {
                submitTestAnswers(intent)
            }
            is PracticeIntent.SubmitLogicIntent -> {
                submitSingleAnswer(intent)
            }
            else -> Unit
        }
    }

    /**
     * Calls submitTest with three arguments (submissionType, the constant 1, answerParam) and no
     * event id, unlike submitTestAnswers. The intent's eventId is still copied into the published
     * SubmitVS. The loading dialog is hidden separately inside each outcome branch, not once at
     * the end.
     */
    private suspend fun submitSingleAnswer(answerIntent: PracticeIntent.SubmitLogicIntent){
        UiDialogs.showLoading(true)
        val value = AppServices.ApiProvider.api.submitTest(
                answerIntent.submissionType,
                1,
                answerIntent.answerParam,
            )
        when(value) {
            is NetworkResult.Success -> {
                if (value.responseBody.isSuccess()){
                    val event = answerIntent.eventId
                    updateState(RatingUiState.SubmitVS(
                        event,
                        value.responseBody.resultData as TestAnswerSubmitModel,
                    ))
                    UiDialogs.showLoading(false)
                }
            }
            else -> Unit
        }
        // The when above handles only the good outcome. This second check covers a Success whose
        // body reports failure, and then shows the body's own message, or the fallback text when
        // it has none.
        val success = value as? NetworkResult.Success
        if (success != null && !success.responseBody.isSuccess()) {
            val error = NetworkResult.Failure.Exception<Any>(success.responseBody.getBusinessException())
            ToastUtils.showToast(success.responseBody.getMessage("未知异常"))
            UiDialogs.showLoading(false)
        } else {
            val serverError = value as? NetworkResult.Failure.ServerError
            if (serverError != null) {
                // the message comes from the error body, else the body, else the exception
                var msg: String? = null
                // The error body is read first. The fallback is assigned before parsing, so if the
                // body cannot be parsed as MixResult, runCatching swallows the error and the
                // fallback text is still shown.
                if (serverError.response.errorBody() != null) {
                    msg = "未知异常"
                    runCatching {
                        msg = networkGson.fromJson(serverError.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }
                } else if (serverError.response.body() != null) {
                    // A successful HTTP body is cast to IResult. If that yields a null message,
                    // msg stays null and the elvis operator in the toast call supplies the
                    // fallback.
                    msg = (serverError.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    msg = serverError.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(msg ?: "未知异常")
                UiDialogs.showLoading(false)
            } else {
                // The last case is a transport or conversion exception. Its message comes from
                // convertErrorMessage, with the same fallback text.
                val ex = value as? NetworkResult.Failure.Exception
                if (ex != null) {
                    ToastUtils.showToast(ex.exception.convertErrorMessage("未知异常"))
                    UiDialogs.showLoading(false)
                }
            }
        }
    }

    /**
     * Passes eventId, submissionType, the constant 1 and the answer list to submitTest. The
     * eventId sent to the server is also the one published in SubmitVS, so the UI can match the
     * result to the event.
     */
    private suspend fun submitTestAnswers(intent: PracticeIntent.SubmitIntent){
        UiDialogs.showLoading(true)
        val value = AppServices.ApiProvider.api.submitTest(
            intent.eventId,
            intent.submissionType,
            1,
            intent.answerParams,
        )
        when(value) {
            is NetworkResult.Success -> {
                if (value.responseBody.isSuccess()){
                    updateState(RatingUiState.SubmitVS(
                        intent.eventId,
                        value.responseBody.resultData as TestAnswerSubmitModel
                    ))
                }
            }
            else -> Unit
        }
        // Reports failures the same way submitSingleAnswer does, with a toast for each kind of
        // failure. The only difference is that hiding the dialog is left to the single call at the
        // end.
        val success = value as? NetworkResult.Success
        if (success != null && !success.responseBody.isSuccess()) {
            val error = NetworkResult.Failure.Exception<Any>(success.responseBody.getBusinessException())
            val msg = success.responseBody.getMessage("未知异常")
            ToastUtils.showToast(msg)
        } else {
            val serverError = value as? NetworkResult.Failure.ServerError
            if (serverError != null) {
                // the message comes from the error body, else the body, else the exception
                var msg: String? = null
                if (serverError.response.errorBody() != null) {
                    msg = "未知异常"
                    runCatching {
                        msg = networkGson.fromJson(serverError.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }
                } else if (serverError.response.body() != null) {
                    msg = (serverError.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    msg = serverError.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(msg ?: "未知异常")
            } else {
                val ex = value as? NetworkResult.Failure.Exception
                if (ex != null) {
                    val msg = ex.exception.convertErrorMessage("未知异常")
                    ToastUtils.showToast(msg)
                }
            }
        }
        // Runs after every branch, including a successful submit, so the dialog opened above is
        // always closed before the method returns.
        UiDialogs.showLoading(false)
    }

    /**
     * The dialog is shown only when intent.showLoading is set, but it is hidden at the end in
     * every case. On any failure, nothing is published and no message is shown, so the previous
     * state stays as it was.
     */
    private suspend fun loadUnfinishedTest(intent: PracticeIntent.UnfinishedEvent){
        if (intent.showLoading) UiDialogs.showLoading(true)

        val value = AppServices.ApiProvider.api.getUnfinishedEvent()
        when(value) {
            is NetworkResult.Success -> {
                if (value.responseBody.isSuccess()){
                    // The resultData cast is unchecked. A successful body whose data is not a list
                    // of UnFinishTestModel would only fail later, when an element is read.
                    updateState(RatingUiState.UnFinishTests(
                        value.responseBody.resultData  as List<UnFinishTestModel>,
                        )
                    )
                }
            }
            else -> Unit
        }
        UiDialogs.showLoading(false)
    }

    private suspend fun continueTest(intent: PracticeIntent.ContinuanceDoTest){
        UiDialogs.showLoading(true)
        // A null test id is sent as an empty string rather than skipping the call, so the server
        // decides how to respond.
        val value = AppServices.ApiProvider.api.continuanceDoTest(intent.unFinishTestModel.id ?: "")
        when(value) {
            is NetworkResult.Success -> {
                if (value.responseBody.isSuccess()){
                    // StartWriting carries three things: the intent's continuance value, the
                    // answer model returned by the server, and the same UnFinishTestModel the
                    // request was built from.
                    updateState(
                        RatingUiState.StartWriting(
                            intent.continuance,
                            value.responseBody.resultData  as AnswerModel,
                            intent.unFinishTestModel,
                        )
                    )
                }
            }
            else -> Unit
        }
        // Error handling matches submitTestAnswers, with a toast for each kind of failure and the
        // dialog closed once at the end.
        val success = value as? NetworkResult.Success
        if (success != null && !success.responseBody.isSuccess()) {
            val error = NetworkResult.Failure.Exception<Any>(success.responseBody.getBusinessException())
            val msg = success.responseBody.getMessage("未知异常")
            ToastUtils.showToast(msg)
        } else {
            val serverError = value as? NetworkResult.Failure.ServerError
            if (serverError != null) {
                // the message comes from the error body, else the body, else the exception
                var msg: String? = null
                if (serverError.response.errorBody() != null) {
                    msg = "未知异常"
                    runCatching {
                        msg = networkGson.fromJson(serverError.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }
                } else if (serverError.response.body() != null) {
                    msg = (serverError.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    msg = serverError.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(msg ?: "未知异常")
            } else {
                val ex = value as? NetworkResult.Failure.Exception
                if (ex != null) {
                    val msg = ex.exception.convertErrorMessage("未知异常")
                    ToastUtils.showToast(msg)
                }
            }
        }
        UiDialogs.showLoading(false)
    }

    /**
     * The intent's fields are not used. Failures are only written to the log and never shown to
     * the user, so a failed category load leaves the screen without a KCPCategory state.
     */
    private suspend fun loadCategories(intent: PracticeIntent.Initial){
        UiDialogs.showLoading(true)
        val value = AppServices.ApiProvider.api.getKCPCategory()
        when(value) {
            is NetworkResult.Success -> {
                if (value.responseBody.isSuccess()){
                    updateState(RatingUiState.KCPCategory(
                        value.responseBody.resultData  as List<KCPCategoryModel>,
                    ))
                }
            }
            else -> Unit
        }
        val success = value as? NetworkResult.Success
        if (success != null && !success.responseBody.isSuccess()) {
            val error = NetworkResult.Failure.Exception<Any>(success.responseBody.getBusinessException())
            val msg = success.responseBody.getMessage("未知异常")
            // A Success with a failing body is logged through the business exception taken from
            // the response body.
            Logger.error(error.exception)
        } else {
            val serverError = value as? NetworkResult.Failure.ServerError
            if (serverError != null) {
                var msg: String? = null
                if (serverError.response.errorBody() != null) {
                    // Unlike the toast handlers, this branch sets no fallback before parsing, so
                    // msg stays null if the error body cannot be parsed.
                    runCatching {
                        msg = networkGson.fromJson(serverError.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }
                } else if (serverError.response.body() != null) {
                    msg = (serverError.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    msg = serverError.exception.convertErrorMessage("未知异常")
                }
                // The log receives the server error's exception, not the message resolved above.
                Logger.error(serverError.exception)
            } else {
                val ex = value as? NetworkResult.Failure.Exception
                if (ex != null) {
                    val msg = ex.exception.convertErrorMessage("未知异常")
                    Logger.error(ex.exception)
                }
            }
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Loads one page of the rating list without any loading dialog. For example, if pageIndex is
     * 3, a load-more requests page 4, while a refresh requests page 1 whatever pageIndex holds.
     * Because pageIndex starts at 1, a first non-refresh load requests page 2.
     */
    private suspend fun loadRatingList(intent: PracticeIntent.Rating){
        val page = if (intent.refresh) 1 else pageIndex+1
        val value = AppServices.ApiProvider.api.getKCPList(
            RatingCenterParam(
                intent.categoryId,
                intent.secondId,
                page,
            )
        )
        when(value) {
            is NetworkResult.Success -> {
                if (value.responseBody.isSuccess()){
                    // Recording the page only here keeps pageIndex pointing at the last page that
                    // actually loaded. A successful refresh therefore resets it to 1.
                    pageIndex = page
                    val list = value.responseBody.resultData
                    // A null result or null records list becomes an empty list. A RatingList state
                    // is still published, with the end-of-list flag set, because 0 is less than
                    // 15.
                    val data = list?.records ?: kotlin.collections.ArrayList<KCPCenterModel>()
                    // fewer than 15 records means the last page was reached
                    updateState(RatingUiState.RatingList(
                        intent.refresh,
                        data.size < 15,
                        data,
                    ))
                }
            }
            else -> Unit
        }
        val success = value as? NetworkResult.Success
        if (success != null && !success.responseBody.isSuccess()) {
            val error = NetworkResult.Failure.Exception<Any>(success.responseBody.getBusinessException())
            val msg = success.responseBody.getMessage("未知异常")
            // Every failure kind sets the state to Idle without any toast or log. pageIndex keeps
            // its previous value, so the next load-more requests the same page.
            updateState(RatingUiState.Idle)
        } else {
            val serverError = value as? NetworkResult.Failure.ServerError
            if (serverError != null) {
                var msg: String? = null
                if (serverError.response.errorBody() != null) {
                    runCatching {
                        msg = networkGson.fromJson(serverError.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }
                } else if (serverError.response.body() != null) {
                    msg = (serverError.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    msg = serverError.exception.convertErrorMessage("未知异常")
                }
                updateState(RatingUiState.Idle)
            } else {
                val ex = value as? NetworkResult.Failure.Exception
                if (ex != null) {
                    val msg = ex.exception.convertErrorMessage("未知异常")
                    updateState(RatingUiState.Idle)
                }
            }
        }
    }
}
