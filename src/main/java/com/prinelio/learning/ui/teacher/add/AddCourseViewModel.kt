/*
 * Turns a LoadPageAction into a multipart upload of the course name and cover image, with a
 * loading dialog shown while the call runs. On success, a toast is shown and the ClassListLoading
 * state is emitted, which the activity uses to close. On failure, the error is mapped through
 * ErrorMapper and shown as a toast.
 */
package com.prinelio.learning.ui.teacher.add

import app.time.UiDialogs
import com.prinelio.learning.model.teacher.base.IResult
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import network.NetworkModule
import toast.ToastUtils

/**
 * @description添加课程
 */
class AddCourseViewModel : BaseViewModel<OfflineClassViewState, OfflineClassAction>() {

    private suspend fun addCourse(action: OfflineClassAction.LoadPageAction) {
        // The file is sent as a form part named classImage under its own file name, alongside the
        // className text field.
        val image = action.coursePicFile.asRequestBody("image/jpg".toMediaType())
        val requestBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("classImage", action.coursePicFile.name, image)
            .addFormDataPart("className", action.courseName)
            .build()

        val errorTip = "课程添加失败"
        UiDialogs.showLoading(true, "正在添加课程")
        var msg: String? = null
        var code: Any? = null
        // A response that implements IResult and reports failure is turned into an exception. This
        // carries the server's msg, or errorTip when msg is absent, into the failure handling
        // below.
        val result = runCatching {
            val response = NetworkModule.Holder.api.addCourse(requestBody)
            UiDialogs.showLoading(false)
            if (response is IResult<*>) {
                msg = response.msg
                code = response.code
                if (!response.isSuccess()) {
                    throw response.error(msg ?: errorTip)
                }
            }
            response
        }
        // The loading dialog is hidden again here because an exception thrown by the call skips
        // the hide inside runCatching.
        result.exceptionOrNull()?.let {
            UiDialogs.showLoading(false)
            ErrorMapper.map(it, errorTip)
        }
        result.onSuccess {
            ToastUtils.show(it.msg ?: "课程添加成功")
            updateState(OfflineClassViewState.ClassListLoading)
        }
        result.exceptionOrNull()?.let {
            ErrorMapper.map(it)?.message?.let { message ->
                ToastUtils.show(message)
            }
        }
    }


    override suspend fun handleIntent(action: OfflineClassAction) {
        when (action) {
            is OfflineClassAction.LoadPageAction -> addCourse(action)
        }
    }


}
