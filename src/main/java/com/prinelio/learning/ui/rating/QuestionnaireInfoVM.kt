/*
 * Handles screen intents for the entry given by id and entranceType. handleIntent sends each
 * FeedbackIntent to a suspend routine, which calls AppServices.ApiProvider.api and answers with
 * QuestionnaireInfoState emissions, toasts and the shared loading dialog. Each routine checks its
 * NetworkResult twice: first it acts on a successful business response, then it handles a failed
 * business response, a server error or an exception. On the Load path, loadUnfinishedEvent hands
 * off to continueTest or loadTestList, and those close the dialog it opened. On the Dismiss path,
 * loadKcpStatus may run loadKcpInfo and then reportStatistics, one after the other.
 */
package com.prinelio.learning.ui.rating

import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.StartKcpParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider.networkGson
import app.data.AppServices
import app.time.UiDialogs
import app.learning.event.FeedbackIntent
import app.learning.event.QuestionnaireInfoState
import toast.ToastUtils

/**
 * id is the key for addKCP, cpStatistics, getKCPInfo and getKcpStatus, is sent to getTestList as
 * eventId, and is compared with each unfinished entry's eventId. entranceType is sent only with
 * cpStatistics and getTestList.
 */
class QuestionnaireInfoVM(val id: String, val entranceType: Int) : BaseViewModel<QuestionnaireInfoState, FeedbackIntent>() {

    /**
     * The matching routine runs to completion inside this suspend call, including any routines it
     * chains to. Intents other than the four listed do nothing.
     */
    override suspend fun handleIntent(intent: FeedbackIntent) {
        when (intent) {
            is FeedbackIntent.Load -> {
                loadUnfinishedEvent()
            }

            is FeedbackIntent.StartWriting -> {
                loadTestList()
            }

            is FeedbackIntent.Open -> {
                addKcp()
            }

            is FeedbackIntent.Dismiss -> {
                loadKcpStatus()
            }

            else -> {}
        }
    }

    /**
     * 添加课程
     */
    private suspend fun addKcp() {
        // The dialog opened here is closed only after both passes over the result. Each outcome of
        // the call (business success, business failure, server error or exception) shows exactly
        // one toast.
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.api.addKCP(id)
        when (result) {
            is NetworkResult.Success -> {
                // Only a business-level success shows the server's message in this first pass; a
                // failed business response is toasted by the second pass instead.
                if (result.responseBody.isSuccess()) {
                    ToastUtils.showToast(result.responseBody.getMessage())
                }
            }

            else -> {}
        }
        // This second pass matches the same result again. A Success whose body reports success
        // falls through both checks without further action.
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) {
                    val exception = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(exception)
                }
                if (!result.responseBody.isSuccess()) {
                    // The fallback text 未知异常 is passed to getMessage for a failed body that may
                    // lack its own message.
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.ServerError<*> -> {
                // The message is chosen in this order: a non-null error body parsed as MixResult,
                // then a body cast to IResult, then the wrapped exception. For example, with no
                // error body and a body that is not an IResult, the safe cast gives null and the
                // toast below falls back to 未知异常.
                val msg = if (result.response.errorBody() != null) {
                    try {
                        // Any Throwable raised while reading or parsing the error body is caught
                        // and becomes the default text, so malformed error JSON still produces a
                        // toast.
                        val errorResponse = networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorResponse.getMessage("未知异常") // 使用默认错误信息填充
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as? IResult<*>)?.getMessage("未知异常")
                } else {
                    // Reached only when the server error carries neither an error body nor a body,
                    // so the text comes from the exception.
                    result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(msg ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                val msg = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(msg)
            }
        }
        UiDialogs.showLoading(false)
    }

    /**
     * 继续开始考试
     */
    private suspend fun continueTest(myEventId: String) {
        // No loading dialog is opened here. This method is reached only from loadUnfinishedEvent,
        // which opened one, and the hide at the end closes it on every outcome.
        val result = AppServices.ApiProvider.api.continuanceDoTest(myEventId)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val data = result.responseBody.resultData
                    // The true flag separates this path from loadTestList, which emits
                    // StartWriting with false.
                    emit(QuestionnaireInfoState.StartWriting(data, true))
                }
            }

            else -> {}
        }
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) {
                    val exception = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(exception)
                }
                if (!result.responseBody.isSuccess()) {
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.ServerError<*> -> {
                val msg = if (result.response.errorBody() != null) {
                    try {
                        val errorResponse = networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorResponse.getMessage("未知异常") // 使用默认错误信息填充
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as? IResult<*>)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(msg ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                val msg = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(msg)
            }
        }
        UiDialogs.showLoading(false)
    }

    /**
     * 试题统计
     */
    private suspend fun reportStatistics() {
        // Called only from loadKcpStatus, after loadKcpInfo has returned. It does not touch the
        // loading dialog.
        val result = AppServices.ApiProvider.api.cpStatistics(id, entranceType)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {

                }
            }

            else -> {}
        }
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) {
                    val exception = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(exception)
                }
                if (!result.responseBody.isSuccess()) {
                    val exception = result.responseBody.getMessage("未知异常")
                }
            }

            is NetworkResult.Failure.ServerError<*> -> {
                val msg = if (result.response.errorBody() != null) {
                    try {
                        val errorResponse = networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorResponse.getMessage("未知异常") // 使用默认错误信息填充
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as? IResult<*>)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
            }

            is NetworkResult.Failure.Exception -> {
                val msg = result.exception.convertErrorMessage("未知异常")
            }
        }
    }

    /**
     * 获取答卷详细
     */
    private suspend fun loadKcpInfo() {
        // Reached only when loadKcpStatus sees status 0 or 1. A successful response emits
        // QuestionnaireInfo with resultData. A failed business response, server error or exception
        // emits Begin instead, with no toast.
        val result = AppServices.ApiProvider.api.getKCPInfo(id)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val data = result.responseBody.resultData
                    emit(QuestionnaireInfoState.QuestionnaireInfo(data))
                }
            }

            else -> {}
        }
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) {
                    val exception = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(exception)
                }
                if (!result.responseBody.isSuccess()) {
                    val exception = result.responseBody.getMessage("未知异常")
                    emit(QuestionnaireInfoState.Begin)
                }
            }

            is NetworkResult.Failure.ServerError<*> -> {
                val msg = if (result.response.errorBody() != null) {
                    try {
                        val errorResponse = networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorResponse.getMessage("未知异常") // 使用默认错误信息填充
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as? IResult<*>)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                emit(QuestionnaireInfoState.Begin)
            }

            is NetworkResult.Failure.Exception -> {
                val msg = result.exception.convertErrorMessage("未知异常")
                emit(QuestionnaireInfoState.Begin)
            }
        }
    }

    /**
     * 获取课程状态
     */
    private suspend fun loadKcpStatus() {
        // This routine never shows or hides the loading dialog. Each failure kind shows a toast
        // and then emits Begin, the same fallback state loadKcpInfo uses.
        val result = AppServices.ApiProvider.api.getKcpStatus(id)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val data = result.responseBody.resultData
                    // Both comparisons use a safe call, so null data gives false and lands in the
                    // else branch, emitting KCPStatus(null). Status 2, for example, also emits
                    // KCPStatus, while 0 or 1 loads the info and then reports statistics.
                    if (data?.status == 0 || data?.status == 1) {
                        // Both calls suspend in order, so loadKcpInfo, including its emission,
                        // finishes before reportStatistics sends its request.
                        loadKcpInfo()
                        reportStatistics()
                    } else {
                        emit(QuestionnaireInfoState.KCPStatus(data))
                    }
                }
            }

            else -> {}
        }
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) {
                    val exception = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(exception)
                }
                if (!result.responseBody.isSuccess()) {
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                    emit(QuestionnaireInfoState.Begin)
                }
            }

            is NetworkResult.Failure.ServerError<*> -> {
                val msg = if (result.response.errorBody() != null) {
                    try {
                        val errorResponse = networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorResponse.getMessage("未知异常") // 使用默认错误信息填充
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as? IResult<*>)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(msg ?: "未知异常")
                emit(QuestionnaireInfoState.Begin)
            }

            is NetworkResult.Failure.Exception -> {
                val msg = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(msg)
                emit(QuestionnaireInfoState.Begin)
            }
        }
    }

    /**
     * 获取评估考试答卷
     */
    private suspend fun loadTestList() {
        // When called from loadUnfinishedEvent, the dialog is already open. The hide at the end of
        // this method is then the only hide on that path.
        UiDialogs.showLoading(true)
        // the first constructor parameter keeps its default value
        val body = StartKcpParam(entranceType = entranceType, eventId = id)
        // The request takes the parameter object rather than id directly; id travels as its
        // eventId.
        val result = AppServices.ApiProvider.api.getTestList(startKcpParam = body)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val data = result.responseBody.resultData
                    emit(QuestionnaireInfoState.StartWriting(data, false))
                }
            }

            else -> {}
        }
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) {
                    val exception = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(exception)
                }
                if (!result.responseBody.isSuccess()) {
                    ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.ServerError<*> -> {
                val msg = if (result.response.errorBody() != null) {
                    try {
                        val errorResponse = networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorResponse.getMessage("未知异常") // 使用默认错误信息填充
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as? IResult<*>)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(msg ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                val msg = result.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(msg)
            }
        }
        // Runs after every outcome of the request, whichever caller started it.
        UiDialogs.showLoading(false)
    }


    /**
     * 获取未完成的评估
     */
    private suspend fun loadUnfinishedEvent() {
        // Opened here but never closed in this method. Every branch below ends in loadTestList or
        // continueTest, and both of those hide the dialog.
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.api.getUnfinishedEvent()
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // Element types are only checked when eventId is read below.
                    val list = result.responseBody.resultData
                    // A null or empty list leaves nothing to resume, so a fresh test list is
                    // requested.
                    if (list.isNullOrEmpty()) {
                        loadTestList()
                    } else {
                        var isExistence = false
                        // The loop does not stop at the first match. Each entry whose eventId
                        // equals id starts its own continueTest call and so its own StartWriting
                        // emission. A null entry id is passed on as an empty string.
                        list.forEach {
                            if (it.eventId == id) {
                                isExistence = true
                                continueTest(it.id ?: "")
                            }
                        }
                        // A new test list is loaded only when no entry matched. For example,
                        // entries with eventIds A and B and id C end up here.
                        if (!isExistence) {
                            loadTestList()
                        }
                    }
                }


            }

            else -> {}
        }
        // Unlike the other routines, failures here show no toast. A failed business response, a
        // server error and an exception all fall back to loadTestList, so Load still ends with an
        // attempt to start writing.
        when (result) {
            is NetworkResult.Success -> {
                if (!result.responseBody.isSuccess()) {
                    val exception = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(exception)
                }
                if (!result.responseBody.isSuccess()) {
                    val exception = result.responseBody.getMessage("未知异常")
                    loadTestList()
                }
            }

            is NetworkResult.Failure.ServerError<*> -> {
                val msg = if (result.response.errorBody() != null) {
                    try {
                        val errorResponse = networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorResponse.getMessage("未知异常") // 使用默认错误信息填充
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    (result.response.body() as? IResult<*>)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                // The message is resolved the same way as elsewhere, but only the loadTestList
                // call below shapes what the user sees.
                loadTestList()
            }

            is NetworkResult.Failure.Exception -> {
                val msg = result.exception.convertErrorMessage("未知异常")
                // An exception from getUnfinishedEvent also leads to a fresh test list instead of
                // an error state.
                loadTestList()
            }
        }
    }


}
