/*
 * Shows a questionnaire whose questions come from a view model keyed by course id and tpId, copies
 * them into a snapshot list shown in a pager, and offers an answer card overlay. The main screen
 * and the answer card both confirm the same way: the first question with a null or blank answer
 * opens a dialog that scrolls the pager to it, and a fully answered list goes to submitAnswers.
 * The questions list, pagerState and isShowAnswerSheet are shared by both confirm paths and the
 * card's navigation.
 */
package app.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewmodel.compose.viewModel

import app.exam.review.AnswerCard
import app.exam.review.QuestionScreen
import app.exam.review.showUnansweredDialog
import app.pager.rememberPagerState
import app.time.encode
import app.time.rememberStateList

import com.prinelio.learning.model.teaching.ConfirmQuestionnaireModel
import com.prinelio.learning.model.teaching.ConfirmQuestionnaireModel.UserAnswer
import com.prinelio.learning.model.teaching.DoQuestionnaireModel
import com.prinelio.learning.model.teaching.IQuestion
import com.prinelio.learning.model.teaching.QuestionType
import com.prinelio.learning.ui.learn.questionnaire.DoQuestionnaireViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.gson.Gson

import kotlinx.coroutines.launch

import logging.Logger

/**
 * Groups answers by question type into four lists, each keeping the input order, then sends them
 * as one Confirm action. For example, Single q1, Judge q2, Single q3 gives singleList [q1, q3],
 * judgeList [q2] and two empty lists.
 */
private fun submitAnswers(model: DoQuestionnaireViewModel, questionList: List<IQuestion>) {
    val gson = Gson()

    var singleList: MutableList<UserAnswer> = mutableListOf()
    var multiList : MutableList<UserAnswer> = mutableListOf()
    var judgeList : MutableList<UserAnswer> = mutableListOf()
    var subjectiveList : MutableList<UserAnswer> = mutableListOf()
    questionList.forEach { questionItem ->
        val item: DoQuestionnaireModel.Question = questionItem as DoQuestionnaireModel.Question
        when (questionItem.type) {
            QuestionType.Single -> {
                singleList.add(UserAnswer(item.id, item.getDoQuestionnaireUserAnswer()))
            }

            QuestionType.Multi -> {
                multiList.add(UserAnswer(item.id, item.getDoQuestionnaireUserAnswer()))
            }

            QuestionType.Judge -> {
                judgeList.add(UserAnswer(item.id, item.getDoQuestionnaireUserAnswer()))
            }

            QuestionType.Subjective -> {
                subjectiveList.add(UserAnswer(item.id, item.getDoQuestionnaireUserAnswer()))
            }

            else -> {}
        }
    }
    val result = ConfirmQuestionnaireModel(singleList, multiList, judgeList, subjectiveList)
    val json = gson.toJson(result)
    // The logged JSON is the raw form, before encoding.
    Logger.log(json)
    // The JSON is encoded before dispatch, so Confirm carries the encoded string, not raw
    // JSON.
    val encodedString = json.encode()
    model.dispatch(DoQuestionnaireAction.Confirm(encodedString))
}

@Composable
@ExperimentalPagerApi
// 问卷界面首页
fun DoQuestionnaireScreen(
    title: String,
    courseId: String,
    tpId: String
) {
    // viewModel returns the instance already held by the owner, so the factory's courseId and tpId
    // apply only when it is first created.
    val vm: DoQuestionnaireViewModel = viewModel(
        factory = DoQuestionnaireViewModel.Factory(courseId, tpId)
    )
    val state by vm.state.collectAsState()

    val questions: SnapshotStateList<IQuestion> = rememberStateList<IQuestion>()
    // rememberSaveable keeps the answer sheet open or closed across configuration changes.
    val isShowAnswerSheet = rememberSaveable { mutableStateOf(false) }
    val pagerState = rememberPagerState()
    val scope = rememberCoroutineScope()

    val loadedQuestions: List<IQuestion>? = state.data
    // While state.data is null, the previously shown list stays. A non-null list replaces it
    // whole, with clear first so entries are not duplicated.
    if (loadedQuestions != null) {
        questions.clear()
        questions.addAll(loadedQuestions)
    }
    val isError = state.isError
    val errorText = state.errorMsg
    // Based on state.data rather than questions, so while data is null the confirm button stays
    // hidden even though earlier questions are still shown.
    val isUsable = if (loadedQuestions == null || loadedQuestions.isEmpty()) {
        false
    } else {
        true
    }

    // Retry dispatches EmptyAnswer. The trailing lambda supplies the answer card content.
    QuestionScreen(
        title,
        questions,
        isError,
        pagerState,
        isShowAnswerSheet,
        errorText,
        onRetry = remember(vm) { { vm.dispatch(DoQuestionnaireAction.EmptyAnswer) } },
        onConfirm = {
            // 检查是否有未完成的题目
            val noDoIndex = questions.indexOfFirst { it.userAnswer.isNullOrBlank() }
            if (noDoIndex != -1) {
                // 如果发现有未完成的题目，弹出提示框
                showUnansweredDialog(questions[noDoIndex].type.typeStr, noDoIndex) {
                    // On this path the pager scrolls first and the answer sheet is hidden after
                    // the animation ends.
                    scope.launch {
                        pagerState.animateScrollToPage(noDoIndex)
                        isShowAnswerSheet.value = false
                    }
                }
            } else {
                // 如果没有未完成的题目，提交问卷
                submitAnswers(vm, questions)
            }
        },
        id = tpId,
        isShowConfirm = isUsable
    ) {
        // Uses the same questions list as the pager, so answers given on the pages show up in the
        // card.
        AnswerCard(
            questions,
            onBack = remember(isShowAnswerSheet) { { isShowAnswerSheet.value = false } },
            onItemSelect = { index ->
                scope.launch {
                    // Picking an item hides the sheet before scrolling, and the confirm check
                    // below uses the same order.
                    isShowAnswerSheet.value = false
                    pagerState.animateScrollToPage(index)
                }
            },
            onConfirm = {
                // 检查是否有未完成的题目
                val noDoIndex = questions.indexOfFirst { it.userAnswer.isNullOrBlank() }
                if (noDoIndex != -1) {
                    // 如果发现有未完成的题目，弹出提示框
                    showUnansweredDialog(questions[noDoIndex].type.typeStr, noDoIndex) {
                        scope.launch {
                            isShowAnswerSheet.value = false
                            pagerState.animateScrollToPage(noDoIndex)
                        }
                    }
                } else {
                    // 如果没有未完成的题目，提交问卷
                    submitAnswers(vm, questions)
                }
            }
        )
    }

}
