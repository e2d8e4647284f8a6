/*
 * Loads the list of questionnaires for one course and exposes it through view state. Creating the
 * view model dispatches LoadingState, which handleAction sends to loadQuestionnaire. That method
 * marks the state as loading before it calls the teaching API. It then renders either the list or
 * an error, and clears isLoading in both cases. Factory passes courseId to the constructor.
 */
package com.prinelio.learning.ui.learn.questionnaire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinelio.learning.mvi.BaseViewModel
import app.time.showLoading
import logging.Logger
import app.questionnaire.QuestionnaireIntent
import app.questionnaire.QuestionnaireAction
import app.questionnaire.QuestionnaireViewState
import app.data.AppServices

class QuestionnaireViewModel(
    val courseId: String
) : BaseViewModel<QuestionnaireAction, QuestionnaireViewState, QuestionnaireIntent>() {

    init {
        dispatch(QuestionnaireAction.LoadingState)
    }

    override suspend fun handleAction(action: QuestionnaireAction) {
        when (action) {
            QuestionnaireAction.LoadingState -> loadQuestionnaire()
        }
    }

    private suspend fun loadQuestionnaire() {
        showLoading(true)
        // Clearing isError here, before the request, lets a repeated load remove an earlier
        // failure while the new result is pending.
        renderState(
            state.value.copy(
                isLoading = true,
                isError = false
            )
        )
        runCatching {
            val result = AppServices.ApiProvider.teachingApi
                .fetchQuestionnaire(courseId)
            // A response that reports failure is turned into an exception with returnMessage, so
            // it is handled by onFailure.
            if (!result.isSuccess()) {
                throw Exception(result.returnMessage)
            }
            result.data!!
        }.onSuccess { model ->
            model.dataList.forEach {
                // Every item gets the courseId this list was requested for, so each rendered entry
                // carries its course.
                it.courseId = courseId
            }
            renderState(
                state.value.copy(
                    isLoading = false,
                    isError = false,
                    data = model.dataList
                )
            )
        }.onFailure {
            Logger.logError(it)
            renderState(
                state.value.copy(
                    isLoading = false, isError = true
                )
            )
        }
        showLoading(false)
    }

    override fun createInitialState(): QuestionnaireViewState {
        return QuestionnaireViewState()
    }

    class Factory(
        private val courseId: String,
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return QuestionnaireViewModel(courseId) as T
        }
    }

}
