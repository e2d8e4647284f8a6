/*
 * Loads one homework paper's details for the teacher review screen and turns the outcome into view
 * state plus a toast. handleIntent sends the load intent to loadHomeworkDetail. That method shows
 * the loading dialog, calls the API with the paper id and branches on the NetworkResult kind. A
 * successful business response gives Loaded, and every other outcome resets the state and shows a
 * message.
 */
package com.prinelio.learning.ui.teacher.homework.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.time.UiDialogs
import app.common.GsonProvider
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.teacher.HomeworkInfoV2Model
import com.prinelio.learning.model.teacher.ReviewHomeworkV2Model
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule
import toast.ToastUtils

class HomeworkDetailV2ViewModel(
    val classId: String,
    val reviewHomeworkModel: ReviewHomeworkV2Model
) : BaseViewModel<HomeworkDetailV2State, HomeworkDetailV2Intent>(
) {

    /**
     * A null paper id is sent as an empty string, and the loading dialog is hidden only after the
     * matching branch has finished.
     */
    suspend fun loadHomeworkDetail() {
        UiDialogs.showLoading(true)
        val error = "未知异常"
        when (val result =
            NetworkModule.Holder.api.getHomeworkDetail(reviewHomeworkModel.homeworkPaperId ?: "")) {
            is NetworkResult.Success -> {
                // A successful HTTP call can still carry a business failure, so the body's own
                // success flag chooses between Loaded and Reset. Loaded may hold null data when
                // the body has no resultData.
                if (result.responseBody.isSuccess()) {
                    val data: HomeworkInfoV2Model? =
                        result.response.body()?.resultData
                    setState(HomeworkDetailV2State.Loaded(data))
                } else {
                    val businessException = result.responseBody.getBusinessException()
                    // Business failure wrapped as a failure result; the value itself is not used.
                    NetworkResult.Failure.Exception<Any>(businessException)

                    val message: String = result.responseBody.getMessage(error)
                    setState(HomeworkDetailV2State.Reset)
                    ToastUtils.show(message)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // The message comes from the first source present: the error body parsed as
                // MixResult, then the response body, then the wrapped exception. A malformed or
                // unreadable error body falls back to the default text.
                val serverErrorMessage = if (result.response.errorBody() != null) {
                    try {
                        val messageFromErrorBody: MixResult<*> = GsonProvider.gson.fromJson<MixResult<*>>(
                            result.response.errorBody()?.string(),
                            MixResult::class.java
                        ) as MixResult<*>
                        messageFromErrorBody.getMessage(error)
                    } catch (e: Throwable) {
                        error
                    }
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage(error)
                } else {
                    result.exception.convertErrorMessage(error)
                }
                setState(HomeworkDetailV2State.Reset)
                // The elvis covers a null message from the body lookup, so the toast never
                // receives null.
                ToastUtils.show(serverErrorMessage ?: error)
            }

            is NetworkResult.Failure.Exception -> {
                val errorMessage = result.exception.convertErrorMessage("未知异常")
                setState(HomeworkDetailV2State.Reset)
                ToastUtils.show(errorMessage)
            }
        }
        UiDialogs.showLoading(false)
    }

    override suspend fun handleIntent(intent: HomeworkDetailV2Intent) {
        when (intent) {
            HomeworkDetailV2Intent.LoadIntent -> loadHomeworkDetail()
        }
    }

    class Factory(
        private val classId: String,
        private val reviewHomeworkModel: ReviewHomeworkV2Model
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored, so this factory builds a HomeworkDetailV2ViewModel for any
         * requested class, which is why the cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeworkDetailV2ViewModel(
                classId = classId,
                reviewHomeworkModel = reviewHomeworkModel
            ) as T
        }

    }
}
