/*
 * Turns screen events into calls to the mix-teaching API and publishes the outcomes as
 * ClassroomResult states. handleIntent sends each event either to the loader or to the join
 * routine. Both routines handle three cases separately: a successful response whose body reports
 * failure, a server error, and an exception. In each case they extract a readable message, with
 * "未知异常" as the fallback. Loading reports the failures it recognizes as Error states, while
 * joining shows them only as toasts and publishes JoinClass only on success.
 */
package com.prinelio.learning.ui.classInfo

import androidx.compose.runtime.internal.StabilityInferred
import app.data.AppServices.ApiProvider
import app.common.GsonProvider.networkGson
import app.course.state2.ClassroomResult
import app.course.state2.ClassroomResult.Error as ClassroomError
import app.course.state2.ClassroomResult.ClassroomInfo
import app.course.state2.ClassroomResult.JoinClass as ClassroomJoinClass
import app.course.state2.OfflineCourseEvent
import app.course.state2.OfflineCourseEvent.JoinClass as OfflineJoinClass
import app.course.state2.OfflineCourseEvent.LoadInfo as OfflineLoadInfo
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import toast.ToastUtils

@StabilityInferred(parameters = 0)
class ClassroomInfoVM : BaseViewModel<ClassroomResult, OfflineCourseEvent>() {

    // 防止重复发起加入课堂请求
    private var joinInProgress = false

    private suspend fun joinClass(joinClass: OfflineJoinClass) {
        if (joinInProgress) return
        joinInProgress = true
        val result = ApiProvider.mixTeachingApi.joinClass(joinClass.offlineCourseCode)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            // A null resultData becomes an empty id, so the activity still receives a JoinClass
            // state.
            setState(ClassroomJoinClass(result.responseBody.resultData ?: ""))
        }
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            ToastUtils.showToast(result.responseBody.getMessage("未知异常"))
        } else if (result is NetworkResult.Failure.ServerError) {
            // The message comes from the error body parsed as MixResult, then from the response
            // body, then from the exception. If the error body cannot be parsed, the default
            // message is used.
            val message = if (result.response.errorBody() != null) {
                runCatching {
                    networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        .getMessage("未知异常")
                }.getOrElse { "未知异常" }
            } else if (result.response.body() != null) {
                (result.response.body() as IResult<*>?)?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            ToastUtils.showToast(message ?: "未知异常")
        } else if (result is NetworkResult.Failure.Exception) {
            ToastUtils.showToast(result.exception.convertErrorMessage("未知异常"))
        }
        // Cleared once the outcome has been reported, so the next tap can send a new request.
        joinInProgress = false
    }

    /**
     * Unlike joinClass, this has no in-progress guard, so every refresh sends its own request.
     */
    private suspend fun loadClassroomInfo(loadInfo: OfflineLoadInfo) {
        val result = ApiProvider.mixTeachingApi.getClassroomInfo(loadInfo.offlineCourseCode)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            setState(ClassroomInfo(result.responseBody.resultData))
        }
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            setState(ClassroomError(result.responseBody.getMessage("未知异常")))
        } else if (result is NetworkResult.Failure.ServerError) {
            val message = if (result.response.errorBody() != null) {
                runCatching {
                    networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        .getMessage("未知异常")
                }.getOrElse { "未知异常" }
            } else if (result.response.body() != null) {
                (result.response.body() as IResult<*>?)?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            // A null message from the response body falls back to the default, so the Error state
            // always carries text.
            setState(ClassroomError(message ?: "未知异常"))
        } else if (result is NetworkResult.Failure.Exception) {
            setState(ClassroomError(result.exception.convertErrorMessage("未知异常")))
        }
    }

    /**
     * Events are handled inside a suspend call; each branch waits for its network request to
     * finish.
     */
    override suspend fun handleIntent(intent: OfflineCourseEvent) {
        when (intent) {
            is OfflineLoadInfo -> loadClassroomInfo(intent)
            is OfflineJoinClass -> joinClass(intent)
        }
    }

}
