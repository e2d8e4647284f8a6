/*
 * Deletes the selected courses through the remote API for SelectCourseViewModel, driving that
 * model's loading and error state. On success it shows a toast, reloads the list through
 * loadCourses and posts a back-pressed event. On failure it toasts the message and clears loading.
 */
package com.prinelio.learning.ui.course

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.xinwei.SelectCourseListModel
import app.event.AppEvent
import logging.Logger
import app.data.AppServices
import toast.ToastUtils
import java.net.URLEncoder

class RemoveCoursesWorker(val model: SelectCourseViewModel, val selectList:List<SelectCourseListModel.Site.Course>) {

    suspend fun execute() {
        model.renderState(model.state.value.copy(isLoading = true, error = null))
        val result = runCatching {
            val jsonString = selectList.map {
                "\"${it.id}\""
            }.toList()
            Logger.ErrorReporter.debug("删除的课程数组字符串 ：$jsonString")
            // List.toString gives a JSON-style array, so ids a and b are sent as ["a", "b"] after
            // URL encoding.
            val encodedJson = URLEncoder.encode(jsonString.toString(), "UTF-8")
            val data = AppServices.ApiProvider.api.courseRemoveCard(encodedJson)
            if (data.isSuccess()) {
                data
            } else {
                // A non-success reply becomes a failure, so the fold below takes the error branch.
                throw Exception(data.message ?: "删除失败")
            }
        }
        result.fold({
            ToastUtils.show("删除成功")
            model.loadCourses()
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                AppEvent.EventBackPressed::class.java.name, AppEvent.EventBackPressed, 0
            )

        }, { error ->
            ToastUtils.show(error.message ?: "删除失败")
            model.renderState(model.state.value.copy(isLoading = false, error = error))
        })
    }
}
