/*
 * Handles the actions of a topic-posting screen: handleIntent sends each action to loading labels,
 * publishing a topic or uploading images. Each path shows a loading dialog and calls the network
 * API inside runCatching. A response whose isSuccess is false is turned into a thrown error, while
 * a success pushes a new view state through updateNewState. Failures are mapped by ErrorMapper and
 * shown as a toast when the mapping yields a value; only a failed post also emits an Error state.
 */
package com.prinelio.learning.ui.teacher.bbs

import network.NetworkModule
import app.time.UiDialogs
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import toast.ToastUtils

class PostingTopicViewModel : BaseViewModel<PostingViewState, PostingAction>() {

    suspend fun loadLabels(action: PostingAction.LoadLabels) {
        UiDialogs.showLoading(true, "正在加载")
        runCatching {
            val data = NetworkModule.Holder.api.getLabelList(action.groupId)
            UiDialogs.showLoading(false)
            if (!data.isSuccess()) {
                // A non-success response is thrown so that it reaches onFailure together with
                // network exceptions; a null msg falls back to UNKNOWN_ERROR.
                throw data.error(data.msg ?: UNKNOWN_ERROR)
            }
            data
        }.onSuccess {
            // A null data list becomes an empty list, so the state always carries a list.
            updateNewState(PostingViewState.XLabels(it.data ?: emptyList()))
        }.onFailure {
            // The dialog is hidden here too, because an exception from the API call skips the hide
            // inside runCatching.
            UiDialogs.showLoading(false)
            val error = ErrorMapper.map(it, UNKNOWN_ERROR)
            if (error != null) ToastUtils.show(error.message)
        }
    }

    suspend fun postTopic(action: PostingAction.PostTopic) {
        UiDialogs.showLoading(true, "正在发布")
        runCatching {
            val api = NetworkModule.Holder.api
            val result = api.postTopic(action.param)
            UiDialogs.showLoading(false)
            if (!result.isSuccess()) {
                throw result.error(result.msg ?: UNKNOWN_ERROR)
            }
            result
        }.onSuccess {
            updateNewState(PostingViewState.PostSuccess)
        }.onFailure {
            UiDialogs.showLoading(false)
            val error = ErrorMapper.map(it, UNKNOWN_ERROR)
            if (error != null) ToastUtils.show(error.message)
            updateNewState(PostingViewState.Error("发布失败"))
        }
    }

    suspend fun uploadImages(action: PostingAction.UploadImage) {
        UiDialogs.showLoading(true)
        runCatching {
            // Images upload one after another; the first failure aborts the rest, and no
            // ImagesUploaded state is emitted, even for images already sent.
            action.images.map { file ->
                val body = file.asRequestBody("image/jpg".toMediaTypeOrNull())
                val multipartBody = okhttp3.MultipartBody.Builder()
                    .setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart(
                        "file",
                        file.name,
                        body
                    )
                    .addFormDataPart(
                        "resourceId",
                        1.toString()
                    )
                    .build()

                val api = NetworkModule.Holder.api
                api.uploadImage(multipartBody)
            }.toMutableList()
        }.onSuccess {
            updateNewState(
                PostingViewState.ImagesUploaded(
                    it
                )
            )
        }.onFailure {
            val error = ErrorMapper.map(it, "图片上传失败")
            error?.message?.let { message -> ToastUtils.show(message) }
        }
        // Placed after both callbacks, so the dialog closes whether the upload succeeded or
        // failed.
        UiDialogs.showLoading(false)
    }

    override suspend fun handleIntent(action: PostingAction) {
        when (action) {
            is PostingAction.PostTopic -> postTopic(action)
            is PostingAction.UploadImage -> uploadImages(action)
            is PostingAction.LoadLabels -> loadLabels(action)
        }
    }

    companion object {
        private const val UNKNOWN_ERROR = "未知错误"
    }
}
