/*
 * Each call creates a new, independent mutable integer state that starts at zero.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ZeroIntState : () -> MutableState<Int>
{
    override fun invoke() : MutableState<Int>
    {
        return mutableStateOf(0)
    }
}
