/*
 * Loads one self-test for the course and test ids given at construction, in answer to the Load
 * event, and shows a loading indicator around the request. A success becomes a Loaded state
 * carrying the response body's data, while a server error or an exception becomes Empty.
 */
package com.prinelio.learning.ui.teacher.classManagement.selfTest

import app.time.UiDialogs
import com.prinelio.learning.network.call.NetworkResult
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule

class SelfTestVM(private val courseId: String, private val testId: String): BaseViewModel<SelfTestViewState, SelfTestEvent>() {
    override suspend fun handleIntent(event: SelfTestEvent){
        when(event){
            is SelfTestEvent.Load -> {
                loadTest()
            }
        }
    }

    private suspend fun loadTest() {
        UiDialogs.showLoading(true)
        val response = NetworkModule.Holder.api.fetchDoTesting(courseId,testId)
        if (response is NetworkResult.Success) {
            setState(SelfTestViewState.Loaded(response.responseBody.data))
        }
        if (response is NetworkResult.Failure.ServerError){
            setState(SelfTestViewState.Empty)
        }
        if (response is NetworkResult.Failure.Exception){
            setState(SelfTestViewState.Empty)
        }
        UiDialogs.showLoading(false)
    }
}
