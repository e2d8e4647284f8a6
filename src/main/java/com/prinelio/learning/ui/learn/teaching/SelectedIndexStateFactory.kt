/*
 * Creates an observable index starting at -1, which PlaybackTimeCollector treats as no group
 * opened.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SelectedIndexStateFactory : () -> MutableState<Int> {

    override fun invoke(): MutableState<Int> {
        return mutableStateOf(-1)
    }
}
