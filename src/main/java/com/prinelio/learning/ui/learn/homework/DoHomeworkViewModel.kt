/*
 * Loads one homework for a course and submits its answers, driven by actions sent through the base
 * view model. The init block dispatches Idle, which handleAction routes to loadHomework. That
 * fetches the homework and renders either a DoHomeworkModel or an error into DoHomeworkViewState.
 * Confirm routes to commitHomework, which posts the answers. On success it broadcasts a refresh
 * event and navigates to the report screen; on failure it shows a toast.
 */
package com.prinelio.learning.ui.learn.homework

import app.common2.ActivityStack
import app.time.UiDialogs
import app.event.AppEvent
import app.data.AppServices

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.App
import com.prinelio.learning.model.base.TeachingResult
import com.prinelio.learning.model.teaching.DoHomeworkModel
import com.prinelio.learning.mvi.BaseViewModel
import com.prinelio.learning.ui.learn.teaching.TeachingActivity

import homework.ui.BaseState
import homework.ui.DoHomeworkViewState
import homework.ui.AnswerHomeworkAction

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import logging.Logger

import toast.ToastUtils

/**
 * courseId and homeworkId identify the homework in both requests and are supplied by
 * DoHomeworkViewModelFactory.
 */
class DoHomeworkViewModel(
    val courseId: String,
    val homeworkId: String
) :BaseViewModel<AnswerHomeworkAction, DoHomeworkViewState, BaseState>(){


    init {
        dispatch(AnswerHomeworkAction.Idle)
    }
    override fun createInitialState(): DoHomeworkViewState {
        return DoHomeworkViewState()

    }

    override suspend fun handleAction(action: AnswerHomeworkAction) {
        when(action){
            AnswerHomeworkAction.Idle -> {
                loadHomework()
            }
            is AnswerHomeworkAction.Confirm -> {
                commitHomework(action)
            }
        }
    }

    private suspend fun commitHomework(action: AnswerHomeworkAction.Confirm): Result<String> {
        // Runs in the caller's own coroutine context, so the request and dialog calls stay on
        // whatever dispatcher handleAction uses.
        return withContext(coroutineContext) {
            UiDialogs.showLoading(true,"正在提交作业")
            val result = runCatching {
                // A missing showTimestamp is sent as an empty string.
                val response =  AppServices.ApiProvider.teachingApi.
                commitHomework2(courseId,homeworkId,action.showTimestamp ?:"", action.questionJson)
                if (response.isSuccess()){
                    //上传成功
                    response.returnMessage ?: "作业提交成功"
                }else{
                    // The server message becomes the exception message so the failure toast can
                    // show it; a null message falls back to the default failure text.
                    throw Exception(response.returnMessage)
                }
            }
            if (result.isSuccess){
                //上传成功
                withContext(Dispatchers.Main) {
                    // This block runs on Main, where the activity intent and nav controller are
                    // touched; the refresh event is keyed by its class name and posted with zero
                    // delay.
                    UiDialogs.showLoading(false)
                    //将刷新包装成事件
                    val refreshEvent = AppEvent.LearnActivityRefresh(homeworkId)
                    //发送事件
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(AppEvent.LearnActivityRefresh::class.java.name, refreshEvent, 0L)
                    //延时
                    delay(500)
                    val currentActivity = ActivityStack.currentActivity
                    if (currentActivity != null) {
                        (currentActivity as TeachingActivity).intent.putExtra(
                            "homeworkId",
                            homeworkId
                        )
                        // Both extras are stored on the activity intent before navigating to the
                        // homeworkReport route; with no current activity this step is skipped.
                        currentActivity.intent.putExtra(
                            "isNeedRefresh",
                            true
                        )
                        App.navController?.navigate("homeworkReport")

                    }
                }
            }
            // A request error or a rejected response hides the dialog, logs the error and toasts
            // its message.
            result.exceptionOrNull()?.let {
                UiDialogs.showLoading(false)
                Logger.log(it)
                ToastUtils.show(it.message?:"作业提交失败")
            }
            // handleAction discards this Result, so callers see outcomes only through dialogs,
            // toasts and navigation.
            result

        }
    }

    private suspend fun loadHomework(): Result<TeachingResult<Any>> {
        val result = withContext(coroutineContext) {
            UiDialogs.showLoading(true)
            val loadResult = runCatching {
                val response: TeachingResult<Any> = AppServices.ApiProvider.teachingApi
                    .doHomework(courseId = courseId,homeworkId = homeworkId)
                // 失败但带有提示信息时也视为成功返回，由下方展示该提示
                if (response.isSuccess() || !response.returnMessage.isNullOrBlank()){
                    //加载成功
                     response
                }else{
                    //加载失败
                    throw Exception()
                }
            }
            // Network errors and failed responses without a message land here and render the
            // generic load error.
            loadResult.exceptionOrNull()?.let {
                Logger.e(it)
                renderState(state.value.copy(isError = true,
                    errorMessage = "加载失败"))
            }
            if (loadResult.isSuccess){
                val response = loadResult.getOrThrow()
                // Example: a response with isSuccess false but a returnMessage survives
                // runCatching and reaches the else branch, which renders isError with that
                // message.
                if (response.isSuccess()) {
                    // A successful response must carry homeworkObj and questionObj; nodeObj may be
                    // null.
                    renderState(state.value.copy(isError = false,
                        data = DoHomeworkModel(
                            homeworkObj = response.homeworkObj!!,
                            questionObj = response.questionObj!!,
                            nodeObj = response.nodeObj)))
                }else{
                    renderState(state.value.copy(isError = true,
                        errorMessage = response.returnMessage ?:"加载失败"))
                }

            }
            loadResult
        }

        // Hidden after withContext returns, so it covers both the success and error renders.
        UiDialogs.showLoading(false)
        return result

    }
}
