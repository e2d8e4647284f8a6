/*
 * Loads pages of forum replies for a post and publishes each result as view state. handleIntent
 * hands the ReplyList intent to loadReplyList. loadReplyList moves the shared page counter before
 * the request and moves it back when the request fails. On success it emits a ReplyList result
 * with the refresh flag, an end-of-data flag, the records and the total. Every failure branch
 * emits an Error result that carries only the refresh flag.
 */
package com.prinelio.learning.ui.digitalCourseware.discuss

import app.common.GsonProvider
import app.data.AppServices.ApiProvider
import app.discuss.intent.ReplyListIntent
import app.discuss.intent.ReplyListResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel

class ReplyListVM : BaseViewModel<ReplyListResult, ReplyListIntent>() {

    /**
     * One-based number of the last page requested, kept between calls; only loadReplyList changes
     * it.
     */
    var page = 1

    override suspend fun handleIntent(intent: ReplyListIntent) {
        when (intent) {
            is ReplyListIntent.ReplyList -> {
                loadReplyList(intent)
            }
        }
    }

    /**
     * 论坛回帖
     * */
    private suspend fun loadReplyList(intent: ReplyListIntent.ReplyList) {
        // A refresh restarts at page 1, while load-more increments first so the request asks for
        // the next page; for example, after pages 1 and 2 have loaded, page is 2 and load-more
        // requests page 3.
        if (intent.refresh) {
            page = 1
        } else {
            page += 1
        }
        val response = ApiProvider.mixTeachingApi.getReplyList(
            CommentParam(postId = intent.postId, pageNum = page),
            intent.learningCode
        )
        when (response) {
            is NetworkResult.Success -> {
                when (response.responseBody.isSuccess()) {
                    true -> {
                        val model = response.responseBody.resultData
                        // Paging ends once the current page reaches the reported page count, so
                        // page 3 of 3 gives true; a null resultData counts as 0 pages, which also
                        // ends paging.
                        val loadEnd = page >= (model?.pages ?: 0)
                        setState(
                            ReplyListResult.ReplyList(
                                intent.refresh,
                                loadEnd,
                                model?.records ?: emptyList(),
                                model?.total ?: 0
                            )
                        )
                    }

                    false -> {
                        NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                        val error = response.responseBody.getMessage("未知异常")
                        setState(ReplyListResult.Error(intent.refresh))
                        // Undoing the increment makes a retried load-more ask for the same page
                        // again; a refresh leaves page at 1.
                        if (!intent.refresh) page -= 1
                    }
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // The message comes from the error body parsed by Gson as MixResult, then the
                // body's own message, then the exception; runCatching turns a parse failure or a
                // null parse result into the fallback text.
                val error = when {
                    response.response.errorBody() != null -> runCatching {
                        GsonProvider.gson.fromJson(
                            response.response.errorBody()?.string(), MixResult::class.java
                        ).getMessage("未知异常")
                    }.getOrDefault("未知异常")

                    response.response.body() != null -> {
                        response.response.body()?.getMessage("未知异常")
                            ?: "未知异常"
                    }

                    else -> response.exception.convertErrorMessage("未知异常")
                }
                setState(ReplyListResult.Error(intent.refresh))
                if (!intent.refresh) page -= 1
            }

            is NetworkResult.Failure.Exception -> {
                // No HTTP response is available here, so the exception alone supplies the message.
                val error = response.exception.convertErrorMessage("未知异常")
                setState(ReplyListResult.Error(intent.refresh))
                if (!intent.refresh) page -= 1
            }
        }

    }
}
