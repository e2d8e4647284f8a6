/*
 * Loads the student list for one class through the network API and turns the outcome into UI
 * state: a list state when the call and its body both succeed, an error state with a message
 * otherwise. handleIntent forwards the ClassContext to loadStudents. That method makes one
 * request, caches the records in students, and picks the error text from the body's msg, the error
 * body parsed as JSON, or the exception.
 */
package com.prinelio.learning.ui.teacher.bbs

import app.common.GsonProvider
import com.prinelio.learning.model.mixteaching.ListModel
import com.prinelio.learning.model.teacher.AtStudentModel
import com.prinelio.learning.model.teacher.BaseRespModel
import com.prinelio.learning.model.teacher.StudentParam
import com.prinelio.learning.model.teacher.base.IResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.prinelio.learning.network.call.NetworkResult
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule


class AtStudentViewModel(): BaseViewModel<AtStudentUiState, ClassContext>() {
    /**
     * Holds the records from the last successful load, as an empty list when the body had no data;
     * it stays null until a load succeeds.
     */
    var students: List<AtStudentModel>? = null

    override suspend fun handleIntent(data: ClassContext){
        loadStudents(data)
    }


    private suspend fun loadStudents(dataContext: ClassContext) {
        val result =  NetworkModule.Holder.api.getStudentList(StudentParam(), dataContext.classId)
        // This default is kept whenever no better text is found in the response.
        var message = "未知错误"
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val records = (result.responseBody as BaseRespModel<ListModel<AtStudentModel>?>).data
                    this.students = records?.records?: listOf()
                    setState(AtStudentUiState.ListState(records?.records?: listOf()))
                }
            }
            else -> {}
        }
        // A call that got a response whose body reports failure ends here with that body's msg, or
        // the default message if msg is null.
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            NetworkResult.Failure.Exception<Any>((result.responseBody as IResult<*>).error())
            message =
                (result.responseBody as IResult<*>).msg?.let { it } ?: message
            setState(AtStudentUiState.ErrorState(message))
            return
        } else if (result is NetworkResult.Failure.ServerError) {
            // Message sources are tried in order: the error body parsed as BaseRespModel, then the
            // regular body's msg, then the exception's converted text.
            if (result.response.errorBody() != null) {
                // An unreadable error body falls back to a generic message
                try {
                    val string = result.response.errorBody()?.string()
                    val errorMsg = GsonProvider.gson.fromJson(string, BaseRespModel::class.java)
                    errorMsg.msg?.let { message = it }
                } catch (e: Throwable) {
                    message = "未知异常"
                }
            } else if (result.response.body() != null) {
                (result.response.body() as IResult<*>?)?.msg?.let { message = it }
            } else {
                message = result.exception.convertErrorMessage("未知错误")
            }
            setState(AtStudentUiState.ErrorState(message))
        } else if (result is NetworkResult.Failure.Exception) {
                // Other exceptions are converted, with the default message as fallback.
                message = result.exception.convertErrorMessage(message)
                setState(AtStudentUiState.ErrorState(message))
        }
    }

}
