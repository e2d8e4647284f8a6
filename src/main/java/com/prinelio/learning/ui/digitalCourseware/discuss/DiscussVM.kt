/*
 * Turns discussion-screen intents into calls on the mix teaching API and reports the outcome as
 * DiscussEvent emissions or toasts. handleIntent sends each intent to one private suspend handler.
 * Each handler awaits a NetworkResult, then either emits an event built from the response data or
 * works out a message from the failure. The only shared state is the page counter, which
 * queryDiscussList moves before each request and restores when that request fails; two list
 * requests in flight at once would both move the same counter. Failure messages come first from
 * the parsed error body, then from the response body, then from the exception, with a fixed
 * fallback text last.
 */
package com.prinelio.learning.ui.digitalCourseware.discuss

import app.data.AppServices
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.DiscussParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider
import app.discuss.intent.DiscussEvent
import app.discuss.intent.DiscussIntent
import toast.ToastUtils

/**
 * Consumes DiscussIntent values and produces DiscussEvent values through BaseViewModel; the screen
 * learns results only through those events and through toasts.
 */
class DiscussVM : BaseViewModel<DiscussEvent, DiscussIntent>() {

    /**
     * Last page number requested by queryDiscussList. A refresh resets it to 1, and every other
     * list query moves it forward by one; a failed query puts it back. queryNoteOrDiscuss never
     * reads or changes it.
     */
    private var page = 1

    /**
     * Each branch awaits its handler, so this call returns only after that handler's request has
     * finished and any event it emits has been sent.
     */
    override suspend fun handleIntent(intent: DiscussIntent) {
        when (intent) {
            is DiscussIntent.Discuss -> {
                // Type 2 reads the note/discuss list instead of the paged discussion list
                if (intent.type == 2) queryNoteOrDiscuss(intent) else queryDiscussList(intent)
            }

            is DiscussIntent.CollectOrCancelDiscuss -> {
                collectOrCancel(intent)
            }

            is DiscussIntent.TopOrNice -> {
                topOrNice(intent)
            }

            is DiscussIntent.DeleteDiscuss -> {
                deleteDiscuss(intent)
            }

            is DiscussIntent.Label -> {
                queryLabels(intent)
            }

            is DiscussIntent.Chapters -> {
                queryChapters(intent)
            }
        }
    }

    /**
     * Emits a Chapter event holding the chapter list for intent.digitalId, or an empty list when
     * the body's data is null. Network failures and unsuccessful bodies emit nothing and show no
     * toast, so the screen keeps whatever chapters it already had.
     */
    private suspend fun queryChapters(intent: DiscussIntent.Chapters) {
        val response = AppServices.ApiProvider.mixTeachingApi.getChaptersByDigital(intent.digitalId)
        if (response is NetworkResult.Success) {
            if (response.responseBody.isSuccess()) {
                val datas = response.responseBody.resultData ?: emptyList()
                emitEvent(DiscussEvent.Chapter(datas))
            }
        }
    }

    /**
     * Fetches the full label list and emits it in a Label event, passing intent.data through
     * unchanged alongside the list.
     */
    private suspend fun queryLabels(intent: DiscussIntent.Label) {
        val response = AppServices.ApiProvider.mixTeachingApi.getLabelList()
        when (response) {
            is NetworkResult.Success -> {
                if (response.responseBody.isSuccess()) {
                    emitEvent(
                        DiscussEvent.Label(
                            intent.data,
                            response.responseBody.resultData ?: emptyList()
                        )
                    )
                } else {
                    NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                    // The transport succeeded but the business status failed, so only the body's
                    // own message is toasted, falling back to the fixed text.
                    ToastUtils.show(response.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure -> {
                // The message is chosen in order. For a ServerError, the error body parsed as
                // MixResult is tried first, then the response body's message, then the
                // exception's. For an Exception, the exception's message is used. A null from any
                // step ends in the fallback text in the toast below.
                val message = when (response) {
                    is NetworkResult.Failure.ServerError -> {
                        when {
                            response.response.errorBody() != null -> {
                                // runCatching turns a malformed error body, or a null parse
                                // result, into a null message instead of letting the exception
                                // escape this handler.
                                runCatching {
                                    // string() reads the OkHttp body stream, which can be consumed
                                    // only once, so this is the single place the error body is
                                    // read.
                                    var errorBody = GsonProvider.gson.fromJson(
                                        response.response.errorBody()?.string(),
                                        MixResult::class.java
                                    )
                                    errorBody.getMessage("未知异常")
                                }.getOrNull()
                            }

                            response.response.body() != null -> {
                                response.response.body()?.getMessage("未知异常")
                            }

                            else -> {
                                response.exception.convertErrorMessage("未知异常")
                            }
                        }
                    }

                    is NetworkResult.Failure.Exception -> {
                        response.exception.convertErrorMessage("未知异常")
                    }
                }
                ToastUtils.show(message ?: "未知异常")
            }
        }
    }

    /**
     * Deletes the discussion with intent.id and emits EmptyResult on every path: after the success
     * toast, after the business error message, or after the transport failure message. The if
     * below covers success, and the when below covers the two failure paths.
     */
    private suspend fun deleteDiscuss(intent: DiscussIntent.DeleteDiscuss) {
        val response = AppServices.ApiProvider.mixTeachingApi.deleteDiscuss(intent.id)
        if (response is NetworkResult.Success && response.responseBody.isSuccess()) {
            ToastUtils.show("删除成功")
            emitEvent(DiscussEvent.EmptyResult)
        }
        // This when also runs after the success case above. Its Success branch acts only when
        // isSuccess is false, so a single response never emits EmptyResult twice.
        when (response) {
            is NetworkResult.Success -> {
                if (response.responseBody.isSuccess() == false) {
                    NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                    val message = response.responseBody.getMessage("未知异常")
                    ToastUtils.show(message)
                    emitEvent(DiscussEvent.EmptyResult)
                }
            }

            is NetworkResult.Failure -> {
                val message = when (response) {
                    is NetworkResult.Failure.ServerError -> {
                        when {
                            response.response.errorBody() != null -> {
                                runCatching {
                                    GsonProvider.gson.fromJson(
                                        response.response.errorBody()?.string(),
                                        MixResult::class.java
                                    ).getMessage("未知异常")
                                }.getOrNull()
                            }

                            response.response.body() != null -> {
                                response.response.body()?.getMessage("未知异常")
                            }

                            else -> {
                                response.exception.convertErrorMessage("未知异常")
                            }
                        }
                    }

                    is NetworkResult.Failure.Exception -> {
                        response.exception.convertErrorMessage("未知异常")
                    }
                }
                ToastUtils.show(message ?: "未知异常")
                emitEvent(DiscussEvent.EmptyResult)
            }
        }
    }

    /**
     * Sends the top/nice change and chooses the success toast from the flags. A non-null topFlag
     * means the request is about pinning, and 0 means cancelling it. Otherwise niceFlag decides
     * the same way for the featured mark. Example: topFlag = 0 gives the cancel-pin text, while
     * topFlag = null with niceFlag = 1 gives the add-featured text. Only success emits
     * EmptyResult; failures just show a toast.
     */
    private suspend fun topOrNice(discussIntent: DiscussIntent.TopOrNice) {
        val response = AppServices.ApiProvider.mixTeachingApi.isTopOrNice(discussIntent.topOrNiceParam)
        if (response is NetworkResult.Success
            && response.responseBody.isSuccess()
        ) {
            if (discussIntent.topOrNiceParam.topFlag != null) {
                ToastUtils.show(
                    if (discussIntent.topOrNiceParam.topFlag == 0) "帖子已取消置顶成功" else "帖子已置顶成功"
                )
            } else {
                ToastUtils.show(
                    if (discussIntent.topOrNiceParam.niceFlag == 0) "帖子取消精华成功" else "帖子加精华成功"
                )
            }
            emitEvent(DiscussEvent.EmptyResult)
        }
        when (response) {
            is NetworkResult.Success -> {
                if (response.responseBody.isSuccess() == false) {
                    NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                    val message = response.responseBody.getMessage("未知异常")
                    ToastUtils.show(message)
                }
            }

            is NetworkResult.Failure -> {
                val message = when (response) {
                    is NetworkResult.Failure.ServerError -> {
                        when {
                            response.response.errorBody() != null -> {
                                runCatching {
                                    GsonProvider.gson.fromJson(
                                        response.response.errorBody()?.string(),
                                        MixResult::class.java
                                    ).getMessage("未知异常")
                                }.getOrNull()
                            }

                            response.response.body() != null -> {
                                response.response.body()?.getMessage("未知异常")
                            }

                            else -> {
                                response.exception.convertErrorMessage("未知异常")
                            }
                        }
                    }

                    is NetworkResult.Failure.Exception -> {
                        response.exception.convertErrorMessage("未知异常")
                    }
                }
                ToastUtils.show(message ?: "未知异常")
            }
        }
    }

    /**
     * Sends the collect or cancel toggle for topic id. No event is emitted on any path, and
     * failures show no toast.
     */
    private suspend fun collectOrCancel(discussIntent: DiscussIntent.CollectOrCancelDiscuss) {
        val response = AppServices.ApiProvider.mixTeachingApi.collectOrCancelTopic(discussIntent.id)
        if (response is NetworkResult.Success) {
            if (response.responseBody.isSuccess() && response.responseBody.resultData == null) {
                ToastUtils.show("")
            }
        }
    }

    /**
     * Loads one page of the discussion list, filtered by course, courseware, query range, label
     * and chapter, using the page counter as pageNo.
     */
    private suspend fun queryDiscussList(intent: DiscussIntent.Discuss) {
        // lastPage keeps the number from before this call so that both failure paths can undo the
        // change. Example: with page 3 and refresh false, page 4 is requested, and page goes back
        // to 3 if that request fails.
        val lastPage = page
        page = if (intent.refresh) 1 else page + 1
        val response = AppServices.ApiProvider.mixTeachingApi.discussList(
            DiscussParam(
                courseCode = intent.courseCode,
                coursewareId = intent.coursewareId,
                queryRange = intent.queryRange,
                labelId = intent.labelId,
                chapterId = intent.chapterId,
                pageNo = page
            )
        )
        when (response) {
            is NetworkResult.Success -> {
                if (response.responseBody.isSuccess()) {
                    val noteOrDiscussModel = response.responseBody.resultData
                    // A null model or a null list becomes an empty list, so a refresh with no data
                    // still emits a Discuss event.
                    val list = noteOrDiscussModel?.list ?: ArrayList()
                    // hasMore is true only while the server's total page count is greater than the
                    // page just loaded. For example, pages = 5 after loading page 4 gives true,
                    // and after loading page 5 gives false. A null model or a null pages value
                    // counts as 0, which makes it false.
                    emitEvent(
                        DiscussEvent.Discuss(
                            intent.refresh,
                            (noteOrDiscussModel?.pages?.toInt() ?: 0) > page,
                            list
                        )
                    )
                } else {
                    NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                    val message = response.responseBody.getMessage("未知异常")
                    ToastUtils.show(message)
                    // The counter is restored before Idle is emitted, so the next load-more asks
                    // for the same page again instead of skipping it.
                    page = lastPage
                    emitEvent(DiscussEvent.Idle)
                }
            }

            is NetworkResult.Failure -> {
                val message = when (response) {
                    is NetworkResult.Failure.ServerError -> {
                        when {
                            response.response.errorBody() != null -> {
                                runCatching {
                                    GsonProvider.gson.fromJson(
                                        response.response.errorBody()?.string(),
                                        MixResult::class.java
                                    ).getMessage("未知异常")
                                }.getOrNull()
                            }

                            response.response.body() != null -> {
                                response.response.body()?.getMessage("未知异常")
                            }

                            else -> {
                                response.exception.convertErrorMessage("未知异常")
                            }
                        }
                    }

                    is NetworkResult.Failure.Exception -> {
                        response.exception.convertErrorMessage("未知异常")
                    }
                }
                ToastUtils.show(message ?: "未知异常")
                // The transport failure path restores the page counter and emits Idle in the same
                // way as the business failure path above.
                page = lastPage
                emitEvent(DiscussEvent.Idle)
            }
        }
    }

    /**
     * Loads the note/discuss list for intent.groupId and intent.courseCode in a single response.
     * intent.refresh is passed through, but the page counter is neither read nor changed.
     */
    private suspend fun queryNoteOrDiscuss(intent: DiscussIntent.Discuss) {
        val response = AppServices.ApiProvider.mixTeachingApi.getNoteOrDiscussList(
            intent.groupId,
            intent.courseCode
        )
        when (response) {
            is NetworkResult.Success -> {
                if (response.responseBody.isSuccess()) {
                    val noteOrDiscussModel = response.responseBody.resultData
                    // A null model or a null discussList becomes an empty list. hasMore is always
                    // false here, since this source has no further pages.
                    val list = noteOrDiscussModel?.discussList ?: ArrayList()
                    emitEvent(
                        DiscussEvent.Discuss(
                            intent.refresh,
                            false,
                            list
                        )
                    )
                } else {
                    NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                    val message = response.responseBody.getMessage("未知异常")
                    // Both the business failure and the transport failure end by emitting Idle, so
                    // the screen receives an event on every outcome.
                    emitEvent(DiscussEvent.Idle)
                }
            }

            is NetworkResult.Failure -> {
                val message = when (response) {
                    is NetworkResult.Failure.ServerError -> {
                        when {
                            response.response.errorBody() != null -> {
                                runCatching {
                                    GsonProvider.gson.fromJson(
                                        response.response.errorBody()?.string(),
                                        MixResult::class.java
                                    ).getMessage("未知异常")
                                }.getOrNull()
                            }

                            response.response.body() != null -> {
                                response.response.body()?.getMessage("未知异常")
                            }

                            else -> {
                                response.exception.convertErrorMessage("未知异常")
                            }
                        }
                    }

                    is NetworkResult.Failure.Exception -> {
                        response.exception.convertErrorMessage("未知异常")
                    }
                }
                emitEvent(DiscussEvent.Idle)
            }
        }
    }
}
