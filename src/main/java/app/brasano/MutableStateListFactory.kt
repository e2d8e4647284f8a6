/*
 * Creates an empty snapshot-backed Int list; adding or removing items recomposes its readers.
 */
package app.brasano

import androidx.compose.runtime.mutableStateListOf

fun MutableStateListFactory() = mutableStateListOf<Int>()
