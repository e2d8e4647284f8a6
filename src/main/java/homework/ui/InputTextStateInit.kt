/*
 * A factory function object that creates a new observable string state, initially empty, on each
 * call.
 */
package homework.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InputTextStateInit: Function0<MutableState<String>> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
