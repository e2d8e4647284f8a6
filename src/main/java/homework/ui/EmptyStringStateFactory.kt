/*
 * Each call creates a fresh Compose MutableState holding an empty string, so separate calls never
 * return the same state object.
 */
package homework.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyStringStateFactory : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
