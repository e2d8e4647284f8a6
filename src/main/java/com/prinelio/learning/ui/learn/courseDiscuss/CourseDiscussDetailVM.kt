/*
 * Drives a course discussion detail screen. handleIntent takes each CommentAction and hands it to
 * one suspend method, which calls mixTeachingApi and then either emits a CourseDiscussDetailState
 * through sendAction or shows a toast. Each request sorts its NetworkResult the same four ways:
 * success with a successful body, success with a business error, server error and local exception.
 * The only mutable state is pageNo, which comment refreshes and load-more calls share. A comment
 * with pictures first uploads every file, then posts its text formatted with the returned file
 * paths.
 */
package com.prinelio.learning.ui.learn.courseDiscuss

import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.model.params.CommentReplyParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import app.common.GsonProvider
import app.data.AppServices
import app.discuss.CommentAction
import app.discuss.CourseDiscussDetailState
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import toast.ToastUtils
import app.time.StringUtils
import app.time.UiDialogs

/**
 * topicId and learningCode are fixed for the life of this model and are sent with every API call
 * made here.
 */
class CourseDiscussDetailVM(val topicId: String, val learningCode: String) : BaseViewModel<CourseDiscussDetailState, CommentAction>() {
    /**
     * Holds the comment page last requested; it starts at 1, and only loadComments changes it.
     */
    private var pageNo = 1

    /**
     * 加载讨论详情
     */
    private suspend fun loadTopicDetail(intent: CommentAction.CourseDiscussDetail) {
        // Only a fully successful result reaches the screen as a state; each failure branch below
        // ends in a toast and emits nothing, so the screen keeps what it already shows.
        val result = AppServices.ApiProvider.mixTeachingApi.topicDetail(learningCode, topicId)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {/**消息正常，请求结果正常*/
            sendAction(CourseDiscussDetailState.CourseDiscussDetail(intent.showLoading, result.responseBody.resultData))
        }
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {/**消息正常，请求结果异常*/
            NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
            val errorMessage = result.responseBody.getMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        }
        if (result is NetworkResult.Failure.ServerError) {/**消息异常，请求结果异常*/
            val errorMessage = when {
                // The error body is tried first; if it can't be parsed as MixResult, any throwable
                // falls back to the default text instead of leaving this method.
                result.response.errorBody() != null -> {
                    try {
                        val errorBody = GsonProvider.gson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorBody.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                }

                result.response.body() != null -> {
                    result.response.body()?.getMessage("未知异常")
                }

                else -> result.exception.convertErrorMessage("未知异常")
            }
            // The safe calls in the when above can yield null, so the default text is used again
            // at this point.
            ToastUtils.showToast(errorMessage ?: "未知异常")
        }
        if (result is NetworkResult.Failure.Exception) {/**消息异常，本地请求异常*/
            val errorMessage = result.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        }
    }

    /**
     * 获取评论列表
     */
    private suspend fun loadComments(commentList: CommentAction.CommentList) {
        // A refresh restarts at page 1, and any other call moves pageNo forward before the request
        // is sent.
        if (commentList.refresh) {
            pageNo = 1
        } else {
            pageNo++
        }
        val result = AppServices.ApiProvider.mixTeachingApi.getDiscussComments(CommentParam(topicId = topicId, pageNum = pageNo), learningCode)
        // A load-more that doesn't fully succeed steps pageNo back, so the next attempt asks for
        // the same page: from 3, a failed load-more requests page 4 and leaves pageNo at 3.
        if (!commentList.refresh && !(result is NetworkResult.Success && result.responseBody.isSuccess())) {
            pageNo--
        }
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {/**消息正常，请求结果正常*/
            val data = result.responseBody.resultData
            // Records go to the screen with the refresh flag, so it can tell a first page from an
            // appended one; the last argument is built from the record count, data.size and a
            // fallback of 15 when size is missing.
            sendAction(CourseDiscussDetailState.CommentsData(data?.records, commentList.refresh, data?.records?.size ?: 0 < (data?.size ?: 15)))
        }
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {/**消息正常，请求结果异常*/
            NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
            val errorMessage = result.responseBody.getMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        }
        if (result is NetworkResult.Failure.ServerError) {/**消息异常，请求结果异常*/
            val errorMessage = when {
                result.response.errorBody() != null -> {
                    try {
                        val errorBody = GsonProvider.gson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorBody.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                }

                result.response.body() != null -> {
                    result.response.body()?.getMessage("未知异常")
                }

                else -> result.exception.convertErrorMessage("未知异常")
            }
            ToastUtils.showToast(errorMessage ?: "未知异常")
        }
        if (result is NetworkResult.Failure.Exception) {/**消息异常，本地请求异常*/
            val errorMessage = result.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        }
    }

    /**
     * 回复评论详情
     */
    private suspend fun replyComment(intent: CommentAction.CommentReply) {
        // postId, acceptUserId and content are copied from the intent into CommentReplyParam
        // unchanged.
        val result = AppServices.ApiProvider.mixTeachingApi.commentReply(CommentReplyParam(intent.postId, intent.acceptUserId, intent.content), learningCode)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {/**消息正常，请求结果正常*/
            // A successful reply emits only the initial state, carrying no reply data.
            sendAction(CourseDiscussDetailState.CourseDiscussDetailInitial)
        }
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {/**消息正常，请求结果异常*/
            NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
            val errorMessage = result.responseBody.getMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        }
        if (result is NetworkResult.Failure.ServerError) {/**消息异常，请求结果异常*/
            val errorMessage = when {
                result.response.errorBody() != null -> {
                    try {
                        val errorBody = GsonProvider.gson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorBody.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                }

                result.response.body() != null -> {
                    result.response.body()?.getMessage("未知异常")
                }

                else -> result.exception.convertErrorMessage("未知异常")
            }
            ToastUtils.showToast(errorMessage ?: "未知异常")
        }
        if (result is NetworkResult.Failure.Exception) {/**消息异常，本地请求异常*/
            val errorMessage = result.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        }
    }

    /**
     * 发布评论详情
     */
    private suspend fun postComment(comment: String, isShowLoading: Boolean) {
        // The caller decides whether the loading dialog appears here; uploadImagesAndComment
        // passes false because it has already shown it.
        if (isShowLoading) {
            UiDialogs.showLoading(true)
        }
        val result = AppServices.ApiProvider.mixTeachingApi.comment(CommentParam(topicId, content = comment), learningCode)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {/**消息正常，请求结果正常*/
            // As with replies, a successful post emits the initial state rather than the new
            // comment.
            sendAction(CourseDiscussDetailState.CourseDiscussDetailInitial)
        }
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {/**消息正常，请求结果异常*/
            NetworkResult.Failure.Exception<Any>(result.responseBody.getBusinessException())
            val errorMessage = result.responseBody.getMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        }
        if (result is NetworkResult.Failure.ServerError) {/**消息异常，请求结果异常*/
            val errorMessage = when {
                result.response.errorBody() != null -> {
                    try {
                        val errorBody = GsonProvider.gson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        errorBody.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                }

                result.response.body() != null -> {
                    result.response.body()?.getMessage("未知异常")
                }

                else -> result.exception.convertErrorMessage("未知异常")
            }
            ToastUtils.showToast(errorMessage ?: "未知异常")
        }
        if (result is NetworkResult.Failure.Exception) {/**消息异常，本地请求异常*/
            val errorMessage = result.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        }
        // Loading is hidden after whichever result branch ran, even when this call did not show
        // it.
        UiDialogs.showLoading(false)
    }

    /**
     * Each intent is handled by one suspend call, and the screen is told of the outcome only
     * through sendAction or a toast.
     */
    override suspend fun handleIntent(intent: CommentAction) {
        when (intent) {
            is CommentAction.CourseDiscussDetail -> {
                loadTopicDetail(intent)
            }

            // CommentInitial is accepted and does nothing.
            CommentAction.CommentInitial -> {

            }

            is CommentAction.CommentList -> {
                loadComments(intent)
            }

            is CommentAction.CommentReply -> {/**回复*/
                replyComment(intent)
            }

            is CommentAction.Comment -> {/**图片发表*/
                // A null or empty picList posts the text at once, with null content sent as an
                // empty string; otherwise the images are uploaded before anything is posted.
                if (intent.picList.isNullOrEmpty()) {
                    postComment(intent.content ?: "", true)
                } else {
                    uploadImagesAndComment(intent)
                }
            }
        }
    }

    private suspend fun uploadImagesAndComment(intent: CommentAction.Comment) {
        UiDialogs.showLoading(true)
        // map uploads the files one after another, so the first exception stops the remaining
        // uploads and no comment is posted.
        val uploadFiles = try { intent.picList?.let { fileList ->
            fileList.map { file ->
                val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.name, requestBody)
                    .addFormDataPart("resourceId", "1").build()
                AppServices.ApiProvider.mixTeachingApi.uploadSingle(multipartBody)
            }
        } } catch (e: Exception) {
            UiDialogs.showLoading(false)
            // Loading is hidden first, and then cancellation is rethrown so the coroutine ends as
            // cancelled instead of showing a toast.
            if (e is CancellationException) throw e
            ToastUtils.showToast(e.convertErrorMessage("未知异常"))
            return
        }
        // file_path is taken from each upload result in upload order; the list is null only when
        // picList was null.
        val urls = uploadFiles?.asIterable()?.map { it.file_path }?.toList()

        // Loading is already shown by this method, so postComment is told not to show it again;
        // postComment still hides it at the end. When contentValue is null, an empty string is
        // formatted with the uploaded urls.
        postComment(StringUtils.format(intent.content ?: "", urls ?: arrayListOf()), false)
    }
}
