/*
 * Drives a rating screen. handleIntent routes each intent to one private suspend method, which
 * calls the API through AppServices.ApiProvider and turns the result into a MyRatingState passed
 * to setState. The three paged lists (getWaitTests, getFinishTests and getExpireTests) share one
 * page counter, so a refresh must come before paging a different list. Most action methods bracket
 * their request with UiDialogs.showLoading(true) and showLoading(false), while list loads never
 * show the dialog. On failure, list loads publish Idle, category loading logs through Logger,
 * unfinished-event loading stays silent and the other actions show a toast.
 */
package com.prinelio.learning.ui.rating

import app.common.GsonProvider
import app.data.AppServices
import app.learning.event.MyRatingIntent
import event.MyRatingState
import app.time.UiDialogs
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.RatingCenterParam
import com.prinelio.learning.model.params.StartKcpParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.call.NetworkResult.Failure
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import logging.Logger
import toast.ToastUtils

/**
 * Turns each MyRatingIntent into one API call and publishes the outcome as a MyRatingState; request
 * failures end in a toast, a log entry or an Idle state, depending on the operation.
 */
class MyRatingVM : BaseViewModel<MyRatingState, MyRatingIntent>() {

    /**
     * Page number of the last successful request of whichever paged list ran last. It starts at 1
     * and is shared by the wait, finish and expire loaders, so moving to another list without a
     * refresh continues from the previous list's page.
     */
    private var page = 1

    /**
     * Each branch awaits its method, so one intent's request finishes before handleIntent returns.
     * Intent types not listed fall into the empty else branch and do nothing.
     */
    override suspend fun handleIntent(intent: MyRatingIntent) {
        when (intent) {
            is MyRatingIntent.InitialIntent -> loadKcpCategories(intent)
            is MyRatingIntent.WaitRating -> {
                // The index picks the list: 0 loads recommended plus waiting tests, 1 the tests
                // from getFinishTests and 2 those from getExpireTests. Any other index is ignored
                // and leaves the state unchanged.
                if (intent.index == 0) {
                    loadRecommendTests(intent)
                } else if (intent.index == 1) {
                    loadFinishTests(intent)
                } else if (intent.index == 2) {
                    loadExpireTests(intent)
                }
            }

            is MyRatingIntent.EmptyIntent -> deleteRecRating()
            is MyRatingIntent.DeleteTest -> deleteTest(intent)
            is MyRatingIntent.StartWriting -> loadTestList(intent)
            is MyRatingIntent.UnfinishedEvent -> loadUnfinishedEvents(intent)
            is MyRatingIntent.ContinuanceDoTest -> continuanceDoTest(intent)
            is MyRatingIntent.SubmitIntent -> submitTest(intent)
            is MyRatingIntent.SubmitLogicIntent -> submitAnswer(intent)
            else -> {}
        }
    }

    /**
     * Loads one page through getFinishTests. A refresh restarts at page 1; otherwise the next page
     * is requested. Success publishes a RatingList, and every failure kind ends in Idle with no
     * toast.
     */
    private suspend fun loadFinishTests(initial: MyRatingIntent.WaitRating) {
        // Example: with page at 3, a load-more sets it to 4 and a refresh sets it to 1; only the
        // load-more case can be rolled back below.
        page = if (initial.refresh) 1 else page + 1
        val result = AppServices.ApiProvider.api.getFinishTests(
            RatingCenterParam(
                initial.categoryId, initial.secondCategoryId, page,
                rr = initial.rr ?: 0
            )
        )
        // A failed load-more puts the counter back so the same page is requested next time.
        if (!initial.refresh && !(result is NetworkResult.Success && result.responseBody.isSuccess())) {
            page -= 1
        }
        // Success needs both a Success result and isSuccess() on the body. This is the same test
        // the rollback above uses, so a Success whose body reports failure is a failure for paging
        // too.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            // A success with no list data is treated as an empty page, which is then flagged as
            // the last page.
            val listData =
                result.responseBody.resultData?.list ?: arrayListOf()
            // The second argument marks the end of paging when fewer than 15 items arrive. For
            // example, 12 items give true and 15 give false, so a list whose size is an exact
            // multiple of 15 takes one extra, empty request before paging stops.
            val res = MyRatingState.RatingList(
                initial.refresh, listData.size < 15, listData
            )
            setState(res)
        } else if (result is NetworkResult.Success) {
            Failure.Exception<Any>(result.responseBody.getBusinessException())
            result.responseBody.getMessage("未知异常")
            setState(MyRatingState.Idle)
        } else if (result is Failure.ServerError) {
            if (result.response.errorBody() != null) {
                kotlin.runCatching {
                    GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage("未知异常")
                }
            } else if (result.response.body() != null) {
                result.response.body()?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            setState(MyRatingState.Idle)
        } else if (result is Failure.Exception) {
            result.exception.convertErrorMessage("未知异常")
            setState(MyRatingState.Idle)
        }
    }

    /**
     * Fetches the questions for an event via getTestList and publishes StartWriting, passing the
     * event id and the intent's continueQuestions through unchanged. Any failure shows a toast
     * instead of changing state. The loading dialog is hidden on both paths because the hide call
     * sits after the if/else.
     */
    private suspend fun loadTestList(initial: MyRatingIntent.StartWriting) {
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.api.getTestList(
            StartKcpParam(entranceType = initial.entranceType, eventId = initial.eventId)
        )
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val res = MyRatingState.StartWriting(
                initial.eventId,
                result.responseBody.resultData,
                initial.continueQuestions,
            )
            setState(res)
        } else {
            // The message depends on the failure kind. A Success whose body reports failure uses
            // the body's own message, a ServerError reads the error response, and an Exception is
            // converted. Any other result type yields null and no toast.
            val message = when (result) {
                is NetworkResult.Success -> {
                    Failure.Exception<Any>(result.responseBody.getBusinessException())
                    result.responseBody.getMessage("未知异常")
                }

                is Failure.ServerError -> {
                    // The error body is parsed by Gson as MixResult inside runCatching, so a
                    // missing or malformed body yields null instead of throwing. Without an error
                    // body the normal body's message is used, and without either the exception's
                    // converted message.
                    val serverMessage = if (result.response.errorBody() != null) {
                        kotlin.runCatching {
                            GsonProvider.gson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            ).getMessage("未知异常")
                        }.getOrNull()
                    } else if (result.response.body() != null) {
                        result.response.body()?.getMessage("未知异常")
                    } else {
                        result.exception.convertErrorMessage("未知异常")
                    }
                    // A null from any branch above falls back to the same literal passed
                    // throughout this class.
                    serverMessage ?: "未知异常"
                }

                is Failure.Exception -> result.exception.convertErrorMessage("未知异常")
                else -> null
            }
            if (message != null) ToastUtils.showToast(message)
        }
        UiDialogs.showLoading(false)
    }

    /**
     * A load-more skips the recommended list and only pages the waiting tests. A refresh first
     * fetches the recommended list, with page 1 and 30 as the fourth argument, and then always
     * loads the waiting tests, so two states can be published in that order.
     */
    private suspend fun loadRecommendTests(initial: MyRatingIntent.WaitRating) {
        if (initial.refresh.not()) {
            return loadWaitTests(initial)
        }
        val result = AppServices.ApiProvider.api.getRecommendTests(
            RatingCenterParam(
                initial.categoryId, initial.secondCategoryId, 1, 30,
                initial.rr ?: 0
            )
        )
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val listData =
                result.responseBody.resultData?.list ?: arrayListOf()
            // Only a successful recommend request publishes. A failure is silent and does not stop
            // the waiting-test load below.
            setState(MyRatingState.RecommendRatingList(listData))
        }
        // Runs whether or not the recommend request succeeded. On this path refresh is true, so
        // the shared page counter is reset to 1.
        loadWaitTests(initial)
    }

    /**
     * Follows the same paging rules as loadFinishTests, against getWaitTests. It is reached only
     * through loadRecommendTests, so index 0 covers both the first page and load-more.
     */
    private suspend fun loadWaitTests(initial: MyRatingIntent.WaitRating) {
        page = if (initial.refresh) 1 else page + 1
        val result = AppServices.ApiProvider.api.getWaitTests(
            RatingCenterParam(
                initial.categoryId, initial.secondCategoryId, page,
                rr = initial.rr ?: 0
            )
        )
        if (!initial.refresh && !(result is NetworkResult.Success && result.responseBody.isSuccess())) {
            page -= 1
        }
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val listData =
                result.responseBody.resultData?.list ?: arrayListOf()
            val res = MyRatingState.RatingList(
                initial.refresh, listData.size < 15, listData
            )
            setState(res)
        } else if (result is NetworkResult.Success) {
            Failure.Exception<Any>(result.responseBody.getBusinessException())
            result.responseBody.getMessage("未知异常")
            setState(MyRatingState.Idle)
        } else if (result is Failure.ServerError) {
            if (result.response.errorBody() != null) {
                kotlin.runCatching {
                    GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage("未知异常")
                }
            } else if (result.response.body() != null) {
                result.response.body()?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            setState(MyRatingState.Idle)
        } else if (result is Failure.Exception) {
            result.exception.convertErrorMessage("未知异常")
            setState(MyRatingState.Idle)
        }
    }

    /**
     * Handles InitialIntent and publishes KCPCategory on success. Failures go only to
     * Logger.error, so the screen gets no state and no toast. The loading dialog is hidden after
     * every branch.
     */
    private suspend fun loadKcpCategories(initial: MyRatingIntent.InitialIntent) {
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.api.getMyKCPCategory()
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val list = result.responseBody.resultData
            setState(MyRatingState.KCPCategory(list))
        } else if (result is NetworkResult.Success) {
            val failure = Failure.Exception<Any>(result.responseBody.getBusinessException())
            result.responseBody.getMessage("未知异常")
            Logger.error(failure.exception)
        } else if (result is Failure.ServerError) {
            if (result.response.errorBody() != null) {
                kotlin.runCatching {
                    GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage("未知异常")
                }
            } else if (result.response.body() != null) {
                result.response.body()?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            Logger.error(result.exception)
        } else if (result is Failure.Exception) {
            result.exception.convertErrorMessage("未知异常")
            Logger.error(result.exception)
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Submits answers for intent.eventId with the intent's submission type, 0 as the third
     * argument and the answer params, then publishes SubmitVS with the event id and the response
     * data. Failures toast a message built the same way as in loadTestList, and the dialog is
     * hidden on both paths.
     */
    private suspend fun submitTest(intent: MyRatingIntent.SubmitIntent) {
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.api.submitTest(
            intent.eventId, intent.submissionType, 0, intent.answerParams
        )
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val res = MyRatingState.SubmitVS(intent.eventId, result.responseBody.resultData)
            setState(res)
        } else {
            val message = when (result) {
                is NetworkResult.Success -> {
                    Failure.Exception<Any>(result.responseBody.getBusinessException())
                    result.responseBody.getMessage("未知异常")
                }

                is Failure.ServerError -> {
                    val serverMessage = if (result.response.errorBody() != null) {
                        kotlin.runCatching {
                            GsonProvider.gson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            ).getMessage("未知异常")
                        }.getOrNull()
                    } else if (result.response.body() != null) {
                        result.response.body()?.getMessage("未知异常")
                    } else {
                        result.exception.convertErrorMessage("未知异常")
                    }
                    serverMessage ?: "未知异常"
                }

                is Failure.Exception -> result.exception.convertErrorMessage("未知异常")
                else -> null
            }
            if (message != null) ToastUtils.showToast(message)
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Calls the submitTest overload that takes no event id and passes a single answerParam. The
     * published SubmitVS still carries answerIntent.eventId from the intent.
     */
    private suspend fun submitAnswer(answerIntent: MyRatingIntent.SubmitLogicIntent) {
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.api.submitTest(
            answerIntent.submissionType, 0, answerIntent.answerParam
        )
        // The success branch publishes, hides the dialog and returns from the whole function, so
        // the toast below runs only after a failure.
        val message = if (result is NetworkResult.Success
            && result.responseBody.isSuccess()
        ) {
            val res = MyRatingState.SubmitVS(answerIntent.eventId, result.responseBody.resultData)
            setState(res)
            UiDialogs.showLoading(false)
            return
        } else {
            when (result) {
                is NetworkResult.Success -> {
                    Failure.Exception<Any>(result.responseBody.getBusinessException())
                    result.responseBody.getMessage("未知异常")
                }

                is Failure.ServerError -> {
                    val serverMessage = if (result.response.errorBody() != null) {
                        kotlin.runCatching {
                            GsonProvider.gson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            ).getMessage("未知异常")
                        }.getOrNull()
                    } else if (result.response.body() != null) {
                        result.response.body()?.getMessage("未知异常")
                    } else {
                        result.exception.convertErrorMessage("未知异常")
                    }
                    serverMessage ?: "未知异常"
                }

                is Failure.Exception -> result.exception.convertErrorMessage("未知异常")
                else -> return
            }
        }
        ToastUtils.showToast(message)
        UiDialogs.showLoading(false)
    }

    /**
     * Deletes the recommended rating on the server. On success it publishes Loading rather than a
     * list, and failures show a toast built as in the other action methods.
     */
    private suspend fun deleteRecRating() {
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.api.deleteRecRating()
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            setState(MyRatingState.Loading)
            UiDialogs.showLoading(false)
        } else {
            val message = when (result) {
                is NetworkResult.Success -> {
                    Failure.Exception<Any>(result.responseBody.getBusinessException())
                    result.responseBody.getMessage("未知异常")
                }

                is Failure.ServerError -> {
                    val serverMessage = if (result.response.errorBody() != null) {
                        kotlin.runCatching {
                            GsonProvider.gson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            ).getMessage("未知异常")
                        }.getOrNull()
                    } else if (result.response.body() != null) {
                        result.response.body()?.getMessage("未知异常")
                    } else {
                        result.exception.convertErrorMessage("未知异常")
                    }
                    serverMessage ?: "未知异常"
                }

                is Failure.Exception -> result.exception.convertErrorMessage("未知异常")
                else -> return
            }
            ToastUtils.showToast(message)
            UiDialogs.showLoading(false)
        }
    }

    /**
     * Deletes one test by id and, on success, publishes DeleteTestSuccess with that same id. The
     * id is the only value tying the published state to the deleted item. Failures show a toast.
     */
    private suspend fun deleteTest(initial: MyRatingIntent.DeleteTest) {
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.api.deleteTest(initial.id)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            setState(MyRatingState.DeleteTestSuccess(initial.id))
            UiDialogs.showLoading(false)
        } else {
            val message = when (result) {
                is NetworkResult.Success -> {
                    Failure.Exception<Any>(result.responseBody.getBusinessException())
                    result.responseBody.getMessage("未知异常")
                }

                is Failure.ServerError -> {
                    val serverMessage = if (result.response.errorBody() != null) {
                        kotlin.runCatching {
                            GsonProvider.gson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            ).getMessage("未知异常")
                        }.getOrNull()
                    } else if (result.response.body() != null) {
                        result.response.body()?.getMessage("未知异常")
                    } else {
                        result.exception.convertErrorMessage("未知异常")
                    }
                    serverMessage ?: "未知异常"
                }

                is Failure.Exception -> result.exception.convertErrorMessage("未知异常")
                else -> return
            }
            ToastUtils.showToast(message)
            UiDialogs.showLoading(false)
        }
    }

    /**
     * Fetches unfinished events. The dialog is shown only when the intent asks for it but is
     * hidden unconditionally. A failed request is silent, with no state, toast or log.
     */
    private suspend fun loadUnfinishedEvents(intent: MyRatingIntent.UnfinishedEvent) {
        if (intent.showLoading) {
            UiDialogs.showLoading(true)
        }
        val result = AppServices.ApiProvider.api.getUnfinishedEvent()
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val res = MyRatingState.UnFinishTests(result.responseBody.resultData)
            setState(res)
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Resumes an unfinished test by its model's id and publishes StartWritingContinue, carrying
     * the intent's continuance value and model alongside the fetched data. Failures show a toast,
     * and the dialog is hidden on both paths.
     */
    private suspend fun continuanceDoTest(intent: MyRatingIntent.ContinuanceDoTest) {
        UiDialogs.showLoading(true)
        val result =
            AppServices.ApiProvider.api.continuanceDoTest(intent.unFinishTestModel.id ?: "")
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val res = MyRatingState.StartWritingContinue(
                intent.continuance,
                result.responseBody.resultData,
                intent.unFinishTestModel
            )
            setState(res)
        } else {
            val message = when (result) {
                is NetworkResult.Success -> {
                    Failure.Exception<Any>(result.responseBody.getBusinessException())
                    result.responseBody.getMessage("未知异常")
                }

                is Failure.ServerError -> {
                    val serverMessage = if (result.response.errorBody() != null) {
                        kotlin.runCatching {
                            GsonProvider.gson.fromJson(
                                result.response.errorBody()?.string(),
                                MixResult::class.java
                            ).getMessage("未知异常")
                        }.getOrNull()
                    } else if (result.response.body() != null) {
                        result.response.body()?.getMessage("未知异常")
                    } else {
                        result.exception.convertErrorMessage("未知异常")
                    }
                    serverMessage ?: "未知异常"
                }

                is Failure.Exception -> result.exception.convertErrorMessage("未知异常")
                else -> null
            }
            if (message != null) ToastUtils.showToast(message)
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Pages the list from getExpireTests with the same counter rules as loadFinishTests. Because
     * page is shared, a load-more here right after paging another list continues from that list's
     * page number.
     */
    private suspend fun loadExpireTests(initial: MyRatingIntent.WaitRating) {
        page = if (initial.refresh) 1 else page + 1
        val result = AppServices.ApiProvider.api.getExpireTests(
            RatingCenterParam(
                initial.categoryId, initial.secondCategoryId, page,
                rr = initial.rr ?: 0
            )
        )
        if (!initial.refresh && !(result is NetworkResult.Success && result.responseBody.isSuccess())) {
            page -= 1
        }
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val listData =
                result.responseBody.resultData?.list ?: arrayListOf()
            val res = MyRatingState.RatingList(
                initial.refresh, listData.size < 15, listData
            )
            setState(res)
        } else if (result is NetworkResult.Success) {
            Failure.Exception<Any>(result.responseBody.getBusinessException())
            result.responseBody.getMessage("未知异常")
            setState(MyRatingState.Idle)
        } else if (result is Failure.ServerError) {
            if (result.response.errorBody() != null) {
                kotlin.runCatching {
                    GsonProvider.gson.fromJson(
                        result.response.errorBody()?.string(),
                        MixResult::class.java
                    ).getMessage("未知异常")
                }
            } else if (result.response.body() != null) {
                result.response.body()?.getMessage("未知异常")
            } else {
                result.exception.convertErrorMessage("未知异常")
            }
            setState(MyRatingState.Idle)
        } else if (result is Failure.Exception) {
            result.exception.convertErrorMessage("未知异常")
            setState(MyRatingState.Idle)
        }
    }
}
