package com.prinelio.learning.ui.profile

import androidx.lifecycle.viewModelScope
import app.data.AppServices
import logging.Logger
import app.mvi.UiEvent
import app.profile.EditInfoViewState
import app.profile.ProfileEvent
import app.time.UiDialogs
import com.prinelio.learning.model.base.Result
import com.prinelio.learning.mvi.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditInfoViewModel : BaseViewModel<ProfileEvent, EditInfoViewState, UiEvent>() {

    override fun createInitialState(): EditInfoViewState {
        return EditInfoViewState(
            loading = true,
        )
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
        }
    }

    override suspend fun handleAction(action: ProfileEvent) {
        when (action) {
            is ProfileEvent.Confirm -> submitAccountInfo(action)
            ProfileEvent.Dismiss -> showLoading()
            is ProfileEvent.UploadImage -> uploadIdPhoto(action)
        }
    }

    private suspend fun showLoading() {
        UiDialogs.showLoading(true)
    }

    private suspend fun uploadIdPhoto(
        event: ProfileEvent.UploadImage
    ) {
        // Clearing the old error first keeps a previous failure from showing during this upload.
        updateState(state.value.copy(loading = true, error = null))
        // Failures while building the part or calling the API both end in onFailure. There the
        // callback is still invoked and the throwable is stored in state.
        kotlin.runCatching {
            val part = MultipartBody.Part.createFormData(
                name = "previewImage",
                filename = event.imageFile.name,
                body = event.imageFile.asRequestBody()
            )
            AppServices.ApiProvider.api.confirmIdPhoto(part)
        }.onSuccess { result ->
            if (result.isSuccess) {
                Logger.info("证件照上传成功")
                event.callbackRef("证件照上传成功")

                updateState(state.value.copy(loading = false, error = null))
            } else {
                event.callbackRef("证件照上传失败")

                updateState(state.value.copy(loading = false, error = Exception("证件照上传失败")))
            }
        }.onFailure { throwable ->
            Logger.error(throwable, "证件照上传失败")

            event.callbackRef("证件照上传失败")

            updateState(state.value.copy(loading = false, error = throwable))
        }
    }

    private suspend fun submitAccountInfo(action: ProfileEvent.Confirm) {
        updateState(state.value.copy(loading = true, error = null))
        UiDialogs.showLoading(true)
        kotlin.runCatching {
            // Insertion order is kept. Null or blank fields are left out, so only filled-in fields
            // are sent, and the map is empty if none are.
            val fieldMap = LinkedHashMap<String, String?>().apply {
                if (!action.nameRef.isNullOrBlank()) {
                    put("trueName", action.nameRef)
                }
                if (!action.genderRef.isNullOrBlank()) {
                    put("gender", action.genderRef)
                }
                // Masked values (containing "*") are not sent back
                if (!action.phoneRef.isNullOrBlank() && !action.phoneRef.contains("*")) {
                    put("mobilePhone", action.phoneRef)
                }
                if (!action.cardNoRef.isNullOrBlank() && !action.cardNoRef.contains("*")) {
                    put("cardNo", action.cardNoRef)
                }
                if (!action.emailRef.isNullOrBlank()) {
                    put("email", action.emailRef)
                }
            }
            AppServices.ApiProvider.api.confirmAccountInfo(
                fieldMap
            )
        }.onSuccess { result: Result<Any?> ->
            viewModelScope.launch(Dispatchers.Main) {
                UiDialogs.showLoading(false)

                if (result.isSuccess) {
                    updateState(state.value.copy(loading = false, error = null))
                    action.callbackRef("修改个人资料成功")

                    showLoading()
                } else {
                    // result.message may be null, so the callback falls back to a fixed text.
                    updateState(state.value.copy(loading = false, error = Exception(result.message)))
                    action.callbackRef(result.message ?: "提交失败")
                }
            }
        }.onFailure { throwable ->
            Logger.error(throwable, "修改个人资料失败")
            // Only the callback moves to the main dispatcher. The state update and dialog
            // dismissal below run in the caller's context without waiting for it.
            viewModelScope.launch(Dispatchers.Main) {
                action.callbackRef("提交失败")
            }
            updateState(state.value.copy(loading = false, error = throwable))
            UiDialogs.showLoading(false)
        }
    }

}
