/*
 * Loads the questionnaire for one courseId and tpId, shows its questions, and submits the user's
 * answers. The init block dispatches EmptyAnswer, so loading starts as soon as the view model is
 * created. Confirm carries the answer JSON to submitAnswers. If any question title holds link or
 * image markup, loading leaves the screen instead of rendering. A successful submit opens the
 * questionnaire detail screen and posts LearnActivityRefresh for tpId on an application-scoped
 * event bus. Both calls run inside a loading dialog, and both turn a non-success response into an
 * exception.
 */
package com.prinelio.learning.ui.learn.questionnaire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.App
import com.prinelio.learning.model.teaching.DoQuestionnaireModel
import com.prinelio.learning.mvi.BaseViewModel
import com.prinelio.learning.network.Api
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import app.common2.ActivityStack
import app.data.AppServices
import app.event.AppEvent.LearnActivityRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.questionnaire.DoQuestionnaireAction
import app.questionnaire.DoQuestionnaireViewState
import app.questionnaire.QuestionBaseState
import app.time.UiDialogs
import toast.toast

class DoQuestionnaireViewModel(
  val courseId: String,
  val tpId: String
) :
  BaseViewModel<DoQuestionnaireAction, DoQuestionnaireViewState, QuestionBaseState>() {

  init {
    dispatch(DoQuestionnaireAction.EmptyAnswer)
  }

  /**
   * NewInstanceFactory on its own can only build view models with no constructor arguments, so
   * this factory supplies courseId and tpId itself.
   */
  class Factory(private val courseId: String, private val tpId: String) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return DoQuestionnaireViewModel(courseId, tpId) as T
    }
  }

  override suspend fun handleAction(action: DoQuestionnaireAction) {
    when (action) {
      DoQuestionnaireAction.EmptyAnswer -> {
        loadQuestionnaire()
      }

      is DoQuestionnaireAction.Confirm -> {
        submitAnswers(action.answerJson)
      }

      else -> {}
    }
  }

  override fun createInitialState(): DoQuestionnaireViewState {
    return DoQuestionnaireViewState(isError = false)
  }

  private suspend fun loadQuestionnaire() {
    UiDialogs.showLoading(true)
    val result = kotlin.runCatching {
      val teachingApi: Api.ITeachingApi = AppServices.ApiProvider.teachingApi
      val fetchResult = teachingApi.fetchDoQuestionnaire(
        courseId = courseId,
        tpId = tpId
      )
      if (!fetchResult.isSuccess()) {
        throw Exception(fetchResult.returnMessage)
      }
      // If data is null on a successful response, the !! throws inside runCatching and the load is
      // handled as a failure.
      fetchResult.data!!
    }
    result.onSuccess {
      // 过滤富文本
      var filterHtml = false
      // Only DoQuestionnaireModel.Question entries are checked. The scan stops at the first
      // original title that contains "href" or "src", because one such question rejects the whole
      // questionnaire.
      for (question in it.getQuestions()) {
        if (question !is DoQuestionnaireModel.Question) {
          continue
        }
        val originalTitle = question.getOriginalTitle()
        if (originalTitle.contains("href") || originalTitle.contains("src")) {
          filterHtml = true
          break
        }
      }
      if (filterHtml) {
        toast("该问卷仅支持在PC端完成")
        // The back-stack pop is posted to the main dispatcher, and the state is left unchanged.
        viewModelScope.launch(Dispatchers.Main) {
          App.navController?.popBackStack()
        }
      } else {
        // 标记 类型
        it.questionObj.danxuanList.forEach { it.typeName = "danxuan" }
        it.questionObj.duoxuanList.forEach { it.typeName = "duoxuan" }
        it.questionObj.wendaList.forEach { it.typeName = "wenda" }
        renderState(state.value.copy(isError = false, it.getQuestions()))
      }
    }
    result.onFailure {
      Logger.error(it)
      // On failure, isError is set and errorMsg falls back to an empty string when the exception
      // has no message.
      renderState(state.value.copy(isError = true, errorMsg = it.message ?: ""))
    }
    UiDialogs.showLoading(false)
  }

  private suspend fun submitAnswers(
    answer: String
  ) {
    UiDialogs.showLoading(true)
    val result = kotlin.runCatching {
      val teachingApi = AppServices.ApiProvider.teachingApi
      val commitResult = teachingApi.commitDoQuestionnaire(
        courseId = courseId,
        tpId = tpId,
        userAnswerJson = answer
      )
      if (!commitResult.isSuccess()) {
        throw Exception(commitResult.returnMessage)
      }
      toast("提交成功")
      // This coroutine is fire-and-forget, so the loading dialog is already hidden when it runs.
      // After 500 ms it writes the title, tpId and needRefresh extras into the current
      // TeachingActivity's intent and navigates to questionnaireDetail. It finishes that activity
      // if the back stack is then empty.
      viewModelScope.launch(Dispatchers.Main) {
        delay(500)
        val topActivity = ActivityStack.currentActivity as TeachingActivity?
        if (topActivity != null) {
          topActivity.intent.putExtra("title", "问卷详情")
          topActivity.intent.putExtra("tpId", tpId)
          topActivity.intent.putExtra("needRefresh", true)
          App.navController?.navigate("questionnaireDetail")
          val queue = App.navController?.currentBackStack?.value
          if (queue != null && queue.isEmpty()) {
            ActivityStack.currentActivity?.finish()
          }
        }
      }
      commitResult.data
    }
    result.onSuccess {
      if (it != null) {
        Logger.log(it.toString())
      }
      // The refresh event is keyed by the event class name and posted with zero delay.
      val event = LearnActivityRefresh(tpId)
      ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
        .postEvent(LearnActivityRefresh::class.java.name, event, 0L)
    }
    result.onFailure {
      Logger.error(it)
      toast(it.message ?: "问卷提交失败")
    }
    UiDialogs.showLoading(false)
  }
}
