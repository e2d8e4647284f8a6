/*
 * Builds a Boolean flow collector that ignores each emitted value and empties the answer list
 * whenever answering is not over.
 */
package app.brasano

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

fun AnswerFlowCollector(
    answers: SnapshotStateList<Int>,
    answerOver: MutableState<Boolean>
): FlowCollector<Boolean> {
    return FlowCollector {
        if (!answerOver.value) {
            answers.clear()
        }
    }
}
