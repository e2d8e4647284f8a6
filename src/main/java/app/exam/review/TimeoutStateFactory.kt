/*
 * Supplies a String state that starts empty and stays empty until the countdown writes its first
 * value.
 */
package app.exam.review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TimeoutStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
