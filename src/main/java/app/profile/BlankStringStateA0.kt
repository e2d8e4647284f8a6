package app.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BlankStringStateA0 : () -> MutableState<String> {
    /**
     * Every call creates a separate state object, starting with an empty string.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
