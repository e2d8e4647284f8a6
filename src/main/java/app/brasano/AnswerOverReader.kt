/*
 * Reads the answer-over flag once; a read during composition is tracked for recomposition.
 */
package app.brasano

import androidx.compose.runtime.MutableState

fun AnswerOverReader(answerOver: MutableState<Boolean>): Boolean {
    val state = answerOver.value
    return state
}
