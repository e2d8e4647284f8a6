/*
 * Lets the user edit profile info and upload an ID photo. handleAction routes each intent to one
 * of these, and each reports its outcome by writing loading and error into the shared
 * EditInfoViewState and passing a fixed or server message to the intent's callback. The global
 * loading dialog in UiDialogs is controlled separately from the state's loading flag.
 */
package com.prinelio.learning.ui.profile

import androidx.lifecycle.viewModelScope
import app.data.AppServices
import logging.Logger
import app.mvi.UiEvent
import app.profile.EditInfoViewState
import app.profile.EditInfoIntent
import app.time.UiDialogs
import com.prinelio.learning.model.base.Result
import com.prinelio.learning.mvi.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditInfoViewModel : BaseViewModel<EditInfoIntent, EditInfoViewState, UiEvent>() {

    /**
     * The state starts as loading even though init hides the dialog at once; the flag is cleared
     * only when an upload or submit finishes.
     */
    override fun createInitialState(): EditInfoViewState {
        return EditInfoViewState(
            loading = true,
        )
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            hideLoading()
        }
    }

    override suspend fun handleAction(action: EditInfoIntent) {
        when (action) {
            is EditInfoIntent.Confirm -> submitAccountInfo(action)
            // Dismiss only hides the dialog and leaves the state unchanged.
            EditInfoIntent.Dismiss -> hideLoading()
            is EditInfoIntent.UploadImage -> uploadIdPhoto(action)
        }
    }

    private suspend fun hideLoading() {
        UiDialogs.showLoading(false)
    }

    private suspend fun uploadIdPhoto(
        event: EditInfoIntent.UploadImage
    ) {
        // Clears any earlier error; the upload never shows the global dialog and signals progress
        // only through the state flag.
        renderState(state.value.copy(loading = true, error = null))
        // Catches exceptions from building the request and from the call; a non-success Result is
        // handled in onSuccess instead.
        kotlin.runCatching {
            // Sends the file under the form field "previewImage" with its own filename; no media
            // type is passed to asRequestBody.
            val part = MultipartBody.Part.createFormData(
                name = "previewImage",
                filename = event.imageFile.name,
                body = event.imageFile.asRequestBody()
            )
            AppServices.ApiProvider.api.confirmIdPhoto(part)
        }.onSuccess { result ->
            if (result.isSuccess()) {
                Logger.info("证件照上传成功")
                event.callback("证件照上传成功")

                renderState(state.value.copy(loading = false, error = null))
            } else {
                event.callback("证件照上传失败")

                renderState(state.value.copy(loading = false, error = Exception("证件照上传失败")))
            }
        }.onFailure { throwable ->
            Logger.error(throwable, "证件照上传失败")

            event.callback("证件照上传失败")

            renderState(state.value.copy(loading = false, error = throwable))
        }
    }

    private suspend fun submitAccountInfo(action: EditInfoIntent.Confirm) {
        renderState(state.value.copy(loading = true, error = null))
        UiDialogs.showLoading(true)
        kotlin.runCatching {
            // Only non-blank fields go in, so the map can be empty and is still sent; for example
            // a phone of "138****1234" and an email of "" are both left out.
            val fieldMap = LinkedHashMap<String, String>().apply {
                if (!action.name.isNullOrBlank()) {
                    put("trueName", action.name)
                }
                if (!action.gender.isNullOrBlank()) {
                    put("gender", action.gender)
                }
                // Masked values (containing "*") are not sent back
                if (!action.phone.isNullOrBlank() && !action.phone.contains("*")) {
                    put("mobilePhone", action.phone)
                }
                if (!action.cardNo.isNullOrBlank() && !action.cardNo.contains("*")) {
                    put("cardNo", action.cardNo)
                }
                if (!action.email.isNullOrBlank()) {
                    put("email", action.email)
                }
            }
            AppServices.ApiProvider.api.confirmAccountInfo(
                fieldMap
            )
        }.onSuccess { result: Result<Any> ->
            viewModelScope.launch(Dispatchers.Main) {
                UiDialogs.showLoading(false)

                if (result.isSuccess()) {
                    renderState(state.value.copy(loading = false, error = null))
                    action.callback("修改个人资料成功")

                    hideLoading()
                } else {
                    // A null server message gives an exception with no message, and the callback
                    // falls back to its default text.
                    renderState(state.value.copy(loading = false, error = Exception(result.message)))
                    action.callback(result.message ?: "提交失败")
                }
            }
        }.onFailure { throwable ->
            Logger.error(throwable, "修改个人资料失败")
            viewModelScope.launch(Dispatchers.Main) {
                action.callback("提交失败")
            }
            // Runs on the current dispatcher right away, so the state and dialog may change before
            // the Main-posted callback runs.
            renderState(state.value.copy(loading = false, error = throwable))
            UiDialogs.showLoading(false)
        }
    }

}
