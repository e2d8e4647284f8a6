package app.brasano

import androidx.compose.runtime.MutableState
import app.time.QuestionAnswerHelper
import toast.ToastUtils
import com.prinelio.learning.model.xinwei.UserAnswerModel
import com.prinelio.learning.ui.learn.question.QuestionViewModel
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the submit callback for a question set, acting as a step machine across repeated presses.
 * The isAnswerCorrect and isAnswerOver holders keep the step between calls, and userAnswers is
 * edited in place. A first press checks that every question is answered and then scores the set.
 * Later presses either send the result or reset a wrong set.
 */
fun SubmitAnswerAction(
    isAnswerCorrect: MutableState<Boolean>,
    vm: QuestionViewModel,
    courseId: String,
    itemId: String,
    questionIds: String,
    isAnswerOver: MutableState<Boolean>,
    userAnswers: MutableList<UserAnswerModel>,
    pagerState: PagerState,
    scope: CoroutineScope
): () -> Unit {
    return {
        // Once a previous press found every answer correct, each later press only sends the result
        // action to the view model.
        if (isAnswerCorrect.value) {
            vm.dispatch(
                QuestionActionBase.QuestionResult(
                    courseId,
                    itemId, questionIds,
                )
            )
        } else {
            if (!isAnswerOver.value) {
                val undoIndex = QuestionAnswerHelper.findUndoIndex(userAnswers)
                // The code treats -1 as no unanswered question; the toast counts from one, so
                // undoIndex 2 shows as 3.
                if (undoIndex != -1) {
                    ToastUtils.show("第${undoIndex + 1}题未做！")
                    // Scrolls only when the pager is not already on the unanswered page.
                    if (pagerState.currentPage != undoIndex) {
                        scope.launch { pagerState.scrollToPage(undoIndex) }
                    }
                } else {
                    // The flag is false on this path, so the toggle sets it to true and ends
                    // answering.
                    isAnswerOver.value = !isAnswerOver.value
                    //判断是否对了.
                    val correct = userAnswers.all { it.isCorrect }
                    // all is true for an empty list, so an empty set also counts as correct; a
                    // wrong set leaves the flag false, and the next press resets.
                    if (correct) {
                        isAnswerCorrect.value = true
                    }

                }
            } else {
                // Answering is over with a wrong result, so each answer is replaced in place by a
                // copy that has no selections.
                userAnswers.forEach { answer ->
                    userAnswers[userAnswers.indexOf(answer)] =
                        answer.copy(userAnswers = emptyList())
                }
                // The flag is true on this path, so the toggle clears it and answering opens
                // again.
                isAnswerOver.value = !isAnswerOver.value
            }

        }

    }
}
