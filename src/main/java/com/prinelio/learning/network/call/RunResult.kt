package com.prinelio.learning.network.call

import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.network.conver.convertErrorMessage

/** The handlers a runResult block sets: the body's data on success, the message on failure. */
class ResultHandlers<T> {
    var success: (T?) -> Unit = {}
    var failure: (String) -> Unit = {}

    fun onSuccess(action: (T?) -> Unit) {
        success = action
    }

    fun onFailure(action: (String) -> Unit) {
        failure = action
    }
}

/**
 * Calls onSuccess when both the call and the body succeed; otherwise onFailure with the body's
 * message or, when no body came, the error text for the failure.
 */
fun <T, R : IResult<T>> NetworkResult<R>.runResult(block: ResultHandlers<T>.() -> Unit) {
    val handlers = ResultHandlers<T>().apply(block)
    when (this) {
        is NetworkResult.Success -> if (responseBody.isSuccess()) handlers.success(responseBody.resultData)
        else handlers.failure(responseBody.getMessage())
        is NetworkResult.Failure -> handlers.failure(exception.convertErrorMessage())
    }
}
