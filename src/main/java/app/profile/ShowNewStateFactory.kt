/*
 * Singleton factory that creates a new MutableState<Boolean> starting at false on every call, so
 * callers never share one state.
 */
package app.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowNewStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
