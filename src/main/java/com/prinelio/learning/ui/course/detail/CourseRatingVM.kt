/*
 * Backs a course's rating screen by turning each RatingIntent into network calls and emitting
 * CommentState values through setState. A refresh first fetches the course's score summary and,
 * only if that succeeds with data, reloads page 0 of the rating list along with that score. A
 * load-more skips the score and asks for the next page, so the private page counter is the one
 * piece of state shared across calls. Posting a rating shows a loading dialog, sends the score as
 * a string and, on success, queues a refresh intent. Liking a comment calls like or unlike
 * depending on its current flag and reports the flipped flag with the item's position.
 */
package com.prinelio.learning.ui.course.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinelio.learning.model.RatingScoreModel
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.time.UiDialogs
import app.common.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.state.CommentState
import app.state.RatingIntent
import app.data.AppServices
import toast.showToast

class CourseRatingVM(private val courseId: String) : BaseViewModel<CommentState, RatingIntent>() {

    /**
     * Index of the last requested list page: set to 0 on refresh, advanced before each load-more
     * and stepped back when that load-more fails, so a retry asks for the same page again.
     */
    private var page: Int = 0

    override suspend fun handleIntent(intent: RatingIntent) {
        when (intent) {
            is RatingIntent.Load -> {
                if (intent.isRefresh) {
                    // A refresh never calls loadRatingList directly here; it goes through the
                    // score request, which then calls loadRatingList with the same intent, so the
                    // page reset still happens.
                    loadRatingPoint(intent)
                } else {
                    loadRatingList(intent)
                }
            }

            is RatingIntent.PostRating -> submitRating(intent)
            is RatingIntent.LikeComment -> toggleLike(intent)
        }
    }

    /**
     * 点赞 / 取消点赞
     */
    private suspend fun toggleLike(intent: RatingIntent.LikeComment) {
        // A null or blank id returns without a request, a state change or a toast.
        val commentId = intent.model.id ?: return
        if (commentId.isBlank()) return
        // The current flag picks the call: an unliked comment gets likeRatingComment and a liked
        // one gets unlikeRatingComment.
        val operationResult = if (intent.model.isLiked.not()) {
            AppServices.ApiProvider.api.likeRatingComment(commentId)
        } else {
            AppServices.ApiProvider.api.unlikeRatingComment(commentId)
        }
        when (operationResult) {
            is NetworkResult.Success -> {
                if (operationResult.responseBody.isSuccess()) {
                    // 直接取反即可
                    val newIsLiked = !intent.model.isLiked

                    // The new flag is derived locally by inverting the model's flag rather than
                    // read from the response; the position lets the UI update only that row.
                    setState(CommentState.UpdateCommentItem(newIsLiked, intent.modelPosition))
                } else {
                    val apiException = operationResult.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(apiException)

                    val msg = operationResult.responseBody.getMessage("未知异常")
                    msg.showToast()
                }
            }

            is NetworkResult.Failure.ServerError -> {
                var msg: String? = null
                // Message source order is errorBody() first, then body(), then the exception. The first one
                // present wins.
                if (operationResult.response.errorBody() != null) {
                    // If reading or parsing the error body throws, runCatching keeps the exception
                    // inside and the fallback text is shown instead.
                    runCatching {
                        val bodyStr = operationResult.response.errorBody()?.string()
                        val baseResp = GsonProvider.gson
                            .fromJson(bodyStr, MixResult::class.java)
                        msg = baseResp.getMessage("未知异常")
                    }.onFailure {
                        msg = "未知异常"
                    }
                } else if (operationResult.response.body() != null) {
                    msg = operationResult.response.body()?.getMessage("未知异常")
                } else {
                    msg = operationResult.exception.convertErrorMessage("未知异常")
                }
                (msg ?: "未知异常").showToast()
            }

            is NetworkResult.Failure.Exception -> {
                // 网络异常
                val msg = operationResult.exception.convertErrorMessage("未知异常")
                // In every failure branch of this method the state is left unchanged, so the item
                // keeps its old like flag and only a toast is shown.
                msg.showToast()
            }
        }

    }

    /**
     * rsm is the score summary passed in by loadRatingPoint on refresh; load-more leaves it null,
     * so a Success state from a later page carries no score.
     */
    private suspend fun loadRatingList(
        intent: RatingIntent.Load,
        rsm: RatingScoreModel? = null
    ) {
        // Example: after a refresh page is 0; two load-mores request pages 1 and 2; if the second
        // fails, page drops back to 1.
        if (intent.isRefresh) {
            page = 0
        } else {
            page++
        }
        val api = AppServices.ApiProvider.api
        val result = api.courseRatingList(
            courseId = courseId,
            page = page,
        )
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // A null list from a successful response is treated as empty.
                    val list = result.responseBody.resultData ?: listOf()
                    // An empty page marks the end of the list; page is not stepped back in this
                    // case.
                    val reachedEnd = list.isEmpty()
                    setState(CommentState.Success(list, intent.isRefresh, reachedEnd, rsm))
                } else {
                    val apiException = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(apiException)

                    val msg = result.responseBody.getMessage("未知异常")
                    // Error carries isRefresh so the UI can tell a failed refresh from a failed
                    // load-more.
                    setState(CommentState.Error(intent.isRefresh))
                    // 如果是加载更多，需要恢复页码
                    if (!intent.isRefresh) page--
                }
            }

            is NetworkResult.Failure.ServerError -> {
                if (result.response.errorBody() != null) {
                    runCatching {
                        val bodyStr = result.response.errorBody()?.string()
                        val baseResp = GsonProvider.gson.fromJson(
                            bodyStr, MixResult::class.java
                        )
                        baseResp.getMessage("未知异常")
                    }
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }

                // 非200 状态
                setState(CommentState.Error(intent.isRefresh))
                // Every failure branch in this method emits Error without a toast, unlike the
                // other methods.
                if (!intent.isRefresh) page--
            }

            is NetworkResult.Failure.Exception -> {
                // 网络异常
                val msg = result.exception.convertErrorMessage("未知异常")
                setState(CommentState.Error(intent.isRefresh))
                if (!intent.isRefresh) page--
            }
        }
    }

    private suspend fun loadRatingPoint(intent: RatingIntent.Load) {
        val api = AppServices.ApiProvider.api
        val result = api.courseRatingPoint(courseId = courseId)
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // The list is loaded only after the score arrives, and this branch then emits
                    // just the list's state; a success without score data emits Error and no list
                    // request is made.
                    result.responseBody.resultData?.let { data ->
                        // 评分获取成功后再加载评价列表
                        withContext(Dispatchers.IO) {
                            // loadRatingList runs on the IO dispatcher here, so its setState calls
                            // come from that context for refreshes.
                            loadRatingList(intent, data)
                        }
                    } ?: setState(CommentState.Error(intent.isRefresh))
                } else {
                    val apiException = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(apiException)

                    result.responseBody.getMessage("未知异常").showToast()
                    setState(CommentState.Error(intent.isRefresh))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // The message falls back in order from the parsed error body to the raw body to
                // the exception text, and a null result still shows the fallback text.
                var msg: String? = null
                if (result.response.errorBody() != null) {
                    runCatching {
                        val bodyStr = result.response.errorBody()?.string()
                        val baseResp = GsonProvider.gson
                            .fromJson(
                                bodyStr,
                                MixResult::class.java
                            )
                        msg = baseResp.getMessage("未知异常")
                    }.onFailure {
                        msg = "未知异常"
                    }
                } else if (result.response.body() != null) {
                    msg = result.response.body()?.getMessage("未知异常")
                } else {
                    msg = result.exception.convertErrorMessage("未知异常")
                }
                (msg ?: "未知异常").showToast()
                // Unlike toggleLike, every failure here also emits Error so the screen can leave
                // its refresh state.
                setState(CommentState.Error(intent.isRefresh))
            }

            is NetworkResult.Failure.Exception -> {
                // 网络异常
                val msg = result.exception.convertErrorMessage("未知异常")
                msg.showToast()
                setState(CommentState.Error(intent.isRefresh))
            }
        }

    }

    /**
     * The rating is sent as its toString form alongside the content for this VM's courseId.
     */
    private suspend fun submitRating(intent: RatingIntent.PostRating) {
        val content = intent.content
        val rating = intent.rating
        // Shown before the request and hidden after the when, so the dialog closes on each of the
        // three result branches.
        UiDialogs.showLoading(true)
        val api = AppServices.ApiProvider.api
        val result = api.sendCourseRating(
            courseId = courseId, content = content, score = rating.toString()
        )
        when (result) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // The server's message text is handed to PostRatingSuccess as its payload.
                    val data = result.responseBody.getMessage()
                    setState(CommentState.PostRatingSuccess(data))
                    // Queues a refresh so the updated score and page 0 of the list are fetched
                    // again, which also resets page.
                    sendIntent(RatingIntent.Load(true))
                } else {
                    val apiException = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(apiException)

                    val errMsg = result.responseBody.getMessage("未知异常")
                    errMsg.showToast()
                }
            }

            is NetworkResult.Failure.ServerError -> {
                var errorMsg: String? = null
                if (result.response.errorBody() != null) {
                    runCatching {
                        val bodyStr = result.response.errorBody()?.string()
                        val baseResp = GsonProvider.gson
                            .fromJson(
                                bodyStr,
                                MixResult::class.java
                            )
                        errorMsg = baseResp.getMessage("未知异常")
                    }.onFailure {
                        errorMsg = "未知异常"
                    }
                } else if (result.response.body() != null) {
                    errorMsg = result.response.body()?.getMessage("未知异常")
                } else {
                    errorMsg = result.exception.convertErrorMessage("未知异常")
                }

                // 非200 状态
                (errorMsg ?: "未知异常").showToast()
            }

            is NetworkResult.Failure.Exception -> {
                // 网络异常
                val errorMsg = result.exception.convertErrorMessage("未知异常")
                errorMsg.showToast()
            }
        }
        // Runs after every branch of the when; if the API call itself threw, this line would be
        // skipped.
        UiDialogs.showLoading(false)
    }


    /**
     * Carries courseId into the VM, which has no no-argument constructor for the default factory
     * to use.
     */
    class Factory(
        private val courseId: String,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds a CourseRatingVM whatever modelClass asks for, so it must only be used to
         * request this class; the unchecked cast would fail otherwise.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CourseRatingVM(
                courseId = courseId
            ) as T
        }
    }

}
