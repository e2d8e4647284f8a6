/*
 * Each call creates a new, independent mutable Boolean state that starts at true.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TrueState : () -> MutableState<Boolean>
{
    override fun invoke() : MutableState<Boolean>
    {
        return mutableStateOf(true)
    }
}
