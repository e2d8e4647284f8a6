/*
 * Runs the profile-editing screen: handleIntent sends each UserAction to a suspend method, and
 * results go back to the screen through setState as AccountResult variants. Saving, avatar upload
 * and the picker lists return NetworkResult, whose Success, ServerError and Exception branches
 * each derive a message with the same fixed default text. A successful save or upload also posts
 * an event on the application-scoped EventBusCore. Area and industry lists are kept in fields
 * after the first non-empty fetch, so later requests skip the network.
 */
package com.prinelio.learning.ui.profile

import coil.Coil
import coil.memory.MemoryCache
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.AreaModel
import com.prinelio.learning.model.IndustryModel
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.base.Result
import com.prinelio.learning.model.params.getUpdateParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common2.AppContextHolder
import app.time.UiDialogs
import app.event.AppEvent
import java.io.File
import app.common.GsonProvider
import logging.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.profile.AccountResult
import app.profile.UserAction
import app.data.AppServices
import toast.ToastUtils

class EditUserInfoVM : BaseViewModel<AccountResult, UserAction>() {
    /**
     * Written only by loadAreas after a successful response; a null resultData stores an empty
     * list, so the next request fetches again instead of reusing it.
     */
    var areas: List<AreaModel> = emptyList()
        private set

    /**
     * Same rule as areas, written only by loadIndustries; an empty list means the next request
     * goes to the network.
     */
    var industries: List<IndustryModel> = emptyList()
        private set

    /**
     * Cancel opens the area list through loadAreas and Submit the industry list through
     * loadIndustries; Reset reloads the account info. Any other action falls to the empty branch
     * and does nothing.
     */
    override suspend fun handleIntent(intent: UserAction) {
        when (intent) {
            is UserAction.Reset -> loadUserInfo()
            is UserAction.UploadImg -> uploadAvatar(intent.file)
            is UserAction.SaveUserInfo -> saveUserInfo(intent)
            UserAction.Cancel -> {
                loadAreas()
            }
            UserAction.Submit -> {
                loadIndustries()
            }

            else -> {}
        }
    }

    // Drops the cached avatar from both image caches so the new one gets loaded
    private fun clearAvatarCache() {
        // Both caches are nullable on the loader, so the safe calls below skip any cache that
        // isn't configured.
        val imageLoader = Coil.imageLoader(AppContextHolder.context)

        // Both removals use the same key. Change both together, or one cache keeps the old
        // avatar.
        imageLoader.diskCache?.remove(ProfileViewModel.USER_HEAD_KEY)
        imageLoader.memoryCache?.remove(MemoryCache.Key(ProfileViewModel.USER_HEAD_KEY))
    }

    /**
     * Uses loginApi, not the general api used elsewhere here. On success the data is published as
     * AccountInfo; a non-success result or any thrown error only shows a toast, so the screen
     * keeps its previous state. Catching Throwable lets control reach showLoading(false) on the
     * error path too.
     */
    private suspend fun loadUserInfo() {
        UiDialogs.showLoading(true)
        try {
            val api = AppServices.ApiProvider.loginApi
            val result = api.getUserInfo2()
            if (result.isSuccess()) {
                val data = result.resultData
                setState(AccountResult.AccountInfo(data))
            } else {
                ToastUtils.showToast(result.getMessage())
            }
        } catch (e: Throwable) {
            Logger.logError(e)
            ToastUtils.showToast(e.convertErrorMessage())
        }
        UiDialogs.showLoading(false)
    }


    private suspend fun saveUserInfo(intent: UserAction.SaveUserInfo) {
        UiDialogs.showLoading(true)
        // A null userInfo gives null params, which are handed to saveUserInfo unchanged.
        val params =
            intent.userInfo?.getUpdateParam()
        val api = AppServices.ApiProvider.api
        when (val result = api.saveUserInfo(params)) {
            is NetworkResult.Success -> {
                // An HTTP success is not enough: the body's own isSuccess flag decides. Only then
                // is SaveUserInfoSuccess set with the submitted userInfo and EventSubmitAnswer
                // posted, keyed by its class name.
                if (result.responseBody.isSuccess()) {
                    setState(AccountResult.SaveUserInfoSuccess(intent.userInfo))
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(AppEvent.EventSubmitAnswer::class.java.name, AppEvent.EventSubmitAnswer, 0L)
                } else {
                    // Business failure: the toast text comes from the body's message, or the fixed
                    // default when it has none, and the failure is logged.
                    val exception = result.responseBody.getBusinessException()
                    val errorResult = NetworkResult.Failure.Exception<Any>(exception)
                    val errorMessage = result.responseBody.getMessage("未知异常")
                    Logger.logError(throwable = errorResult.exception, message = "保存用户信息失败")
                    ToastUtils.showToast(errorMessage)


                }
            }

            is NetworkResult.Failure.ServerError -> {
                // The message comes from the first available source: the raw body from
                // `response.errorBody()` parsed as MixResult, then `response.body()`, then the
                // exception. A parse failure falls back to the fixed default text.
                val errorBody = result.response.errorBody()
                val errorMessage = if (errorBody != null) {
                    try {
                        val errorResult = GsonProvider.gson.fromJson(
                            errorBody.string(),
                            MixResult::class.java
                        )
                        errorResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else {
                    val errorBody2 = result.response.body()
                    if (errorBody2 != null) {
                        errorBody2.getMessage("未知异常")
                    } else {
                        result.exception.convertErrorMessage("未知异常")
                    }
                }
                Logger.logError(throwable = result.exception, message = "保存用户信息失败")
                ToastUtils.showToast(errorMessage)
            }

            is NetworkResult.Failure.Exception -> {
                // Network or parsing exceptions map to a message through convertErrorMessage, with
                // the same default text.
                val errorMessage = result.exception.convertErrorMessage("未知异常")
                Logger.logError(throwable = result.exception, message = "保存用户信息失败")
                ToastUtils.showToast(errorMessage)
            }

            else -> {}
        }
        UiDialogs.showLoading(false)
    }

    private suspend fun uploadAvatar(file: File) {
        // Unlike the other methods, the loading indicator here is given label text.
        UiDialogs.showLoading(true, "正在上传")
        val api = AppServices.ApiProvider.api
        // The multipart field is named "file" and carries the local file's own name.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody())

        when (val result = api.confirmUserPhoto(part)) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // Two calls in order: confirmUserPhoto uploads the file and returns file_path,
                    // then updateAvatar stores that path. A null path is sent as an empty string
                    // rather than stopping the flow.
                    val url = result.responseBody.file_path.orEmpty()
                    val updateResult = api.updateAvatar(url)
                    // Only when both calls succeed is the avatar cache cleared, UploadImg(true)
                    // set and EventRefreshProfileHead posted. The event carries the local file
                    // path, not the server URL.
                    if (updateResult is NetworkResult.Success && updateResult.responseBody.isSuccess()) {
                        Logger.log("头像上传成功")
                        clearAvatarCache()
                        setState(AccountResult.UploadImg(true))
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                            .postEvent(
                                AppEvent.EventRefreshProfileHead::class.java.name,
                                AppEvent.EventRefreshProfileHead(file.path),
                                0L
                            )
                    } else {
                        // A failed updateAvatar sets UploadImg(false) with no toast, unlike the
                        // failure branches below.
                        setState(AccountResult.UploadImg(false))
                    }
                } else {
                    val exception = result.responseBody.getBusinessException()
                    val errorResult = NetworkResult.Failure.Exception<Any>(exception)
                    val errorMessage = result.responseBody.getMessage("未知异常")
                    setState(AccountResult.UploadImg(false))
                    ToastUtils.showToast(errorMessage)

                }
            }

            is NetworkResult.Failure.ServerError -> {
                val errorBody = result.response.errorBody()
                val errorMessage = if (errorBody != null) {
                    try {
                        // The error body is parsed as Result here, while saveUserInfo and
                        // loadIndustries parse it as MixResult.
                        val errorResult = GsonProvider.gson.fromJson(
                            errorBody.string(),
                            Result::class.java
                        )
                        errorResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else {
                    val errorBody2 = result.response.body()
                    if (errorBody2 != null) {
                        errorBody2.getMessage("未知异常")
                    } else {
                        result.exception.convertErrorMessage("未知异常")
                    }
                }
                // Every failure branch sets UploadImg(false) before the toast, so the screen
                // always learns that the upload did not complete.
                setState(AccountResult.UploadImg(false))
                ToastUtils.showToast(errorMessage)
            }

            is NetworkResult.Failure.Exception -> {
                val errorMessage = result.exception.convertErrorMessage("未知异常")
                setState(AccountResult.UploadImg(false))
                ToastUtils.showToast(errorMessage)
            }

            else -> {}
        }
        UiDialogs.showLoading(false)
    }


    /**
     * Non-success and failure results set no state and show no toast; only the loading indicator
     * is turned off, and areas stays empty so the next call retries.
     */
    private suspend fun loadAreas() {
        UiDialogs.showLoading(true)
        // Reuse the areas loaded earlier
        if (areas.isNotEmpty()) {
            setState(AccountResult.ShowAddressSelect(areas))
            // The early return skips the final showLoading(false), so it must turn the indicator
            // off itself.
            UiDialogs.showLoading(false)
            return
        }
        val api = AppServices.ApiProvider.api
        when (val result = api.area()) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val data = result.responseBody.resultData
                    areas = data ?: emptyList()
                    setState(AccountResult.ShowAddressSelect(areas))
                }

            }

            else -> {}
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Same caching flow as loadAreas. On failure, each branch builds an error message but only
     * logs the exception with an empty message; nothing is set or shown, and industries stays
     * empty so the next call retries.
     */
    private suspend fun loadIndustries() {
        UiDialogs.showLoading(true)
        // Reuse the industries loaded earlier
        if (industries.isNotEmpty()) {
            setState(AccountResult.ShowIndustry(industries))
            // As in loadAreas, the early return turns the indicator off itself because it skips
            // the last line.
            UiDialogs.showLoading(false)
            return
        }
        val api = AppServices.ApiProvider.api
        when (val result = api.industry()) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                                        val data = result.responseBody.resultData
                    industries = data ?: emptyList()
                    setState(AccountResult.ShowIndustry(industries))
                } else {
                    val exception = result.responseBody.getBusinessException()
                    val errorResult = NetworkResult.Failure.Exception<Any>(exception)
                    val errorMessage = result.responseBody.getMessage("未知异常")
                    // Business failures are only logged here; nothing is toasted and no state is
                    // set.
                    Logger.logError(throwable = errorResult.exception, message = "")

                }

            }

            is NetworkResult.Failure.ServerError -> {
                // The ServerError branch picks its message the same way as in saveUserInfo; the
                // message is only computed, and the exception is logged.
                val errorBody = result.response.errorBody()
                val errorMessage = if (errorBody != null) {
                    try {
                        val errorResult = GsonProvider.gson.fromJson(
                            errorBody.string(),
                            MixResult::class.java
                        )
                        errorResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else {
                    val errorBody2 = result.response.body()
                    if (errorBody2 != null) {
                        errorBody2.getMessage("未知异常")
                    } else {
                        result.exception.convertErrorMessage("未知异常")
                    }
                }
                // Handle server error
                Logger.logError(throwable = result.exception, message = "")

            }

            is NetworkResult.Failure.Exception -> {
                val errorMessage =
                    result.exception.convertErrorMessage("未知异常")

                Logger.logError(throwable = result.exception, message = "")

            }

            else -> {}
        }
        UiDialogs.showLoading(false)
    }

}
