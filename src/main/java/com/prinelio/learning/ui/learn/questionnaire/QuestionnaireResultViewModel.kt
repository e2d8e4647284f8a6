/*
 * Loads the detail of one questionnaire for a course and puts its questions into view state, or
 * leaves the screen when the content cannot be shown here. Creating the view model dispatches
 * Refresh, which handleAction routes to loadResult. That method wraps the teaching API call in
 * runCatching, so both a failed response and a thrown exception reach onFailure and set isError.
 * On success, every question in the three typed lists gets its typeName set before the combined
 * list from getQuestions is rendered. The nested Factory passes courseId and tpId to the
 * constructor.
 */
package com.prinelio.learning.ui.learn.questionnaire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.prinelio.learning.App
import com.prinelio.learning.model.teaching.DoQuestionnaireModel
import com.prinelio.learning.mvi.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.time.showLoading
import logging.Logger
import app.questionnaire.QuestionnaireResultAction
import app.questionnaire.QuestionnaireEffect
import app.questionnaire.QuestionnaireResultViewState
import app.data.AppServices
import toast.ToastUtils

class QuestionnaireResultViewModel(
    val courseId: String,
    val tpId: String
) : BaseViewModel<QuestionnaireResultAction, QuestionnaireResultViewState, QuestionnaireEffect>() {

    init {
        dispatch(QuestionnaireResultAction.Refresh)
    }

    override suspend fun handleAction(action: QuestionnaireResultAction) {
        when (action) {
            QuestionnaireResultAction.Refresh -> loadResult()
        }
    }

    private suspend fun loadResult() {
        // The loading indicator is switched off at the end of this method, after either branch has
        // run, because runCatching holds the request's exception instead of letting it leave the
        // method early.
        showLoading(true)
        runCatching {
            val result = AppServices.ApiProvider.teachingApi
                .fetchQuestionnaireDetail(courseId, tpId)
            // A response that arrives but reports failure becomes an exception carrying
            // returnMessage, so it takes the same onFailure path as a network error.
            if (!result.isSuccess()) {
                throw Exception(result.returnMessage)
            }
            result.data!!
        }.onSuccess { model ->
            // Questions whose titles contain links or embedded media can only be viewed on PC
            if (model.getQuestions().any { it is DoQuestionnaireModel.Question && (it.getOriginalTitle().contains("href") || it.getOriginalTitle().contains("src")) }) {
                ToastUtils.showToast("该问卷仅支持在PC端查看")
                // popBackStack runs on the main dispatcher inside viewModelScope; this branch
                // renders no state, so isError stays false and data keeps its earlier value.
                viewModelScope.launch(Dispatchers.Main) {
                    App.navController?.popBackStack()
                }
            } else {
                // Each entry is stamped with the name of the list it came from before the lists
                // are merged, so items in the rendered data still carry their type.
                model.questionObj.danxuanList.forEach {
                    it.typeName = "danxuan"
                }
                model.questionObj.duoxuanList.forEach {
                    it.typeName = "duoxuan"
                }
                model.questionObj.wendaList.forEach {
                    it.typeName = "wenda"
                }

                renderState(
                    state.value.copy(
                        isError = false,
                        data = model.getQuestions()
                    )
                )
            }
        }.onFailure {
            // The error is logged and only isError is changed, so any data from an earlier
            // successful load stays in state.
            Logger.logError(it)
            renderState(
                state.value.copy(
                    isError = true
                )
            )
        }
        showLoading(false)
    }

    override fun createInitialState(): QuestionnaireResultViewState {
        return QuestionnaireResultViewState(
            isError = false,
        )
    }

    class Factory(
        private val courseId: String,
        private val tpId: String
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return QuestionnaireResultViewModel(courseId, tpId) as T
        }
    }

}
