/*
 * Supplies a new observable Boolean state that starts as false, used for the answer sheet's
 * visibility.
 */
package app.exam.review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object AnswerSheetStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
