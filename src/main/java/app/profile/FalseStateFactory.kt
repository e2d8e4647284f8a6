/*
 * Creates a new observable Compose boolean state, initially false, on every call.
 */
package app.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
