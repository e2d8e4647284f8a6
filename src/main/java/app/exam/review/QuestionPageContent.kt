/*
 * Renders one question of the pager and keeps the question object in step with the user's input.
 * Selected options are kept in a remembered list of positions, and subjective text in a saveable
 * string state. Both are handed to QuestionContent, which edits them. Each recomposition writes
 * the current selection or text back through setUserAnswer and setUserScore, and a saved answer
 * can be loaded into the selection once, on first display.
 */
package app.exam.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.compose.QuestionContent
import app.compose.columnGap
import app.pager.PagerInfo
import app.theme.Dimens
import app.time.rememberStateList
import app.ui.once.InitialShownState

import com.prinelio.learning.model.teaching.IQuestion
import com.google.accompanist.pager.ExperimentalPagerApi

import logging.Logger

@OptIn(ExperimentalPagerApi::class)
class QuestionPageContent(
    private val questions: SnapshotStateList<IQuestion>,
    private val isShowAnswerSheet: MutableState<Boolean>,
    private val onUserAnswer: () -> Unit,
    private val isRestoreUserAnswer: Boolean,
) {

    @Composable
    operator fun invoke(pager: PagerInfo, pageIndex: Int) {

        // pageIndex must be a valid index into questions, or this lookup throws.
        val question = questions[pageIndex]
        Column(
            modifier = Modifier.padding(horizontal = Dimens.screenPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            columnGap(18.dp)

            val options = rememberStateList<Int>()
            // The restore runs only while isFirst holds and is cleared right after, so
            // recompositions never add the same positions twice.
            var isFirst by rememberSaveable(init = InitialShownState)
            if (isFirst) {
                if (isRestoreUserAnswer) {
                    // Restore the selected option indexes from the saved answer
                    val userAnswer = question.userAnswer
                    Logger.log("第一次的userAnswer$userAnswer")
                    question.options.forEachIndexed { index, item ->
                        val isChoice = userAnswer.contains(item.index)
                        if (isChoice) {
                            options.add(index)
                        }
                    }
                }
                isFirst = false
            }
            val answer = rememberSaveable {
                mutableStateOf(
                    if (isRestoreUserAnswer && question.isSubjective) question.userAnswer else ""
                )
            }

            // Objective answers and scores come from the selected positions, and an empty
            // selection falls back to the no-argument overloads.
            if (question.isSubjective.not()) {
                if (options.isNotEmpty()) {
                    question.setUserAnswer(options)
                    question.setUserScore(options)
                } else {
                    question.setUserAnswer()
                    question.setUserScore()
                }
            } else {
                // Whitespace-only text counts as no answer, and subjective questions always take
                // the no-argument score.
                if (answer.value.isBlank().not()) {
                    question.setUserAnswer(userAnswer = answer.value)
                } else {
                    question.setUserAnswer()
                }
                question.setUserScore()
            }

            // The title carries a 1-based number, so pageIndex 2 with title Foo shows 3.Foo.
            QuestionContent(
                modifier = Modifier.weight(1f),
                title = (pageIndex + 1).toString() + "." + question.title,
                question = question,
                userOptions = options,
                inputText = answer,
                isShowAnswerSheet = isShowAnswerSheet,
                onUserAnswer = onUserAnswer)
        }
    }
}
