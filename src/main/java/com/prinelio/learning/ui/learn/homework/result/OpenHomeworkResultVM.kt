/*
 * Loads the result of one homework for the given course and homework ids whenever a Refresh intent
 * arrives, and reports the outcome by posting either a Loaded or an Error state. The nested
 * Factory passes both ids into the constructor. The fetch runs inside runCatching, so a failed
 * response, a missing body object or a network exception all end in onFailure, while a success
 * splits the questions into objective and subjective groups for the Loaded state.
 */
package com.prinelio.learning.ui.learn.homework.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.AppServices
import com.prinelio.learning.model.QuestionGroupModel
import com.prinelio.learning.model.teaching.DoHomeworkModel
import com.wosika.kale.base.BaseViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import homework.HomeworkResultIntent
import homework.HomeworkResultState
import toast.ToastUtils

class OpenHomeworkResultVM(
    private val courseId: String,
    private val homeworkId: String
) : BaseViewModel<HomeworkResultState, HomeworkResultIntent>() {

    class Factory(
        private val courseId: String,
        private val homeworkId: String
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored, so this factory only makes sense when asked for
            // OpenHomeworkResultVM.
            return OpenHomeworkResultVM(courseId, homeworkId) as T
        }
    }

    override suspend fun handleIntent(intent: HomeworkResultIntent) {
        when (intent) {
            HomeworkResultIntent.Refresh -> loadHomework()
        }
    }

    /**
     * Callers learn the outcome through postState; the returned Result only mirrors it.
     */
    private suspend fun loadHomework(): Result<DoHomeworkModel> {
        return withContext(coroutineContext) {
            runCatching {
                val teaching = AppServices.ApiProvider.teachingApi
                val response = teaching.fetchHomeworkResult(courseId, homeworkId)
                // Throwing here routes an unsuccessful response into onFailure, as do the non-null
                // assertions on homeworkObj and questionObj below.
                if (!response.isSuccess()) {
                    throw Exception(response.returnMessage)
                }
                DoHomeworkModel(
                    response.homeworkObj!!,
                    response.questionObj!!, response.userAnswerObject, response.nodeObj
                )
            }.onSuccess { model ->
                val q = model.questionObj.getAllQuestion()
                // For questions [objective, subjective, objective], y holds two and x holds one,
                // giving two groups with the objective one first.
                val x = q.filter { it.isSubjective }
                val y = q.filterNot { it.isSubjective }
                // Objective questions are grouped before subjective ones.
                val groups = mutableListOf<QuestionGroupModel>()
                // An empty category gets no group, so an all-subjective homework yields a single
                // group.
                if (y.isNotEmpty()) {
                    groups += QuestionGroupModel(itemSublist = y, isSubjective = false)
                }
                if (x.isNotEmpty()) {
                    groups += QuestionGroupModel(itemSublist = x, isSubjective = true)
                }
                postState(HomeworkResultState.Loaded(model, groups))
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // The fixed fallback text is used only when the exception has no message.
                ToastUtils.show(error.message ?: "加载成绩报告错误")
                postState(HomeworkResultState.Error(error.message ?: "加载成绩报告错误"))
            }
        }
    }
}
