/*
 * Each invocation creates a new observable state that holds no question group, shown as null until
 * one is assigned.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.prinelio.learning.model.teaching.QuestionGroup

object CurrentGroupStateFactory : () -> MutableState<QuestionGroup?> {

    override fun invoke(): MutableState<QuestionGroup?> {
        return mutableStateOf(null)
    }
}
