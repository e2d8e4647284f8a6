/*
 * Acts as a function object that returns a new, empty, snapshot-observable list of question groups
 * on each invocation.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prinelio.learning.model.teaching.QuestionGroup

object AnsweredGroupsFactory : () -> SnapshotStateList<QuestionGroup> {

    override fun invoke(): SnapshotStateList<QuestionGroup> {
        return mutableStateListOf()
    }
}
