/*
 * Creates an observable Compose state holder whose initial value is false.
 */
package app.brasano

import androidx.compose.runtime.mutableStateOf

fun FalseStateFactory() = mutableStateOf(false)
