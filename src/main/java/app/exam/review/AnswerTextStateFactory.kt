/*
 * Supplies a new Compose string state, starting empty, each time it is invoked.
 */
package app.exam.review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object AnswerTextStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
