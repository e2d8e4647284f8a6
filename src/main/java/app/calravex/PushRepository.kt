/*
 * Keeps one in-memory copy of the current user's push settings and calls the push endpoints of the
 * shared API. fetchPushModel returns the cached model unless a refresh is requested; otherwise it
 * loads the model by the user's ssoId and caches it on success. updatePushSettings writes the new
 * flags into that cache before sending them, and clearCachedPushModel drops the cache so the next
 * fetch goes to the network. Each network method sorts a failure into a business error, a server
 * error or an exception, and reports a message for it to the error reporter.
 */
package app.calravex

import app.common.GsonProvider
import app.data.AppServices
import app.time.UiDialogs
import com.prinelio.learning.model.PushModel
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import kotlinx.coroutines.withContext
import logging.Logger
import kotlinx.coroutines.Dispatchers
import toast.ToastUtils

object PushRepository {
    /**
     * Shared by all callers for the life of the process. Null means nothing has been loaded yet or
     * the cache was cleared; a successful fetch sets it, and a settings update changes it only
     * when it is already set.
     */
    private var cachedPushModel: PushModel? = null

    /**
     * The loading dialog is shown only when isShowLoading is true, and every return below hides it
     * again under that flag, so any new early return must do the same.
     */
    suspend fun fetchPushModel(isRefresh: Boolean = false, isShowLoading: Boolean = false, isShowError: Boolean = false): PushModel? {
        if (isShowLoading) {
            UiDialogs.showLoading(true)
        }
        // A cached model wins unless isRefresh is true; e.g. two plain calls make one request,
        // while isRefresh = true always makes a request once an ssoId exists.
        if (cachedPushModel != null && !isRefresh) {
            if (isShowLoading) {
                UiDialogs.showLoading(false)
            }
            return cachedPushModel
        }
        val currentUser = UserSession.getCurrentUser()
        val ssoId = currentUser?.ssoId
        // With no user, or a null or empty ssoId, this returns null without a request, a report or
        // a toast.
        if (ssoId.isNullOrEmpty()) {
            if (isShowLoading) {
                UiDialogs.showLoading(false)
            }
            return null
        }
        val api = AppServices.ApiProvider.api
        val result = api.getPushParams(ssoId)
        // The cache is updated only when the call succeeds and its body also reports success. A
        // failed fetch leaves any earlier cached model in place but still returns null.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            cachedPushModel = result.responseBody.resultData
            if (isShowLoading) {
                UiDialogs.showLoading(false)
            }
            return cachedPushModel
        }
        // 统一错误
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            val e = result.responseBody.getBusinessException()
            val msg = result.responseBody.getMessage("未知异常")
            Logger.ErrorReporter.report(e, msg)
            // Reporting always happens; the toast appears only when isShowError is true.
            if (isShowError) ToastUtils.showToast(msg)
        } else if (result is NetworkResult.Failure.ServerError) {
            // The message is taken first from the error body parsed as MixResult, falling back to
            // the default text if parsing throws. If there is no error body, it comes from the
            // response body, then from the exception. A null result becomes the default text.
            val msg = if (result.response.errorBody() != null) {
                runCatching {
                    val mix = GsonProvider.gson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                    @Suppress("UNCHECKED_CAST")
                    (mix as MixResult<Any>).getMessage("未知异常")
                }.getOrElse { "未知异常" }
            } else if (result.response.body() != null) {
                result.response.body()?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            val finalMsg = msg ?: "未知异常"
            Logger.ErrorReporter.report(result.exception, finalMsg)
            if (isShowError) ToastUtils.showToast(finalMsg)
        } else if (result is NetworkResult.Failure.Exception) {
            val e = result.exception
            val msg = e.convertErrorMessage("未知异常")
            Logger.ErrorReporter.report(e, msg)
            if (isShowError) ToastUtils.showToast(msg)
        }
        if (isShowLoading) {
            UiDialogs.showLoading(false)
        }
        return null
    }

    /**
     * The response is used only on failure, where it is reported with the same three-way sorting
     * as fetchPushModel but never shown to the user.
     */
    suspend fun registerJPush(ssoUserId: String) {
        val api = AppServices.ApiProvider.api
        val result = api.registerJPush(ssoUserId)
        
        if (result is NetworkResult.Success) {
            if (result.responseBody.isSuccess()) {
                // nothing to do on success
            }
        }
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            val e = result.responseBody.getBusinessException()
            val msg = result.responseBody.getMessage("未知异常")
            Logger.ErrorReporter.report(e, msg)
        } else if (result is NetworkResult.Failure.ServerError) {
            val msg = if (result.response.errorBody() != null) {
                runCatching {
                    val mix = GsonProvider.gson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                    @Suppress("UNCHECKED_CAST")
                    (mix as MixResult<Any>).getMessage("未知异常")
                }.getOrElse { "未知异常" }
            } else if (result.response.body() != null) {
                result.response.body()?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            val finalMsg = msg ?: "未知异常"
            Logger.ErrorReporter.report(result.exception, finalMsg)
        } else if (result is NetworkResult.Failure.Exception) {
            val e = result.exception
            val msg = e.convertErrorMessage("未知异常")
            Logger.ErrorReporter.report(e, msg)
        }
    }

    /**
     * 清理推送缓存
     */
    fun clearCachedPushModel() {
        cachedPushModel = null
    }

    // 接口使用 "1"/"0" 表示开关
    private fun Boolean.toPushFlag(): String = if (this) "1" else "0"

    suspend fun updatePushSettings(isPush: Boolean, isBbsPush: Boolean, isHomeworkPush: Boolean, isQuestionnairePush: Boolean) {
        // The work runs on the IO dispatcher. Each flag is sent as "1" or "0", e.g. (true, false,
        // true, false) sends "1", "0", "1", "0".
        withContext(Dispatchers.IO) {
            val currentUser = UserSession.getCurrentUser()
            // 本地缓存的设置对象先行更新
            cachedPushModel = cachedPushModel?.copy(
                isPush = isPush.toPushFlag(),
                isAcceptForumPush = isBbsPush.toPushFlag(),
                isAcceptHomeworkPush = isHomeworkPush.toPushFlag(),
                isAcceptQuestionairePush = isQuestionnairePush.toPushFlag()
            )
            // The cache is already updated at this point. With no user, the local model changes
            // but nothing is sent; a failed request below is only reported and does not restore
            // the earlier cached values.
            if (currentUser == null) return@withContext
            val api = AppServices.ApiProvider.api
            val result = api.setPushParams(isPush.toPushFlag(), isBbsPush.toPushFlag(), isHomeworkPush.toPushFlag(), isQuestionnairePush.toPushFlag(), currentUser.ssoId ?: "")
            if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
                val e = result.responseBody.getBusinessException()
                val msg = result.responseBody.getMessage("未知异常")
                Logger.ErrorReporter.report(e, msg)
            } else if (result is NetworkResult.Failure.ServerError) {
                val msg = if (result.response.errorBody() != null) {
                    runCatching {
                        val mix = GsonProvider.gson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                        @Suppress("UNCHECKED_CAST")
                        (mix as MixResult<Any>).getMessage("未知异常")
                    }.getOrElse { "未知异常" }
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                val finalMsg = msg ?: "未知异常"
                Logger.ErrorReporter.report(result.exception, finalMsg)
            } else if (result is NetworkResult.Failure.Exception) {
                val e = result.exception
                val msg = e.convertErrorMessage("未知异常")
                Logger.ErrorReporter.report(e, msg)
            }
        }
    }
}
