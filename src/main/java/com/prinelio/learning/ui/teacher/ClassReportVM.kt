/*
 * Loads one course instance for the teacher class report and turns the network result into view
 * state. handleIntent sends each Load action to load, which calls the course-instance API once and
 * inspects the NetworkResult. A successful business response becomes Loaded with its resultData.
 * Business failures, server errors and exceptions are logged and set the state to Loading.
 */
package com.prinelio.learning.ui.teacher

import app.common.GsonProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import logging.AppLogger
import network.NetworkModule

class ClassReportVM : BaseViewModel<ClassReportState, ClassReportAction>() {
    override suspend fun handleIntent(action: ClassReportAction) {
        when(action){
            is ClassReportAction.Load -> load(action)
        }
    }

    /**
     * Runs in the caller's coroutine. A Success whose body reports isSuccess is handled by the
     * first block and matches none of the later branches, so at most one state update happens per
     * response.
     */
    private suspend fun load(action:ClassReportAction.Load){
        val response = NetworkModule.Holder.api.getCourseInstance(action.courseInstanceId, action.courseType)
        if (response is NetworkResult.Success) {
            if (response.responseBody.isSuccess()) {
                updateState(ClassReportState.Loaded(response.responseBody.resultData))
            }
        }
        // Checks Success again so that a business failure, which the first block skipped, is
        // handled here.
        if (response is NetworkResult.Success && !response.responseBody.isSuccess()) {
            // 业务失败：包装成异常后记录日志
            val failure = NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
            response.responseBody.getMessage("未知异常")
            AppLogger.log(failure.toString())
            updateState(ClassReportState.Loading)
        } else if (response is NetworkResult.Failure.ServerError) {
            // The message comes from the error body parsed as MixResult, then the body,
            // then the exception. runCatching keeps malformed JSON from throwing out of load.
            if (response.response.errorBody() != null) {
                runCatching {
                    val errorResult = GsonProvider.gson.fromJson(
                        response.response.errorBody()?.string(),
                        MixResult::class.java
                    )
                    errorResult.getMessage("未知异常")
                }
            } else if (response.response.body() != null) {
                response.response.body()?.getMessage("未知异常")
            } else {
                response.exception.convertErrorMessage("未知异常")
            }
            AppLogger.log(response.toString())
            updateState(ClassReportState.Loading)
        } else if (response is NetworkResult.Failure.Exception) {
            response.exception.convertErrorMessage("未知异常")
            AppLogger.log(response.toString())
            updateState(ClassReportState.Loading)
        }
    }
}
