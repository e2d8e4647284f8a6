/*
 * Supplies a new Compose string state, starting empty, on each invocation.
 */
package app.exam.review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TextStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
