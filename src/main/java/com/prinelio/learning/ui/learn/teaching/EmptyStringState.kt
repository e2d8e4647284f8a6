/*
 * Each call creates a new, independent mutable string state that starts empty.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringState : () -> MutableState<String>
{
    override fun invoke(): MutableState<String>
    {
        return mutableStateOf("")
    }
}
