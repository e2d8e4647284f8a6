package app.ui.once

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Saveable initialiser for a "first time shown" flag: starts true until the caller clears it.
 */
object InitialShownState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
