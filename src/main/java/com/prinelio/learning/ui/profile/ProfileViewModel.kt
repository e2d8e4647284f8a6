/*
 * Holds the profile screen's state: the user head, the name, the user number, the intro, and the
 * loading and error flags. On creation, and on login or answer-submit events, it dispatches Idle.
 * handleAction turns Idle into a fresh user-info fetch. On logout it clears the cached avatar
 * image and the user fields. An avatar upload sends the file as multipart, then asks the server to
 * adopt the returned path, and only then clears the image caches and shows the new head. Each
 * state change in this class goes through renderState, which also logs the state.
 */
package com.prinelio.learning.ui.profile

import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.memory.MemoryCache
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.Result
import com.prinelio.learning.mvi.BaseViewModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import app.common.GsonProvider.networkGson
import app.common2.AppContextHolder
import app.data.AppServices.ApiProvider as Remote
import app.time.showLoading
import app.event.AppEvent
import kotlinx.coroutines.launch
import logging.Logger
import app.mvi.UiEvent
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.profile.AvatarUploadAction
import app.profile.ProfileViewState
import toast.ToastUtils
import java.io.File

class ProfileViewModel : BaseViewModel<AvatarUploadAction, ProfileViewState, UiEvent>() {

    companion object {
        /**
         * clearAvatarCache removes the entry under this one key from both Coil's disk cache and
         * its memory cache, so an image stored under it is not reused after a change of user or
         * avatar.
         */
        const val USER_HEAD_KEY = "PROFILE_USER_HEAD_KEY"
    }

    override fun createInitialState(): ProfileViewState = ProfileViewState()

    init {
        // 初始化时加载用户信息
        dispatch(AvatarUploadAction.Idle)

        viewModelScope.launch {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeWithoutLifecycle<AppEvent.EventUserStateChange>(
                AppEvent.EventUserStateChange::class.java.name,
                false
            ) {
                // 监听登录状态变化事件
                if (it.isLogin) {
                    Logger.info("收到登录消息 ")
                    dispatch(AvatarUploadAction.Idle)
                } else {
                    Logger.info("收到登出消息 ")
                    // The image cache is cleared as well as the fields, so the previous user's
                    // avatar under the shared key is not shown to the next user.
                    clearAvatarCache()
                    clearUserInfo()
                }
            }
        }

        viewModelScope.launch {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeWithoutLifecycle<AppEvent.EventSubmitAnswer>(
                AppEvent.EventSubmitAnswer::class.java.name,
                false
            ) {
                dispatch(AvatarUploadAction.Idle)
            }
        }

        viewModelScope.launch {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeWithoutLifecycle<AppEvent.EventRefreshProfileHead>(
                AppEvent.EventRefreshProfileHead::class.java.name,
                false
            ) {
                // The cache is cleared because the new head may be stored under the same key. The
                // state takes the event's path directly, without fetching the user info again.
                clearAvatarCache()
                renderState(
                    state.value.copy(
                        userHead = it.headPath
                    )
                )
            }
        }
    }

    fun clearAvatarCache() {
        val context = AppContextHolder.context
        val imageLoader = Coil.imageLoader(context)
        imageLoader.diskCache?.remove(USER_HEAD_KEY)
        imageLoader.memoryCache?.remove(MemoryCache.Key(USER_HEAD_KEY))
    }

    /**
     * Loading and error are reset along with the profile fields, so a logged-out screen shows
     * neither a spinner nor an earlier error.
     */
    fun clearUserInfo() {
        renderState(
            state.value.copy(
                isLoading = false,
                error = null,
                userHead = null,
                name = null,
                userNumber = null,
                personIntro = null,
            )
        )
    }

    override suspend fun handleAction(action: AvatarUploadAction) {
        when (action) {
            is AvatarUploadAction.UploadImage -> uploadAvatar(action.file)
            AvatarUploadAction.Idle -> {
                // Idle starts its own coroutine, so handleAction returns without waiting for the
                // request. Two quick Idle dispatches can therefore run two fetches at once, and
                // whichever renders last decides the state.
                viewModelScope.launch {
                    loadUserInfo()
                }
            }
        }
    }

    private suspend fun loadUserInfo() {
        renderState(state.value.copy(isLoading = true))
        try {
            val loginService = Remote.loginApi
            val response = loginService.getUserInfo2()
            // On success every profile field is replaced. Any part missing from resultData or
            // userDetail becomes null.
            if (response.isSuccess()) {
                renderState(
                    state.value.copy(
                        isLoading = false,
                        error = null,
                        userHead = response.resultData?.getUserHead(),
                        name = response.resultData?.userName,
                        userNumber = response.resultData?.userDetail?.userNumber,
                        personIntro = response.resultData?.userDetail?.profile
                    )
                )
            } else {
                // A business failure only stops loading. The profile fields shown before are kept,
                // and no error is set.
                renderState(state.value.copy(isLoading = false, error = null))
            }
        } catch (e: Throwable) {
            Logger.error(e)
            // Network or parsing errors are kept in the state's error field with the real
            // Throwable, unlike the upload path, which stores a generic exception.
            renderState(state.value.copy(isLoading = false, error = e))
        }
    }

    /**
     * 上传头像
     */
    private suspend fun uploadAvatar(file: File) {
        // A previous error is cleared at the start so it does not linger while the new upload
        // runs.
        renderState(state.value.copy(isLoading = true, error = null))
        // The global loading overlay stays up until the call at the end, which runs after
        // whichever response branch was taken.
        showLoading(true, "正在上传")
        val reportApi = Remote.api
        val body = file.asRequestBody()
        // The body goes under the form field "file" with the file's own name. asRequestBody is
        // given no media type.
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        when (val response = reportApi.confirmUserPhoto(part)) {
            is NetworkResult.Success -> {
                if (response.responseBody.isSuccess()) {
                    // The server's path is passed to updateAvatar, and a null path is sent as an
                    // empty string. Success is shown only once the avatar is updated.
                    val userHead = response.responseBody.file_path
                    val update = reportApi.updateAvatar(userHead ?: "")
                    if (update is NetworkResult.Success && update.responseBody.isSuccess()) {
                        // 更新成功
                        Logger.info("头像上传成功")
                        ToastUtils.show("头像上传成功")
                        clearAvatarCache()
                        // The state shows the local file path, not the server's file_path.
                        renderState(
                            state.value.copy(
                                isLoading = false,
                                error = null,
                                userHead = file.path
                            )
                        )
                    } else {
                        renderState(
                            state.value.copy(isLoading = false, error = Exception("头像上传失败"))
                        )
                        ToastUtils.show("头像上传失败")
                    }
                } else {
                    // 业务失败
                    val exception =
                        NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                    // The server's message is shown, or "未知异常" if there is none. The business
                    // exception is only reported to the log, and the state gets a generic
                    // exception.
                    val message = response.responseBody.getMessage("未知异常")
                    Logger.report(exception.exception, "头像上传失败")
                    renderState(
                        state.value.copy(isLoading = false, error = Exception("头像上传失败"))
                    )
                    ToastUtils.show(message)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // The message comes from the first available source: the error body parsed as
                // Result JSON, then the body as an IResult, then the exception. For example, an
                // error body that is not valid JSON makes the parse throw, which yields "未知异常"; a
                // null message from any source also falls back to it.
                val message = (if (response.response.errorBody() != null) {
                    try {
                        networkGson.fromJson(
                            response.response.errorBody()?.string(),
                            Result::class.java
                        ).getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (response.response.body() != null) {
                    val result = (response.response.body() as IResult<*>?)
                    result?.getMessage("未知异常")
                } else {
                    response.exception.convertErrorMessage("未知异常")
                } ?: "未知异常")
                Logger.report(response.exception, "头像上传失败")
                renderState(
                    state.value.copy(isLoading = false, error = Exception("头像上传失败"))
                )
                ToastUtils.show(message)
            }

            is NetworkResult.Failure.Exception -> {
                // Failures with no response are turned into text by convertErrorMessage, with the
                // same fallback.
                val message = response.exception.convertErrorMessage("未知异常")
                Logger.report(response.exception, "头像上传失败")
                renderState(
                    state.value.copy(isLoading = false, error = Exception("头像上传失败"))
                )
                ToastUtils.show(message)
            }
        }
        showLoading(false)
    }

    /**
     * Every rendered state is written in full to the log through its toString.
     */
    override fun renderState(viewState: ProfileViewState) {
        super.renderState(viewState)
        Logger.info(viewState.toString())
    }

}
