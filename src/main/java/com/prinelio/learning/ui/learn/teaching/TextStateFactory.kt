/*
 * Produces a new observable String state, starting empty, on every call.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TextStateFactory : () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
