/*
 * Drives a course discussion screen: intents arrive in handleIntent and are routed to network
 * calls for the paged discussion list, the paged collected-discussion list, the label list, or a
 * collect toggle. Results reach the UI only through updateState, as DiscussState.CourseDiscussList
 * or DiscussState.LabelList, and failures are shown as toasts. Both list loaders share one page
 * counter: a refresh resets it to 1, a load-more advances it, and each loader rolls it back when
 * its request fails. The label and discussion list calls take learningCode from the constructor,
 * but the collected list call does not.
 */
package com.prinelio.learning.ui.learn.courseDiscuss

import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.BBSParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider.networkGson
import app.data.AppServices.ApiProvider
import app.discuss.CourseDiscussListAction
import app.discuss.CourseDiscussListAction.CollectOrCancelDiscuss
import app.discuss.CourseDiscussListAction.CourseDiscussList
import app.discuss.CourseDiscussListAction.CourseDiscussListInitial
import app.discuss.DiscussState
import app.calravex.UserSession
import toast.ToastUtils

/**
 * learningCode is fixed per instance and scopes the label and discussion list requests.
 */
class CourseDiscussVM(val learningCode: String) :
    BaseViewModel<DiscussState, CourseDiscussListAction>() {
    // 当前页码
    private var page = 1 // 假设页码从1开始

    /**
     * Dispatches each intent to one loader; any intent not matched below is ignored.
     */
    override suspend fun handleIntent(intent: CourseDiscussListAction) {
        when (intent) {
            is CourseDiscussList -> {
                // Only queryRange 2 selects the collected list. Every other value goes to the
                // discussion list, including 1, which there also filters by the current user.
                if (intent.queryRange == 2){
                    loadDiscussCollectList(intent = intent)
                }else{
                    loadBbsList(intent = intent)
                }
            }

            // The initial intent loads labels only; the first page of discussions needs a separate
            // CourseDiscussList intent.
            CourseDiscussListInitial -> {
                loadBbsLabels()
            }

            is CollectOrCancelDiscuss -> {
                collectOrCancel(discussIntent = intent)
            }

            else -> {}
        }
    }


    /**
     * Fetches one page of discussions for learningCode and emits it. With queryRange 1 the creator
     * filter is the current user's ssoId, which is null when no user is present; for any other
     * value an empty string is sent.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadBbsList(intent: CourseDiscussList) {
        // The page moves before the request and is rolled back if the request fails. The
        // request and the hasMore check both use the new value.
        val previousPage = page
        if (intent.isRefresh) {
            page = 1
        } else {
            page++
        }

        val response = ApiProvider.mixTeachingApi.getBBSList(
            BBSParam(if (intent.queryRange == 1) UserSession.getCurrentUser()?.ssoId else "", intent.labelId, intent.type, intent.keyword, page),
            learningCode
        )
        // Rollback example: page is 3, a load-more moves it to 4, and the call fails, so page
        // returns to 3 and the next load-more asks for page 4 again. A failed refresh from page 3
        // also leaves page at 3.
        if (response !is NetworkResult.Success || !response.responseBody.isSuccess()) page = previousPage

        when (response) {
            is NetworkResult.Success -> {
                if (response.responseBody.isSuccess()) {
                    val listModel =
                        response.responseBody.resultData

                    val list = listModel?.records
                    val pageInfo = listModel?.pages?:0
                    // hasMore compares the total page count with the page just loaded: with pages
                    // 5, page 4 gives true and page 5 gives false. A null resultData counts as 0
                    // pages, so an empty list is emitted with hasMore false.
                    val hasMore = pageInfo > page
                    updateState(
                        DiscussState.CourseDiscussList(
                            intent.isRefresh,
                            hasMore,
                            list ?: emptyList()
                        )
                    )
                }
            }

            else -> {}
        }
        // Failure reporting is kept apart from the state update. A business failure inside a
        // Success toasts the server message, and transport failures toast a message derived below,
        // falling back to the default text when nothing better is found.
        when (response) {
            is NetworkResult.Success -> {
                if (!response.responseBody.isSuccess()) {

                    NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                    ToastUtils.show(response.responseBody.getMessage("未知异常"))

                }
            }

            is NetworkResult.Failure.ServerError -> {
                ToastUtils.show(
                    when {
                        // The error body is parsed as MixResult to get its message. A parse
                        // exception or a missing message both end in the fallback text, through
                        // getOrDefault and the trailing elvis.
                        response.response.errorBody() != null -> {
                            kotlin.runCatching {
                                networkGson.fromJson(
                                    response.response.errorBody()?.string(),
                                    MixResult::class.java
                                ).getMessage("未知异常")
                            }.getOrDefault("未知异常")
                        }

                        // Reached only when there is no error body but a body is present.
                        response.response.body() != null -> {
                            response.response.body()?.getMessage("未知异常")
                        }

                        else -> {
                            // With neither body present, the message comes from the exception.
                            response.exception.convertErrorMessage("未知异常")
                        }
                    } ?: "未知异常"
                )
            }

            is NetworkResult.Failure.Exception -> {
                ToastUtils.show(response.exception.convertErrorMessage("未知异常"))
            }

            else -> {}
        }

    }

    /**
     * Loads the labels for this learningCode. A null resultData gives an empty DiscussState.LabelList,
     * so the state is always emitted on success.
     */
    private suspend fun loadBbsLabels() {
        // Labels are requested once per initial intent, with no paging involved.
        val response = ApiProvider.mixTeachingApi.getBBSLabelList(learningCode)

        when (response) {
            is NetworkResult.Success -> {
                if (response.responseBody.isSuccess()) {
                    val list = response.responseBody.resultData
                    updateState(
                        DiscussState.LabelList(
                           list?: emptyList()
                        )
                    )

                }
            }

            else -> {}
        }
        // Same failure handling as in loadBbsList, so a change to one of the three copies in this
        // class should be mirrored in the others.
        when (response) {
            is NetworkResult.Success -> {
                if (!response.responseBody.isSuccess()) {

                    NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                    ToastUtils.show(response.responseBody.getMessage("未知异常"))

                }
            }

            is NetworkResult.Failure.ServerError -> {
                ToastUtils.show(
                    when {
                        response.response.errorBody() != null -> {
                            kotlin.runCatching {
                                networkGson.fromJson(
                                    response.response.errorBody()?.string(),
                                    MixResult::class.java
                                ).getMessage("未知异常")
                            }.getOrDefault("未知异常")
                        }

                        response.response.body() != null -> {
                            response.response.body()?.getMessage("未知异常")
                        }

                        else -> {
                            response.exception.convertErrorMessage("未知异常")
                        }
                    } ?: "未知异常"
                )
            }

            is NetworkResult.Failure.Exception -> {
                ToastUtils.show(response.exception.convertErrorMessage("未知异常"))
            }

            else -> {}
        }

    }


    /**
     * Sends the toggle for the given discussion id and ignores the returned result, so no state is
     * emitted and no failure is shown.
     */
    suspend fun collectOrCancel(discussIntent: CollectOrCancelDiscuss) {
        ApiProvider.mixTeachingApi.courseCollectOrCancel(discussIntent.id)
    }

    /**
     * Same paging and emission as loadBbsList, but against the collected list. It shares the same
     * page field, so a load-more here continues from whatever page the last list load left.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadDiscussCollectList(intent: CourseDiscussList) {
        val previousPage = page
        if (intent.isRefresh) {
            page = 1
        } else {
            page++
        }

        // Unlike getBBSList, this request carries no learningCode.
        val response = ApiProvider.mixTeachingApi.getDiscussCollectList(
            BBSParam(
                createById = if (intent.queryRange == 1) UserSession.getCurrentUser()?.ssoId else "",
                labelId = intent.labelId,
                type = intent.type,
                keyword = intent.keyword,
                pageNum = page
            ) 
        )
        // Rolls page back on any failure, as in loadBbsList.
        if (response !is NetworkResult.Success || !response.responseBody.isSuccess()) page = previousPage

        when (response) {
            is NetworkResult.Success -> {
                if (response.responseBody.isSuccess()) {
                    val listModel =
                        response.responseBody.resultData

                    val list = listModel?.records
                    val pageInfo = listModel?.pages?:0
                    // Same hasMore rule: with pages 2, loading page 2 ends paging.
                    val hasMore = pageInfo > page
                    updateState(
                        DiscussState.CourseDiscussList(
                            intent.isRefresh,
                            hasMore,
                            list ?: emptyList()
                        )
                    )
                }
            }

            else -> {}
        }
        // Mirrors the failure reporting used by the other two loaders.
        when (response) {
            is NetworkResult.Success -> {
                if (!response.responseBody.isSuccess()) {

                    NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                    ToastUtils.show(response.responseBody.getMessage("未知异常"))

                }
            }

            is NetworkResult.Failure.ServerError -> {
                ToastUtils.show(
                    when {
                        response.response.errorBody() != null -> {
                            kotlin.runCatching {
                                networkGson.fromJson(
                                    response.response.errorBody()?.string(),
                                    MixResult::class.java
                                ).getMessage("未知异常")
                            }.getOrDefault("未知异常")
                        }

                        response.response.body() != null -> {
                            response.response.body()?.getMessage("未知异常")
                        }

                        else -> {
                            response.exception.convertErrorMessage("未知异常")
                        }
                    } ?: "未知异常"
                )
            }

            is NetworkResult.Failure.Exception -> {
                ToastUtils.show(response.exception.convertErrorMessage("未知异常"))
            }

            else -> {}
        }

    }
}
