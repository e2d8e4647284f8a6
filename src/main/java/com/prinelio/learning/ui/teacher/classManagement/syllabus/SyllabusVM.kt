/*
 * Turns syllabus screen events into network calls and publishes each outcome as a SyllabusState
 * through setState. handleIntent routes each of the four event kinds to its own suspend loader.
 * Each loader awaits one api call, then either sets a state or shows an error through
 * AppLogger.showError. Every loader except loadSyllabus shows the loading dialog before its call,
 * and all four hide it once the result is handled. Error text falls back to the same fixed string
 * whenever no message can be derived.
 */
package com.prinelio.learning.ui.teacher.classManagement.syllabus

import app.time.UiDialogs
import app.common.GsonProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.teacher.request.CourseCatalogueParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import logging.AppLogger
import network.NetworkModule

class SyllabusVM : BaseViewModel<SyllabusState, SyllabusEvent>() {

    /**
     * The syllabus and catalogue loaders get only the courseId. The detail loaders get the whole
     * event because they also need its homework.
     */
    override suspend fun handleIntent(event: SyllabusEvent) {
        when (event) {
            is SyllabusEvent.LoadSyllabusIntent -> loadSyllabus(event.courseId)
            is SyllabusEvent.LoadCatalogueIntent -> loadCatalogue(event.courseId)
            is SyllabusEvent.HomeworkDetailIntent -> loadHomeworkDetail(event)
            is SyllabusEvent.QuestionnaireDetailIntent -> loadQuestionnaire(event)
        }
    }

    private suspend fun loadQuestionnaire(it: SyllabusEvent.QuestionnaireDetailIntent) {
        UiDialogs.showLoading(true)
        // A null homeworkId is sent as an empty string, so the request is still made.
        when (val result = NetworkModule.Holder.api.getQuestionnaireDetail(it.courseId, it.homework.homeworkId ?: "")) {
            is NetworkResult.Success -> {
                val model = result.responseBody
                // The response body becomes the state with no isSuccess check, unlike the homework
                // and catalogue loaders.
                setState(SyllabusState.QtnState(model))
            }

            is NetworkResult.Failure -> AppLogger.showError(result.exception.convertErrorMessage("未知异常"))
        }
        UiDialogs.showLoading(false)
    }

    private suspend fun loadHomeworkDetail(it: SyllabusEvent.HomeworkDetailIntent) {
        UiDialogs.showLoading(true)
        when (val result =
            NetworkModule.Holder.api.homeworkDetail(it.courseId, it.homework.homeworkId ?: "")) {
            is NetworkResult.Success -> {
              // If the body is null on a transport success, no state is set and no error is shown.
              result.response.body()?.let { model->
                    if (model.isSuccess()) {
                        setState(SyllabusState.HomeworkDetailLoaded(model, it.homework))
                    } else {
                        val code = model.code
                        // Only business code E0001 produces an error state. Any other failing code
                        // leaves the state unchanged and shows nothing.
                        if (code == "E0001") {
                            // The error state carries homework.id, not the homeworkId used in the
                            // request, and defaults to an empty string.
                            setState(SyllabusState.HomeworkDetailError(model, it.homework.id ?: ""))
                        }
                    }

                }
            }

            is NetworkResult.Failure -> AppLogger.showError(result.exception.convertErrorMessage("未知异常"))
        }
        UiDialogs.showLoading(false)

    }

    private suspend fun loadSyllabus(courseId: String) {
        when (val result = NetworkModule.Holder.api.getSyllabus(courseId)) {
            is NetworkResult.Success -> {
                // Success publishes only the body's data field, without checking its business
                // status.
                setState(
                    SyllabusState.LoadingState (
                        result.responseBody.data
                    )
                )
            }

            is NetworkResult.Failure -> AppLogger.showError(result.exception.convertErrorMessage("未知异常"))
        }
        UiDialogs.showLoading(false)
    }

    private suspend fun loadCatalogue(courseId: String) {
        UiDialogs.showLoading(true)
        val result = NetworkModule.Holder.api.getCourseCatalogue(CourseCatalogueParam(courseId))
        // The two checks split a transport success into two cases. Business success sets
        // CatalogueLoaded from resultData, and business failure shows the body's message.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            setState(SyllabusState.CatalogueLoaded(result.responseBody.resultData))
        }
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
            AppLogger.showError(result.responseBody.getMessage("未知异常"))
        } else if (result is NetworkResult.Failure.ServerError) {
            // For a ServerError the message comes from the first source present: the error body
            // parsed as MixResult, then the normal body, then the exception.
            val message = if (result.response.errorBody() != null) {
                // the error body is expected to carry a MixResult with the server's message
                try {
                    // A malformed error body throws inside fromJson, and the catch replaces it
                    // with the fallback text.
                    GsonProvider.gson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        .getMessage("未知异常")
                } catch (e: Throwable) {
                    "未知异常"
                }
            } else if (result.response.body() != null) {
                result.response.body()?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            // The normal-body branch can yield null, which the elvis operator turns into the
            // fallback text.
            AppLogger.showError(message ?: "未知异常")
        } else if (result is NetworkResult.Failure.Exception) {
            AppLogger.showError(result.exception.convertErrorMessage("未知异常"))
        }
        // This line runs on every path, so the dialog is hidden after success and after each kind
        // of failure.
        UiDialogs.showLoading(false)
    }
}
