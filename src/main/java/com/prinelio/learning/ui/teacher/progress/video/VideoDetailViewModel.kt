/*
 * Loads a course's video detail from the network API when a Load intent arrives, then publishes
 * either a Loaded state with the response data or an Error state. Any failure is mapped to a
 * message and shown as a toast before the Error state is set, including a response whose result
 * reports no success.
 */
package com.prinelio.learning.ui.teacher.progress.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.time.UiDialogs
import com.prinelio.learning.model.teacher.TeachingCourseModel
import com.prinelio.learning.model.teacher.base.IResult
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule
import app.calravex.ErrorMapper
import toast.ToastUtils as ToastHelper

class VideoDetailViewModel(
    private val courseModel: TeachingCourseModel
) : BaseViewModel<VideoDetailState, VideoDetailIntent>() {

    class Factory(private val courseModel: TeachingCourseModel) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VideoDetailViewModel(courseModel) as T
        }
    }

    private suspend fun loadVideoDetail() {
        // 不显示加载框，失败时提示错误信息
        val showLoading = false
        val showErrorToast = true
        val defaultMsg = "未知错误"
        var msg: String? = null
        var code: Any? = null
        runCatching {
            val resp = NetworkModule.Holder.api.getVideoDetail(courseModel.courseId)
            if (showLoading) {
                UiDialogs.showLoading(false)
            }
            // When the response carries a result code, an unsuccessful one is thrown as an error.
            // The failure handlers below then receive the server message, or the default text if
            // there is none.
            if (resp is IResult<*>) {
                msg = resp.msg
                code = resp.code
                if (!resp.isSuccess()) {
                    throw resp.error(msg ?: defaultMsg)
                }
            }
            resp
        }.onFailure { error ->
            if (showLoading) {
                UiDialogs.showLoading(false)
            }
            val apiError = ErrorMapper.map(error, defaultMsg)
            if (apiError != null && showErrorToast) {
                ToastHelper.show(apiError.message)
            }
        }.onSuccess { resp ->
            val respData = resp.data!!

            // Flags the first entry of each section's list; a section with an empty list is left
            // as it is.
            respData.resourcesDetailList?.forEach { section ->
                section.sectionList.firstOrNull()?.isFirst = true
            }

            setState(VideoDetailState.Loaded(resp.data))
        }.onFailure {
            setState(VideoDetailState.Error)
        }
    }

    override suspend fun handleIntent(action: VideoDetailIntent) {
        when (action) {
            VideoDetailIntent.Load -> {
                loadVideoDetail()
            }
            else -> {}
        }
    }
}
