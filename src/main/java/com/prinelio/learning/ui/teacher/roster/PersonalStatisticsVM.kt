/*
 * Loads one student's statistics for a class and turns the outcome into either a Loaded view state
 * or a toast. handleIntent sends the single event kind to loadStatistics. That method shows the
 * loading dialog, makes one request with the classId and userId fixed at construction, and hides
 * the dialog at the end. The result is read twice: the first pass emits state only for a fully
 * successful response, and the second picks and toasts an error text for business failures,
 * exceptions and server errors.
 */
package com.prinelio.learning.ui.teacher.roster

import app.calravex.ApiException as BusinessException
import app.time.UiDialogs
import app.common.GsonProvider
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule
import toast.ToastUtils

/**
 * 个人数据统计页面 ViewModel（无工厂）
 */
class PersonalStatisticsVM(
    private val classId: String,
    private val userId: String
) : BaseViewModel<PersonalStatisticsViewState,
        PersonalStatisticsEvent>() {

    private suspend fun loadStatistics(action: PersonalStatisticsEvent.EventKind) {
        UiDialogs.showLoading(true)
        val result = NetworkModule.Holder.api
            .getPersonalStatistics(classId, userId)

        // Only a transport success whose body also reports success reaches the view. Every other
        // outcome leaves the current view state as it is.
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val data = result.responseBody.resultData
                    sendViewState(PersonalStatisticsViewState.Loaded(data))
                }
            }

            else -> {}
        }

        // msg starts as the default text, so a branch that finds no better text still toasts
        // something. A full success matches no branch below and shows no toast.
        var msg = "未知异常"
        when (result) {
            is NetworkResult.Success -> {
                // A transport success can still carry a business failure. Its own message is
                // shown, or the default text if it has none.
                if (!result.responseBody.isSuccess()) {
                    val ex: BusinessException = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(ex)
                    msg = result.responseBody.getMessage("未知异常")
                    ToastUtils.show(msg)
                }
            }

            is NetworkResult.Failure.Exception -> {
                // A thrown request error is turned into readable text, with the default text as
                // the fallback.
                msg = result.exception.convertErrorMessage("未知异常")
                ToastUtils.show(msg)
            }

            is NetworkResult.Failure.ServerError<*> -> {
                val serverError = result
                var serverMsg: String? = null

                // Checked in order: errorBody(), then body(), then the exception. When errorBody()
                // is present, its text is parsed as MixResult, and any failure while parsing falls
                // back to the default text.
                if (serverError.response.errorBody() != null) {
                    try {
                        val errorBody = serverError.response.errorBody()
                        val errorResult: IResult<*> = GsonProvider.gson
                            .fromJson(
                                errorBody?.string(),
                                MixResult::class.java
                            )
                        serverMsg = errorResult.getMessage("未知异常")
                    } catch (ex: Throwable) {
                        serverMsg = "未知异常"
                    }
                } else if (serverError.response.body() != null) {
                    val body = serverError.response.body() as IResult<*>?
                    if (body != null) {
                        serverMsg = body.getMessage("未知异常")
                    }
                } else {
                    // Neither body is present, so the text comes from the exception attached to
                    // the server error.
                    serverMsg = serverError.exception.convertErrorMessage("未知异常")
                }
                // serverMsg stays null only when body() casts to null. The toast then shows the
                // default text.
                if (serverMsg != null) {
                    msg = serverMsg
                }
                // Every server-error path toasts exactly once, whichever source supplied the text.
                ToastUtils.show(msg)
            }
        }
        // The dialog is hidden only after both passes, so it stays up while any error toast
        // appears.
        UiDialogs.showLoading(false)
    }


    override suspend fun handleIntent(event: PersonalStatisticsEvent) {
        when (event) {
            is PersonalStatisticsEvent.EventKind -> loadStatistics(event)
        }
    }
}
