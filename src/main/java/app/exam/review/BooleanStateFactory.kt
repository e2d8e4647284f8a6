/*
 * Supplies a new Compose boolean state, starting false, each time it is invoked.
 */
package app.exam.review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
