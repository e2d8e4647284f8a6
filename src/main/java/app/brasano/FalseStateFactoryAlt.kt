/*
 * Creates an observable Compose state holder starting at false, with an explicit type.
 */
package app.brasano

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun FalseStateFactoryAlt(): MutableState<Boolean> {
    return mutableStateOf(false)
}
