/*
 * Supplies a fresh mutable state for a question group that starts with no value.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.prinelio.learning.model.teaching.QuestionGroup

object EmptyQuestionGroupState : () -> MutableState<QuestionGroup?>
{
    override fun invoke(): MutableState<QuestionGroup?> {
        // The explicit nullable type makes mutableStateOf yield MutableState<QuestionGroup?>
        // rather than a state typed Nothing?.
        val questionGroup : QuestionGroup? = null
        return mutableStateOf(questionGroup)
    }
}
