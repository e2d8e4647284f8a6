/*
 * Loads the graded report for one course and homework as soon as the view model is built, and
 * publishes it as view state. The init block dispatches the none effect. The base class passes it
 * to handleAction, which runs fetchReport. That shows a loading dialog and calls the teaching API.
 * It then renders the mapped model, or shows a toast and renders isError. Any other effect is
 * ignored.
 */
package com.prinelio.learning.ui.learn.homework

import app.data.AppServices
import app.time.UiDialogs
import com.prinelio.learning.model.teaching.DoHomeworkModel
import com.prinelio.learning.mvi.BaseViewModel
import homework.ui.DoHomeworkEffect
import homework.ui.DoHomeworkUiEffect
import homework.ui.HomeworkReportViewState
import kotlinx.coroutines.withContext
import toast.ToastUtils
import kotlin.coroutines.coroutineContext

class HomeworkReportViewModel(val courseId: String, val homeworkId: String) : BaseViewModel<DoHomeworkEffect, HomeworkReportViewState, DoHomeworkUiEffect>() {

    init {
        dispatch(DoHomeworkEffect.DoHomeworkEffectNone)
    }

    override suspend fun handleAction(action: DoHomeworkEffect) {
        when (action) {
            DoHomeworkEffect.DoHomeworkEffectNone -> {
                fetchReport()
            }

            else -> {

            }
        }
    }

    private suspend fun fetchReport(): Result<DoHomeworkModel> {
        val response =
            withContext(coroutineContext) {
                UiDialogs.showLoading(true)

                val response =
                    runCatching {
                        val teachingApi = AppServices.ApiProvider.teachingApi
                        val result = teachingApi.fetchHomeworkResult(courseId, homeworkId)
                        if (result.isSuccess()) {
                            // The homework and question objects must be present; if either is
                            // null, `!!` throws, and runCatching turns that into the same failure
                            // path as an unsuccessful response.
                            DoHomeworkModel(
                                homeworkObj = result.homeworkObj!!,
                                questionObj = result.questionObj!!,
                                userAnswerObject = result.userAnswerObject,
                                nodeObj = result.nodeObj
                            )
                        } else
                            throw Exception(result.returnMessage)
                    }

                response.onSuccess { result ->
                    renderState(state.value.copy(isError = false, data = result))
                }.onFailure { cause ->
                    ToastUtils.showToast(cause.message ?: "加载成绩报告错误")
                    renderState(state.value.copy(isError = true))
                }

                response
            }

        //隐藏loading
        UiDialogs.showLoading(false)

        return response
    }


    override fun createInitialState(): HomeworkReportViewState = HomeworkReportViewState()
}
