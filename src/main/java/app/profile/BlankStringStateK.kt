package app.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BlankStringStateK : () -> MutableState<String> {
    /**
     * A new state per call, starting empty; edits stay private to it.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
