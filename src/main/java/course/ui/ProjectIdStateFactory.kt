/*
 * Creates the initial mutable state for the saveable selected project id.
 */
package course.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ProjectIdStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> =
        mutableStateOf("")
}
