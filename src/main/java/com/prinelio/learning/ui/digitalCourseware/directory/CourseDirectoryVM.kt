/*
 * Loads the chapter list for the courseware id carried by a CourseDirectory intent and turns the
 * network outcome into one directory state. Only a transport success whose body also reports
 * success produces CourseDirectory with the chapter data. Every other outcome ends in NoDirectory:
 * a failing body, a thrown exception or a server error.
 */
package com.prinelio.learning.ui.digitalCourseware.directory

import app.data.AppServices.ApiProvider
import app.common.GsonProvider
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import course.directory.CourseDirectoryIntent
import course.directory.CourseDirectoryState

class CourseDirectoryVM : BaseViewModel<CourseDirectoryState, CourseDirectoryIntent>() {
    override suspend fun handleIntent(intent: CourseDirectoryIntent) {
        when (intent) {
            is CourseDirectoryIntent.CourseDirectory -> {
                loadChapters(intent)

            }
        }
    }

    /**
     * Makes one getChapterList call with the intent's coursewareId and sets exactly one state in
     * each branch of the result.
     */
    private suspend fun loadChapters(courseDirectory: CourseDirectoryIntent.CourseDirectory) {
        val result = ApiProvider.mixTeachingApi.getChapterList(
            courseDirectory.coursewareId
        )

        when (result) {
            is NetworkResult.Success -> {
                // A successful HTTP call is not enough; the response body must also report success
                // before its resultData is shown.
                if (result.responseBody.isSuccess()) {
                    setState(
                        CourseDirectoryState.CourseDirectory(
                            result.responseBody.resultData
                        )
                    )
                } else {
                    val errorMessage = result.responseBody.getMessage("未知异常")
                    // A failure reported by the body is shown the same way as a transport failure,
                    // as an empty directory.
                    setState(CourseDirectoryState.NoDirectory)
                }
            }

            is NetworkResult.Failure.Exception -> {
                val error = result.exception
                val apiError = error.convertErrorMessage("未知异常")
                setState(CourseDirectoryState.NoDirectory)
            }

            is NetworkResult.Failure.ServerError<*> -> {
                var errorMessage = "未知异常"
                // The branches are tried in order: the error body first, then the normal body, and
                // the exception only when neither is present.
                when {
                    result.response.errorBody() != null -> {
                        try {
                            // This local result shadows the outer NetworkResult only after its
                            // declaration, so the fromJson arguments still read the outer
                            // response. A parse failure is caught and leaves the fallback message
                            // in place.
                            val result = GsonProvider.gson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            )
                            errorMessage = result.getMessage(errorMessage)
                        } catch (e: Throwable) {

                        }
                    }

                    result.response.body() != null -> {
                        // The body is cast to a nullable IResult, so a null cast result keeps the
                        // current fallback message.
                        val result = result.response.body() as IResult<*>?
                        errorMessage = result?.getMessage(errorMessage) ?: errorMessage
                    }

                    else -> {
                        val error = result.exception.convertErrorMessage(errorMessage)
                    }
                }
                // Whichever branch built the message, a server error always ends in NoDirectory.
                setState(CourseDirectoryState.NoDirectory)
            }

        }
    }
}
