/*
 * Loads a course's notes one page at a time and turns each outcome into a list state for the view.
 * Each Load intent first resets or advances the shared page counter. It then calls fetchNote with
 * "own" or "all" and ten items per page. The response is mapped to a Success or Error result. When
 * a load-more fails, the counter is stepped back, so the next load-more asks for the same page
 * again.
 */
package com.prinelio.learning.ui.learn.note

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.GsonProvider
import app.data.AppServices
import app.note.detail.NoteListIntent
import app.note.detail.NoteListResult
import com.prinelio.learning.model.base.TeachingResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel

class CourseNoteVM(private val courseId:String, private val isMy:Boolean) :
    BaseViewModel<NoteListResult, NoteListIntent>() {

    /**
     * Current page number, kept between intents. It starts at 1. For example, a refresh sets 1 and
     * two load-mores make it 3; if the third request fails it drops back to 2.
     */
    private var page = 1

    override suspend fun handleIntent(intent: NoteListIntent) {
        when (intent) {
            is NoteListIntent.Load -> {
                loadNotes(intent)
            }
            else -> {}
        }
    }

    private suspend fun loadNotes(intent: NoteListIntent.Load) {
        // The counter changes before the request is sent, so the request always uses the updated
        // value.
        if (intent.isRefresh) page = 1 else page++
        val own = if (isMy) "own" else "all"
        when (val result = AppServices.ApiProvider.teachingApi.fetchNote(courseId, own, page, 10)) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    val data = result.responseBody.data?.dataList ?: emptyList()
                    // A null data list counts as empty. The last flag is true for an empty page,
                    // which lets the view stop asking for more.
                    renderState(NoteListResult.Success(data, intent.isRefresh, data.isEmpty()))
                } else {
                    // 业务错误（HTTP 成功但业务码失败）
                    val ex = result.responseBody.getBusinessException()
                    NetworkResult.Failure.Exception<Any>(ex)
                    val message = result.responseBody.getMessage("未知异常")
                    // Only load-more advanced the counter, so only load-more steps it back; a
                    // refresh is already at 1.
                    if(!intent.isRefresh)page--
                    renderState(NoteListResult.Error(message))
                }
            }
            is NetworkResult.Failure.ServerError -> {
                // The message comes from the first source that exists: the JSON error body parsed
                // as TeachingResult, then the response body's message, then the exception text. If
                // parsing fails, the default text is used.
                val message = if (result.response.errorBody() != null) {
                    try {
                        GsonProvider.gson.fromJson(result.response.errorBody()?.string(), TeachingResult::class.java)
                            .getMessage("未知异常")
                    } catch (e: Throwable) { "未知异常" }
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                if(!intent.isRefresh)page--
                renderState(NoteListResult.Error(message ?: "未知异常"))
            }
            is NetworkResult.Failure.Exception -> {
                val message = result.exception.convertErrorMessage("未知异常")
                if(!intent.isRefresh)page--
                renderState(NoteListResult.Error(message))
            }
            else -> {}
        }
    }

    /**
     * Always builds a CourseNoteVM with the stored course id and ownership flag, whatever model
     * class is asked for.
     */
    class CourseNoteVMFactory(private val courseId:String, private val isMy:Boolean) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CourseNoteVM(courseId, isMy) as T
        }
    }
}
