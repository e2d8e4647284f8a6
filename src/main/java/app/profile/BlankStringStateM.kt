package app.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BlankStringStateM : () -> MutableState<String> {
    /**
     * Each invocation returns a new state, so callers never share text.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
