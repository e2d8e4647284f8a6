/*
 * Loads one course's homework list and publishes it as view state. The Factory passes the course
 * id into the view model. handleIntent acts only on Load requests and hands them to loadHomework,
 * which queries the teaching API with that course id and the request's query type. Each branch of
 * the result ends in one setState call: either Success with the response model, or Error with a
 * message that is also shown as a toast.
 */
package com.prinelio.learning.ui.learn.homework.list

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.GsonProvider
import app.data.AppServices
import com.prinelio.learning.model.HomeworkListModel
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import homework.list.state.ListRequest
import homework.list.state.ListResult
import toast.ToastUtils

@StabilityInferred(parameters = 0)
class HomeworkListVM(val courseId: String) :
    BaseViewModel<ListResult, ListRequest>() {

    @StabilityInferred(parameters = 0)
    class Factory(private val courseId: String) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is not checked, so this always builds a HomeworkListVM and
            // the unchecked cast only holds when the caller asks for this class.
            return HomeworkListVM(courseId) as T
        }
    }

    override suspend fun handleIntent(intent: ListRequest) {
        // Any other ListRequest kind is dropped without a state change.
        if (intent is ListRequest.Load) {
            loadHomework(intent)
        }
    }

    private suspend fun loadHomework(intent: ListRequest.Load) {
        val api = AppServices.ApiProvider.teachingApi
        when (
            val result = api.getHomeworkList(
                courseId,
                intent.queryType
            )
        ) {
            is NetworkResult.Success -> {
                // An HTTP-level success can still carry a business failure, so the body's own
                // isSuccess flag picks the branch.
                if (result.responseBody.isSuccess()) {
                    result.responseBody.let {
                        // 默认展开第一个章节
                        it.chapterList?.firstOrNull()?.itemExpand = true
                        // The request's isPullToRefresh flag is carried into the success state
                        // unchanged.
                        setState(ListResult.Success(it, intent.isPullToRefresh))
                    }
                } else {
                    NetworkResult.Failure.Exception<HomeworkListModel>(result.responseBody.getBusinessException())
                    // Takes the server's message from the body, or the built-in fallback text if
                    // the body gives none.
                    val errorMessage = result.responseBody.getMessage("未知异常")
                    ToastUtils.show(errorMessage)
                    setState(ListResult.Error(errorMessage))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // Chooses the message source. With no error body, the message in the normal body
                // is used; if that is null too, the exception is turned into text.
                val errorMessage = when (result.response.errorBody()) {
                    null -> {
                        result.response.body()?.getMessage("未知异常")
                            ?: result.exception.convertErrorMessage("未知异常")
                    }    // 用服务器body 或者根据异常返回内置错误信息

                    else -> {
                        // Parses the raw error body as a HomeworkListModel and reads its message.
                        // Any Throwable from reading, parsing or the cast gives the fallback text.
                        try {
                            (GsonProvider.gson
                                .fromJson(
                                    result.response.errorBody()?.string(),
                                    HomeworkListModel::class.java
                                ) as IResult<*>).getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    }        // 解析服务器errorBody，失败时返回内置错误信息
                }
                ToastUtils.show(errorMessage)
                setState(ListResult.Error(errorMessage))
            }

            is NetworkResult.Failure.Exception -> {
                // A transport or client-side exception produced no response, so the message comes
                // only from converting the exception.
                val errorMessage = result.exception.convertErrorMessage("未知异常")
                ToastUtils.show(errorMessage)
                setState(ListResult.Error(errorMessage))
            }
        }
    }

}
