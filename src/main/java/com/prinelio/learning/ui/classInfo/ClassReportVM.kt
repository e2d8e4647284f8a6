/*
 * Turns a LoadReport intent into a single network call to the mix-teaching API and maps the result
 * to ClassReportState. handleIntent sends the intent to loadCourseInstance, which checks the
 * result in two passes. The first pass emits Success only when the call succeeded and the response
 * body reports success. The second pass emits Error for a business failure, a server error or an
 * exception. In these branches the Error state is set without a message.
 */
package com.prinelio.learning.ui.classInfo

import androidx.compose.runtime.internal.StabilityInferred
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider.networkGson
import app.data.AppServices.ApiProvider
import state.ClassReportIntent
import state.ClassReportState

@Suppress("KotlinConstantConditions")
@StabilityInferred(parameters = 0)
class ClassReportVM : BaseViewModel<ClassReportState, ClassReportIntent>() {
    /**
     * Only the intent's id and type reach the API; the call suspends until a NetworkResult is
     * returned.
     */
    suspend fun loadCourseInstance(intent: ClassReportIntent.LoadReport) {
        val result =
            ApiProvider.mixTeachingApi.getCourseInstance(intent.courseInstanceId,
                intent.courseType)
        when (result) {
            is NetworkResult.Success -> {
                // A transport success counts only when the body's own isSuccess check passes;
                // otherwise the second when handles it.
                if (result.responseBody.isSuccess()) {
                    // The Activity treats a null report as empty.
                    setState(ClassReportState.Success(result.responseBody.resultData))
                }
            }
            else -> {}
        }
        when {
            // This branch catches a response that arrived over HTTP but was rejected by business
            // logic.
            result is NetworkResult.Success && !result.responseBody.isSuccess() -> {
                val errorException =
                    NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
                result.responseBody.getMessage("未知异常")
                setState(ClassReportState.Error)
            }

            result is NetworkResult.Failure.ServerError -> {
                // A message is looked for first in the error body, then in a parsed body, and only
                // then in the attached exception.
                if (result.response.errorBody() != null) {
                    // read the message from the error body; parse failures are ignored
                    runCatching {
                        val error =
                            networkGson
                                .fromJson(result.response.errorBody()?.string(),
                                    MixResult::class.java)
                                .getMessage("未知异常")
                    }
                } else if (result.response.body() != null) {
                    // The body is cast to IResult as nullable, so a null body skips getMessage.
                    val errorData = result.response.body() as IResult<*>?
                    errorData?.getMessage("未知异常")
                } else {
                    val errorMsg =
                        result.exception.convertErrorMessage("未知异常")
                }
                setState(ClassReportState.Error)
            }

            // Transport-level exceptions end in the same Error state as server errors.
            result is NetworkResult.Failure.Exception -> {
                val errorMsg =
                    result.exception.convertErrorMessage("未知异常")
                setState(ClassReportState.Error)
            }
        }

    }

    /**
     * LoadReport is the only intent handled, and it is handed straight to loadCourseInstance.
     */
    override suspend fun handleIntent(intent: ClassReportIntent) {
        when (intent) {
            is ClassReportIntent.LoadReport -> {
                loadCourseInstance(intent)
            }

        }

    }


}
