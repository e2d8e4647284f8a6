/*
 * Fetches the question list for a sample document and publishes it as view state. handleIntent
 * passes only QuestionList intents to loadQuestions, which asks mixTeachingApi for that document's
 * exampleId and then posts either the list or SampleQuestionListDefault.
 */
package com.prinelio.learning.ui.digitalCourseware.sample

import app.data.AppServices.ApiProvider
import com.prinelio.learning.network.call.NetworkResult
import com.wosika.kale.base.BaseViewModel
import app.question.DocEvent
import app.question.QuestionEvent

/**
 * 查看样题VM
 */
class SeeSampleVM : BaseViewModel<QuestionEvent, DocEvent>() {

    override suspend fun handleIntent(intent: DocEvent) {
        when (intent) {
            is DocEvent.QuestionList -> {
                loadQuestions(intent)
            }

            else -> {}
        }
    }

    private suspend fun loadQuestions(questionListEvent: DocEvent.QuestionList) {
        val api = ApiProvider.mixTeachingApi
        // The id is null when docModel is null, and it is still sent to getQuestionList.
        val exampleId = questionListEvent.docModel?.exampleId
        val response = api.getQuestionList(exampleId)
        when (response) {
            is NetworkResult.Success -> {
                if (response.responseBody.isSuccess()){
                    // Entries whose isNotEmpty() is false are dropped, and a null resultData posts
                    // an empty list rather than the default state.
                    postState(
                        QuestionEvent.QuestionList(response.responseBody.resultData?.filter { it.isNotEmpty() }?.toList()
                            ?: ArrayList())
                    )
                } else {
                    postState(QuestionEvent.SampleQuestionListDefault)
                }
            }

            is NetworkResult.Failure.ServerError, is NetworkResult.Failure.Exception -> {
                // Any other NetworkResult variant posts no state at all.
                postState(QuestionEvent.SampleQuestionListDefault)
            }

            else -> {}
        }
    }
}
