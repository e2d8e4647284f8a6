/*
 * Creates a new, empty snapshot list of questions, so that additions and removals trigger
 * recomposition in whatever reads it.
 */
package app.exam.review

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prinelio.learning.model.teaching.IQuestion

object QuestionListFactory : () -> SnapshotStateList<IQuestion> {
    override fun invoke(): SnapshotStateList<IQuestion> = mutableStateListOf()
}
