/*
 * A function object that creates a separate Boolean state, initially false, on each call.
 */
package homework.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowAnswerStateInit: Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
