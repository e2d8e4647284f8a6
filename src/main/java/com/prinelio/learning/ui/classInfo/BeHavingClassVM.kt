/*
 * Turns each incoming BeHavingClassEvent into a BeHavingClassState update through BaseViewModel,
 * with handleIntent routing each event to one of two loaders. The course loader wraps the whole
 * call in runCatching, so any thrown error leads to Error. The live loader needs a logged-in user
 * ID. It then sorts the NetworkResult into four cases and logs each failure before setting Error.
 */
package com.prinelio.learning.ui.classInfo

import app.common.GsonProvider
import app.course.state2.BeHavingClassEvent
import app.course.state2.BeHavingClassState
import app.data.AppServices
import app.calravex.UserSession
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import logging.Logger

/**
 * Loads the teaching course list and the live-session list. Each success is published as its own
 * state, and every failure path ends in BeHavingClassState.Error.
 */
class BeHavingClassVM : BaseViewModel<BeHavingClassState, BeHavingClassEvent>() {
    /**
     * Each loader is awaited here, so its state is set before handleIntent returns.
     */
    override suspend fun handleIntent(intent: BeHavingClassEvent) {
        when (intent) {
            is BeHavingClassEvent.LoadClassList -> {
                loadClassList(intent)
            }

            is BeHavingClassEvent.LoadLivingList -> {
                loadLivingList()
            }
        }
    }

    suspend fun loadClassList(intent: BeHavingClassEvent.LoadClassList){
        val result = runCatching {
            // An exception from the API call or from getDataOrThrow is captured in the Result and
            // leads to Error below.
            AppServices.ApiProvider.mixTeachingApi.getTeachingCourse().getDataOrThrow()
        }
        if (result.isSuccess) {
            val courseRes = result.getOrNull()
            // A null payload still counts as success and is published as an empty offline list.
            setState(BeHavingClassState.Offline(courseRes?: mutableListOf()))
        }
        if (result.isFailure) {
            setState(BeHavingClassState.Error)
        }
    }

    suspend fun loadLivingList() {
        val userId = UserSession.getUserId()
        // Without a user ID no request is made and no state is set, so the previous state stays on
        // screen.
        if (userId == null) {
            Logger.ErrorReporter.d("直播报名，userId获取失败")
            return
        }
        val result = AppServices.ApiProvider.api.livingList(userId)
        when {
            (result is NetworkResult.Success) && (result.responseBody.isSuccess().and(true)) -> {
                setState(BeHavingClassState.Live(result.responseBody.resultData ?: emptyList()))
            }

            (result is NetworkResult.Success) && !result.responseBody.isSuccess() -> {
                val failure = NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                result.responseBody.getMessage("未知异常")
                Logger.ErrorReporter.e(failure.exception)
                setState(BeHavingClassState.Error)
            }

            (result is NetworkResult.Failure.ServerError) -> {
                // 依次从错误响应体、响应体或异常中取提示信息
                val message = if (result.response.errorBody() != null) {
                    // Reading or parsing the error body can throw, so it is guarded here.
                    try {
                        val errRes = GsonProvider.networkGson.fromJson(result.response.errorBody()?.string(),
                            MixResult::class.java)
                        errRes.getMessage("未知异常")
                    } catch (e: Throwable) {
                    }
                } else if (result.response.body() != null) {
                    val err = result.response.body() as IResult<*>?
                    err?.getMessage("未知异常")
                } else result.exception.convertErrorMessage("未知异常")
                // Whichever source the message came from, the exception itself is logged before
                // Error is set.
                Logger.ErrorReporter.e(result.exception)
                setState(BeHavingClassState.Error)
            }

            (result is NetworkResult.Failure.Exception) -> {
                result.exception.convertErrorMessage("未知异常")
                Logger.ErrorReporter.e(result.exception)
                setState(BeHavingClassState.Error)
            }
        }
    }
}
