/*
 * Grades and labels a user's choices on option-based questions, where an answer is a list of
 * option positions. The helpers collect the correct positions and turn chosen positions into
 * option labels. They also award a question's score, check that a selection exactly matches the
 * correct options, and scan answer records for an undone one or full correctness.
 */
package app.time

import com.prinelio.learning.model.teaching.IQuestion
import com.prinelio.learning.model.teaching.Question
import com.prinelio.learning.model.xinwei.UserAnswerModel
import logging.ErrorReporter

object QuestionAnswerHelper {
    const val NOT_FOUND_INDEX = -1
    /**
     * Returns the positions whose option is an answer, in order; for example, options [no, yes,
     * no, yes] give [1, 3].
     */
    fun correctIndices(question: Question): MutableList<Int> {
        return ArrayList<Int>().also {
            question.options.forEachIndexed { index, option ->
                if (option.isAnswer) {
                    it.add(index)
                }
            }
        }
    }

    /**
     * 根据用户选择答案
     * @param question 原始问题
     * @param userAnswer 用户选项答案
     */
    fun formatAnswerLetters(question: IQuestion, userAnswer: List<Int>): String {
        if (userAnswer.isEmpty()) {
            return ""
        }
        // Sorting a copy leaves the caller's list unchanged and makes the label order independent
        // of pick order, so [2, 0] formats like [0, 2].
        val options = userAnswer.toMutableList().apply {
            sort()
        }
        val answerOptions = question.options

        val buffer = StringBuffer()
        options.forEach { optionIndex ->
            buffer.append(answerOptions[optionIndex].index)
        }
        return buffer.toString()
    }

    /**
     * An empty answer scores 0.0 without consulting isCorrect.
     */
    fun scoreAnswer(question: IQuestion, userAnswers: List<Int>): Double = when {
        userAnswers.isEmpty() -> 0.0
        question.isCorrect(userAnswers) -> question.questionScore
        else -> 0.0
    }

    /**
     * Returns -1, the same value as NOT_FOUND_INDEX, when no record is undone.
     */
    fun findUndoIndex(userAnswerStatuses: MutableList<UserAnswerModel>) =
        userAnswerStatuses.indexOfFirst { it.isUndo }

    /**
     * An empty list counts as all correct.
     */
    fun allCorrect(userAnswer: MutableList<UserAnswerModel>) = userAnswer.all {
        it.isCorrect
    }

    /**
     * 选项答案是否有效
     * @param userOptions 用户选项答案
     * @return 用户答案是否有效
     */
    fun isSelectionValid(question: Question, userOptions: MutableList<Int>): Boolean {
        ErrorReporter.report("用户选择 ${userOptions.toList().toString()}")
        if (userOptions.isEmpty()) {
            return false
        }
        val options = question.topicItemList
        var correctOptionSize = 0
        // Any chosen option that is not an answer fails at once. Otherwise the final size check
        // requires every correct option to be picked; for example, correct {1, 3} with picks [1]
        // fails.
        for (index in 0 until options.size) {
            val correctOption = options[index].isAnswer
            if (userOptions.contains(index) && !correctOption) {
                return false
            }
            if (correctOption) {
                correctOptionSize++
            }
        }
        return userOptions.size == correctOptionSize
    }
}
