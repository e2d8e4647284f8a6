/*
 * Fetches the result of one programming homework for the current user and turns it into view
 * state. The Factory fixes the course and homework ids. A Load intent runs loadResult, which adds
 * the session's user id, posts the three ids to the general API, and maps the outcome to state.
 * Success carries only the response's resultData. Every failure path sets the message-free Error
 * state and then shows the message as a toast, so the text reaches the user only through the
 * toast.
 */
package com.prinelio.learning.ui.learn.homework.programming

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.GsonProvider
import app.data.AppServices
import app.calravex.UserSession
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.ProgrammingResultParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import homework.programming.state.ProgrammingResultIntent
import homework.programming.state.ProgrammingResultState
import toast.ToastUtils

@StabilityInferred(parameters = 0)
class ProgrammingResultVM(val courseId: String, val homeworkId: String) :
    BaseViewModel<ProgrammingResultState, ProgrammingResultIntent>() {

    @StabilityInferred(parameters = 0)
    class Factory(private val courseId: String, private val homeworkId: String) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so the cast is only correct when this view model class is the
            // one requested.
            return ProgrammingResultVM(courseId, homeworkId) as T
        }
    }

    override suspend fun handleIntent(intent: ProgrammingResultIntent) {
        // Load is compared by equality, so only that exact intent starts a fetch; any other intent
        // is ignored.
        if (intent == ProgrammingResultIntent.Load) {
            loadResult()
        }
    }

    private suspend fun loadResult() {
        // The user id is read from the session on each load rather than stored, so a repeated Load
        // uses whoever is signed in at that moment.
        val userId = UserSession.getUserId()
        val api = AppServices.ApiProvider.api
        val programmingParam = ProgrammingResultParam(
            homeworkId = homeworkId,
            courseId = courseId, userId = userId
        )
        when (
            val result = api.programmingResult(
                programmingParam
            )
        ) {
            is NetworkResult.Success -> {
                // The response body's isSuccess flag decides between the two branches, even when
                // the HTTP call itself succeeded.
                if (result.responseBody.isSuccess()) {
                    result.responseBody.let {
                        // Only resultData goes into the state; the rest of the response wrapper is
                        // dropped.
                        setState(ProgrammingResultState.Success(it.resultData))
                    }
                } else {
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                    val errorMessage = result.responseBody.getMessage("未知异常")
                    // Error carries no text, so the screen cannot show the server message; the
                    // toast below is its only display.
                    setState(ProgrammingResultState.Error)
                    ToastUtils.show(errorMessage)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                val errorMessage = when (result.response.errorBody()) {
                    null -> {
                        result.response.body()?.getMessage("未知异常")
                            ?: result.exception.convertErrorMessage("未知异常")
                    }    // 用服务器body 或者根据异常返回内置错误信息

                    else -> {
                        // The raw error body is parsed as a MixResult. A failure in reading,
                        // parsing or the cast falls back to the built-in text.
                        try {
                            (GsonProvider.gson
                                .fromJson(
                                    result.response.errorBody()?.string(),
                                    MixResult::class.java
                                ) as IResult<*>).getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    }        // 解析服务器errorBody，失败时返回内置错误信息
                }
                setState(ProgrammingResultState.Error)
                ToastUtils.show(errorMessage)
            }

            is NetworkResult.Failure.Exception -> {
                // No server response exists here, so the message is derived only from the thrown
                // exception.
                val errorMessage = result.exception.convertErrorMessage("未知异常")
                setState(ProgrammingResultState.Error)
                ToastUtils.show(errorMessage)
            }
        }
    }
}
