/*
 * A function object returning a new Boolean state, starting false, each time it is invoked.
 */
package homework.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowSheetStateInit: Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
