/*
 * Handles the two comment-screen intents, submitting a comment and uploading images, each behind a
 * loading dialog. Network calls run inside runCatching, so any exception ends up in onFailure
 * instead of propagating. On success, a new UI state goes out through updateState. On failure,
 * ErrorMapper turns the error into a toast message.
 */
package com.prinelio.learning.ui.teacher.bbs

import app.time.UiDialogs
import com.prinelio.learning.model.teacher.base.IResult
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import network.NetworkModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import toast.ToastUtils

class CommentViewModel : BaseViewModel<CommentUiState, CommentIntent>() {

    override suspend fun handleIntent(intent: CommentIntent) {
        when (intent) {
            is CommentIntent.SubmitIntent -> submitComment(intent)
            is CommentIntent.AddImagesIntent -> uploadImages(intent)
        }
    }

    private suspend fun submitComment(intent: CommentIntent.SubmitIntent) {
        UiDialogs.showLoading(true, "正在加载")

        val result = runCatching {
            val response =
                NetworkModule.Holder.api.comment(intent.param, intent.learningCode)
            // Loading is hidden as soon as a response arrives, before it is checked
            UiDialogs.showLoading(false)
            // A response that is an IResult reporting failure is rethrown so it takes the
            // onFailure path; responses of any other type count as success.
            if (response is IResult<*> && !response.isSuccess()) {
                throw response.error(response.msg ?: "未知错误")
            }
            response
        }

        result.onSuccess {
            updateState(CommentUiState.PublishSucceeded(intent.param))
        }.onFailure { throwable ->
            UiDialogs.showLoading(false)
            // When ErrorMapper returns null, no toast appears.
            ErrorMapper.map(throwable, "未知错误")?.let { ToastUtils.show(it.message) }
        }
    }

    private suspend fun uploadImages(intent: CommentIntent.AddImagesIntent) {
        UiDialogs.showLoading(true)
        val result = runCatching {
            // Files upload one after another; the first failure aborts the rest and discards the
            // results already received.
            intent.files.map {
                val requestBody = it.asRequestBody("image/jpg".toMediaType())
                val multipartBody: MultipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", it.name, requestBody)
                    .addFormDataPart("resourceId", "1")
                    .build()
                NetworkModule.Holder.api.uploadImage(multipartBody)
            }.toList()
        }
        result.onSuccess {
            updateState(CommentUiState.ImagesAdded(it))
        }.onFailure { throwable ->
            ErrorMapper.map(throwable, "图片上传失败")?.message?.let { ToastUtils.show(it) }
        }
        // Runs after both branches, so the dialog closes whether the uploads succeed or fail.
        UiDialogs.showLoading(false)
    }
}
