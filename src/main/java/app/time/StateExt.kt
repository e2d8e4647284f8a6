/*
 * Sets the flow's value to block applied to its current value.
 */
package app.time

import kotlinx.coroutines.flow.MutableStateFlow

inline fun <T> MutableStateFlow<T>.update(block: (T) -> T) {
    this.value = block(value)
}
