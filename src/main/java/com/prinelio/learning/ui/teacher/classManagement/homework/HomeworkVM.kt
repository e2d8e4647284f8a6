/*
 * Turns homework actions for one course into UI states, and every request sends the course id
 * fixed at construction. handleIntent sends each action to one of three suspend functions that
 * call the shared network api and publish through setState. List loading and removal throw on an
 * unsuccessful response inside runCatching, so server errors and exceptions both reach ErrorMapper
 * and a toast. Factory passes the course id when the provider creates the view model.
 */
package com.prinelio.learning.ui.teacher.classManagement.homework

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import logging.AppLogger
import toast.ToastUtils
import app.time.UiDialogs
import com.prinelio.learning.model.teacher.ChapterList
import com.prinelio.learning.model.teacher.base.IResult
import com.prinelio.learning.network.call.NetworkResult
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import network.NetworkModule

class HomeworkVM(private val courseId: String) : BaseViewModel<HomeworkUiState, HomeworkAction>() {

    override suspend fun handleIntent(action: HomeworkAction) {
        when (action) {
            is HomeworkAction.LoadHomeworkListAction -> loadHomeworkList(action)
            is HomeworkAction.RemoveHomeworkAction -> removeHomework(action)
            is HomeworkAction.LoadHomeworkDetailAction -> loadHomeworkDetail(action)
        }
    }

    private suspend fun loadHomeworkList(action: HomeworkAction.LoadHomeworkListAction) {
        AppLogger.log("作业类型 ${action.type.value}")
        val errorMsg = "通知加载失败"
        // A response reporting failure is thrown here, so both failure kinds land in the branch
        // below that toasts the mapped error and then sets HomeworkListEmpty.
        val result = runCatching {
            val resp = NetworkModule.Holder.api.getHomeworkList(courseId, action.type.value)
            if (!resp.isSuccess()) {
                throw resp.error(resp.msg ?: errorMsg)
            }
            resp
        }
        result.exceptionOrNull()?.let { e ->
            ErrorMapper.map(e, errorMsg)?.let { ToastUtils.showToast(it.message) }
        }

        if (result.isSuccess) {
            val data: List<ChapterList> = result.getOrThrow().data ?: emptyList()
            // Only the first chapter starts expanded; a null or empty list expands nothing and
            // gives a total of 0.
            data.firstOrNull()?.itemExpand = true
            // Chapters holding 2, null and 3 homework items give a total of 5.
            val total = data.sumOf { it.homeworkList?.size ?: 0 }
            setState(HomeworkUiState.HomeworkListLoaded(data, action.isRefresh, total, action.homeworkId))
        }

        when (result.isFailure) {
            true -> setState(HomeworkUiState.HomeworkListEmpty)
            else -> {}
        }

    }


    private suspend fun loadHomeworkDetail(action: HomeworkAction.LoadHomeworkDetailAction){
        UiDialogs.showLoading(true)
        val resp = NetworkModule.Holder.api.homeworkDetail(courseId, action.homework.id)
        // A successful body with code E0001 is the only failure that publishes a state; other
        // failures publish nothing.
        if (resp is NetworkResult.Success) {
            val data = resp.response.body()
            data?.let { homeworkDetail ->
                when (homeworkDetail.isSuccess()) {
                    true -> {
                        setState(HomeworkUiState.HomeworkDetailLoaded(homeworkDetail, action.homework))
                    }
                    else -> {
                        if (homeworkDetail.code == "E0001") {
                            setState(HomeworkUiState.HomeworkDetailError(homeworkDetail, action.chapter))
                        }
                    }
                }
            }
        }
        UiDialogs.showLoading(false)
    }

    private suspend fun removeHomework(action: HomeworkAction.RemoveHomeworkAction) {
        UiDialogs.showLoading(true, "正在加载")
        val errorMsg = "未知错误"

        val result = runCatching {
            val response = NetworkModule.Holder.api.removeHomework(courseId, action.id)
            // The dialog is hidden once the call returns; the failure branch hides it again for
            // when the call itself throws.
            UiDialogs.showLoading(false)
            // Only IResult responses are checked for success; a response of any other type is
            // treated as removed.
            if (response is IResult<*>) {
                if (!response.isSuccess()) {
                    throw response.error(response.msg ?: errorMsg)
                }
            }
            response
        }
        result.exceptionOrNull()?.let { e ->
            UiDialogs.showLoading(false)
            ErrorMapper.map(e, errorMsg)?.let { ToastUtils.showToast(it.message) }
        }

        if (result.isSuccess) {
            setState(HomeworkUiState.HomeworkRemoved(action.position))
            ToastUtils.showToast("删除成功")
        }

    }

    class Factory(private val courseId: String) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeworkVM(courseId) as T
        }
    }

}
