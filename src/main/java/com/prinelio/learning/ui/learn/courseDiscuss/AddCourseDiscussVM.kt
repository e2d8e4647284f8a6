/*
 * View model for the add-course-discussion screen, driven by the two PostDiscussAction cases in
 * handleIntent. The initial action fetches the discussion labels for learningCode and publishes
 * them as LabelListState. The post action submits a topic, first uploading any picked images one
 * by one and putting their returned paths into the content. Failures are never pushed as state;
 * they only appear as toasts. The loading dialog is opened either by uploadImagesAndSubmit or by
 * submitTopic, and closed at the end of submitTopic or when an upload fails.
 */
package com.prinelio.learning.ui.learn.courseDiscuss

import androidx.compose.runtime.internal.StabilityInferred
import app.common.GsonProvider
import app.data.AppServices
import app.discuss.LabelListState
import app.discuss.PostDiscussAction
import app.time.StringUtils
import app.time.UiDialogs
import toast.ToastUtils
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.PostTopicParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * learningCode is used only by the label list request; topic posting does not send it.
 */
@StabilityInferred(parameters = 0)
class AddCourseDiscussVM(
    val learningCode: String
) : BaseViewModel<LabelListState, PostDiscussAction>() {


    /**
     * 加载标签列表
     */
    private suspend fun loadLabelList() {

        val networkResult = AppServices.ApiProvider.mixTeachingApi.getBBSLabelList(learningCode)

        // Fallback text, kept whenever no better message can be pulled from the response or
        // exception.
        var errorMessage = "未知异常"

        // A result counts as success only if the call succeeded and the body reports success; null
        // resultData becomes an empty list, so the state always carries a list.
        if (networkResult is NetworkResult.Success && networkResult.responseBody.isSuccess()) {
            setState((LabelListState.LabelList(networkResult.responseBody.resultData ?: emptyList())))
        } else if (networkResult is NetworkResult.Success && !networkResult.responseBody.isSuccess()) {
            val businessException = networkResult.responseBody.getBusinessException()
            val exception = NetworkResult.Failure.Exception<Any>(businessException)
            // A business failure shows the body's message, or the fallback if it has none; the
            // state is not changed.
            ToastUtils.showToast(networkResult.responseBody.getMessage(errorMessage))
        } else {
            // Only Exception and ServerError failures are shown; any other NetworkResult kind is
            // silently ignored.
            when (networkResult) {
                is NetworkResult.Failure.Exception -> {
                    errorMessage = networkResult.exception.convertErrorMessage(errorMessage)
                    ToastUtils.showToast(errorMessage)
                }

                is NetworkResult.Failure.ServerError -> {
                    // The message is chosen in this order: the parsed error body, then the
                    // response body, then the attached exception.
                    if (networkResult.response.errorBody() != null) {
                        errorMessage = try {
                            // The error body is read as a MixResult; any parse or read failure is
                            // caught below and keeps the fallback.
                            val mixResult = GsonProvider.networkGson.fromJson(
                                networkResult.response.errorBody()?.string(),
                                MixResult::class.java
                            )
                            mixResult.getMessage(errorMessage)
                        } catch (parseException: Throwable) {
                            errorMessage
                        }
                    } else if (networkResult.response.body() != null) {
                        val body = networkResult.response.body()
                        errorMessage = body?.getMessage(errorMessage) ?: errorMessage

                    } else {
                        errorMessage =
                            networkResult.exception.convertErrorMessage(errorMessage)
                    }
                    ToastUtils.showToast(errorMessage)
                }

                else -> {}
            }
        }
    }

    /**
     * 发布话题
     */
    private suspend fun submitTopic(postIntent: PostDiscussAction.PostDiscuss, isShowLoading: Boolean) {
        // The upload path passes false because it has already shown the dialog.
        if (isShowLoading) {
            UiDialogs.showLoading(true)
        }

        val requestParam = PostTopicParam(
            labelId = postIntent.labelId,
            title = postIntent.title,
            content = postIntent.content,
            isCallTeacher = postIntent.isCallTeacher
        )

        val networkResult = AppServices.ApiProvider.mixTeachingApi.postTopic(requestParam)
        var errorMessage = "未知异常"

        if (networkResult is NetworkResult.Success && networkResult.responseBody.isSuccess()) {
            // After a successful post, the state is reset to LabelListInitial rather than carrying
            // a result.
            setState((LabelListState.LabelListInitial))
        } else if (networkResult is NetworkResult.Success && !networkResult.responseBody.isSuccess()) {
            val businessException = networkResult.responseBody.getBusinessException()
            val exception = NetworkResult.Failure.Exception<Any>(businessException)
            ToastUtils.showToast(networkResult.responseBody.getMessage(errorMessage))
        } else {
            // Failure handling matches loadLabelList; none of these branches changes the state.
            when (networkResult) {
                is NetworkResult.Failure.Exception -> {
                    errorMessage = networkResult.exception.convertErrorMessage(errorMessage)
                    ToastUtils.showToast(errorMessage)
                }

                is NetworkResult.Failure.ServerError -> {
                    if (networkResult.response.errorBody() != null) {
                        errorMessage = try {
                            val mixResult = GsonProvider.networkGson.fromJson(
                                networkResult.response.errorBody()?.string(),
                                MixResult::class.java
                            )
                            mixResult.getMessage(errorMessage)
                        } catch (parseException: Throwable) {
                            errorMessage
                        }
                    } else if (networkResult.response.body() != null) {
                        val body = networkResult.response.body()
                        errorMessage = body?.getMessage(errorMessage) ?: errorMessage

                    } else {
                        errorMessage =
                            networkResult.exception.convertErrorMessage(errorMessage)
                    }
                    ToastUtils.showToast(errorMessage)
                }

                else -> {}
            }
        }

        // Reached after every branch above, so the dialog closes on success and on handled
        // failure.
        UiDialogs.showLoading(false)
    }

    /**
     * 处理意图
     */
    override suspend fun handleIntent(intent: PostDiscussAction) {

        when (intent) {
            PostDiscussAction.PostDiscussInitial -> {
                loadLabelList()
            }

            is PostDiscussAction.PostDiscuss -> {

                // With no images (null or empty list), the topic is posted directly, and
                // submitTopic shows its own loading.
                if (intent.picList.isNullOrEmpty()) {
                    submitTopic(intent, true)
                    return
                }

                uploadImagesAndSubmit(intent)
            }
        }
    }

    /**
     * Uploads every picked image, then replaces the images in the content with the upload results
     * and posts the topic.
     */
    private suspend fun uploadImagesAndSubmit(intent: PostDiscussAction.PostDiscuss) {
        UiDialogs.showLoading(true)

        // Upload every picked image one after another, then collect their file paths
        val uploadImagesUrlList: List<String?>? = try { intent.picList?.map { file ->
            val fileBody = file.asRequestBody("image/*".toMediaType())
            // Each image goes as its own multipart form with a "file" part named after the file
            // and a fixed resourceId part.
            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, fileBody)
                .addFormDataPart("resourceId", "1")
                .build()
            // The map body suspends on each call, so the uploads run in sequence, and the result
            // paths keep the order of picList.
            AppServices.ApiProvider.mixTeachingApi.uploadSingle(multipartBody)
        }?.map { it.file_path } } catch (e: Exception) {
            // The dialog is closed before anything else, so it also closes when the coroutine is
            // cancelled.
            UiDialogs.showLoading(false)
            // Cancellation is rethrown so it keeps propagating; any other failure is toasted and
            // the topic is not posted.
            if (e is CancellationException) throw e
            ToastUtils.showToast(e.convertErrorMessage("未知异常"))
            return
        }

        // A null path list becomes an empty list, so replaceImages always gets a list.
        intent.content = StringUtils.replaceImages(intent.content, uploadImagesUrlList ?: mutableListOf())

        // Loading stays open from the upload step; submitTopic closes it when it finishes.
        submitTopic(intent, false)
    }
}
