/*
 * Drives the teacher's class management screen: handleIntent maps each ClassManageIntent to a
 * suspend routine that calls NetworkModule's api and pushes successful results to the view as
 * ClassManageState values through setState. Every routine passes its NetworkResult to
 * failureMessageOf, which turns a business failure, a server error or an exception into one
 * message that is then shown as a toast or logged. Edits to a class's name or time reload its info
 * afterwards, through the first or the V2 info call as the intent's useV2 flag picks. Entering a
 * class starts a presence loop that repeats every minute until certain server status codes arrive
 * or the view model is cleared.
 */
package com.prinelio.learning.ui.teacher.classManagement

import app.time.UiDialogs
import app.common.GsonProvider
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.teacher.UpdateClassNameParam
import com.prinelio.learning.model.teacher.request.ClassInfoParam
import com.prinelio.learning.model.teacher.request.TeachingClassParam
import com.prinelio.learning.model.teacher.request.UpdateClassTimeParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import kotlinx.coroutines.delay
import logging.AppLogger
import network.NetworkModule
import toast.ToastUtils

/**
 * Fallback text used whenever a response or exception yields no message of its own, including when
 * an error body cannot be parsed.
 */
private const val UNKNOWN_ERROR = "未知异常"

class ClassManagementVM : BaseViewModel<ClassManageState, ClassManageIntent>() {
    /**
     * Written by onCleared and by the status check in keepClassAlive; the loop reads it only after
     * each request has finished.
     */
    private var stopPolling = false

    // Reports presence in the class once a minute until stopped.
    private suspend fun keepClassAlive(classId: String) {
        while (true) {
            val result = NetworkModule.Holder.api.stayClass(TeachingClassParam(classId))
            if (result is NetworkResult.Success) result.responseBody.isSuccess()
            failureMessageOf(result)
            if (result is NetworkResult.Failure.ServerError || result is NetworkResult.Failure.Exception) {
                // Only a server error carries the status codes that end polling.
                if (result is NetworkResult.Failure.ServerError) {
                    // This assigns rather than ORs, so any other server error writes false.
                    stopPolling = result.code == 406 || result.code == 401 || result.code == 405
                }
            }
            // After a 401 the loop ends here without waiting; after a 500 the flag holds false, so
            // the loop waits a minute and reports again.
            if (stopPolling) break
            delay(60_000L)
        }
    }
    private suspend fun updateClassName(intent: ClassManageIntent.UpdateClassNameIntent) {
        // The dialog stays up across the optional reload, which finishes before the dialog is
        // closed at the end; on the first info path loadCourseItemCount may already have closed
        // it.
        UiDialogs.showLoading(true)
        val result = NetworkModule.Holder.api.updateClassName(UpdateClassNameParam(intent.classId, intent.className))
        when {
            result is NetworkResult.Success && result.responseBody.isSuccess() -> {
                if (intent.useV2) {
                    loadClassInfoV2(intent.classId)
                } else {
                    loadClassInfo(ClassManageIntent.LoadClassInfoIntent(intent.classId))
                }
            }

            else -> {
                failureMessageOf(result)?.let { ToastUtils.show(it) }
            }
        }
        UiDialogs.showLoading(false)
    }
    private suspend fun updateClassTime(intent: ClassManageIntent.UpdateClassTimeIntent) {
        UiDialogs.showLoading(true)
        // The API takes a list of time updates; this sends a single entry built from the intent's
        // start time, week day and end time.
        val result = NetworkModule.Holder.api.updateClassTime(
            listOf(
                UpdateClassTimeParam(
                    classId = intent.classId,
                    lessonTime = intent.startTime,
                    weekDay = intent.weekDay,
                    endTime = intent.endTime
                )
            )
        )
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            if (intent.useV2) {
                loadClassInfoV2(intent.classId)
            } else {
                loadClassInfo(ClassManageIntent.LoadClassInfoIntent(intent.classId))
            }
        }
        // On full success failureMessageOf returns null, so a toast appears only after a failed
        // call.
        failureMessageOf(result)?.let { ToastUtils.show(it) }
        UiDialogs.showLoading(false)
    }

    override fun onCleared() {
        // Lets keepClassAlive leave its loop the next time it checks the flag after a request.
        stopPolling = true
        super.onCleared()
    }

    private suspend fun loadCourseStatistics(classId: String) {
        val result = NetworkModule.Holder.api.courseStatistics(
            ClassInfoParam(
                teachingClassId = classId
            )
        )
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val data = result.responseBody.resultData
            setState(ClassManageState.CourseStatisticsState(data))
        }
        // Statistics failures are only logged, never shown to the user.
        failureMessageOf(result)?.let { AppLogger.log("classManage", it) }
    }

    private suspend fun enterClass(intent: ClassManageIntent.EnterClassIntent) {
        val result = NetworkModule.Holder.api.enterClass(TeachingClassParam(intent.classId))
        if (result is NetworkResult.Success) result.responseBody.isSuccess()
        failureMessageOf(result)?.let { ToastUtils.show(it) }
        // Does not return until the polling loop stops, so whoever awaits enterClass stays
        // suspended for as long as presence is being reported.
        keepClassAlive(intent.classId)
    }
    private suspend fun loadClassInfo(intent: ClassManageIntent.LoadClassInfoIntent) {
        // Nothing at the end of this routine closes the dialog: on success loadCourseItemCount
        // closes it, and on failure the message block does.
        UiDialogs.showLoading(true)
        val result = NetworkModule.Holder.api.getClassInfo(intent.classId)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val data = result.responseBody.resultData
            setState(ClassManageState.ClassInfoState(data))
            // A missing info object or code sends an empty course code to the count request.
            loadCourseItemCount(data?.code.orEmpty())
        }
        failureMessageOf(result)?.let {
            ToastUtils.show(it)
            UiDialogs.showLoading(false)
            setState(ClassManageState.ErrorState)
        }
    }

    private suspend fun loadClassInfoV2(classId: String) {
        UiDialogs.showLoading(true)
        val result = NetworkModule.Holder.api.getClassInfoV2(
            ClassInfoParam(
                classId
            )
        )
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val data = result.responseBody.resultData
            setState(ClassManageState.ClassInfoState(data))
        }
        failureMessageOf(result)?.let {
            AppLogger.log("classManage", it)
            ToastUtils.show(it)
            setState(ClassManageState.ErrorState)
        }
        UiDialogs.showLoading(false)
    }

    private suspend fun loadCourseItemCount(courseCode: String) {
        when (val result = NetworkModule.Holder.api.getCourseItemCount(courseCode)) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    setState(ClassManageState.CourseItemCountState(result.responseBody.resultData))
                }
            }
            else -> Unit
        }
        // Closes the dialog opened by loadClassInfo whether or not the count request succeeded.
        UiDialogs.showLoading(false)
    }

    private suspend fun loadLearningClassId(classId: String) {
        when (val result = NetworkModule.Holder.api.getLearningClassIdById(classId)) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // A null id from the server is stored as an empty string.
                    setState(ClassManageState.LearningClassIdState(classId = result.responseBody.resultData.orEmpty()))
                }
            }
            else -> Unit
        }
    }

    override suspend fun handleIntent(intent: ClassManageIntent) {
        // The calls in each branch run one after another, so for V2 the statistics and learning
        // class id requests start only after the info request has returned.
        when (intent) {
            is ClassManageIntent.LoadClassInfoIntent -> {
                loadClassInfo(intent)
                loadLearningClassId(intent.classId)
            }
            is ClassManageIntent.LoadClassInfoV2Intent -> {
                loadClassInfoV2(intent.classId)
                loadCourseStatistics(intent.classId)
                loadLearningClassId(intent.classId)
            }
            is ClassManageIntent.LoadLearningClassIdIntent -> {
                loadLearningClassId(intent.classId)
            }
            is ClassManageIntent.UpdateClassNameIntent -> {
                updateClassName(intent)
            }
            is ClassManageIntent.UpdateClassTimeIntent -> {
                updateClassTime(intent)
            }
            is ClassManageIntent.EnterClassIntent -> {
                enterClass(intent)
            }
            else -> Unit
        }
    }

    // Error text of an unsuccessful or failed result; null when there is nothing to report.
    private fun <T : IResult<*>> failureMessageOf(result: NetworkResult<T>): String? = when {
        // The HTTP call worked but the body reports a business failure, so the body's own message
        // is used, with the fallback when it has none.
        result is NetworkResult.Success && !result.responseBody.isSuccess() -> {
            NetworkResult.Failure.Exception<T>(result.responseBody.getBusinessException())
            result.responseBody.getMessage(UNKNOWN_ERROR)
        }
        result is NetworkResult.Failure.ServerError -> {
            val response = result.response
            val message = when {
                // The error body is preferred over the body; it is read as JSON into a MixResult,
                // and a read or parse failure is caught by runCatching and becomes the fallback
                // text.
                response.errorBody() != null -> runCatching {
                    val errorResult: IResult<*> = GsonProvider.gson.fromJson(response.errorBody()?.string(), MixResult::class.java)
                    errorResult.getMessage(UNKNOWN_ERROR)
                }.getOrDefault(UNKNOWN_ERROR)
                response.body() != null -> response.body()?.getMessage(UNKNOWN_ERROR)
                else -> result.exception.convertErrorMessage(UNKNOWN_ERROR)
            }
            // Guarantees that a server error always produces a message, even when neither body nor
            // exception supplies one.
            message ?: UNKNOWN_ERROR
        }
        // Transport and conversion exceptions get their text from the shared converter, with the
        // same fallback.
        result is NetworkResult.Failure.Exception -> result.exception.convertErrorMessage(UNKNOWN_ERROR)
        else -> null
    }
}
