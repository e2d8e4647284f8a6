package app.ui.once

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Runs [block] only the first time while [enabled], surviving recreation via saved state.
 * [force] runs it regardless of whether it already ran.
 */
@Composable
fun ShowOnce(
    enabled: Boolean = true,
    force: Boolean = false,
    block: () -> Unit,
) {
    // True until block has run; saved, so recreation does not run it again.
    val saveableState = rememberSaveable { mutableStateOf(true) }
    if (force || (saveableState.value && enabled)) {
        block()
        // Cleared only after block returns, so a throwing block stays pending.
        saveableState.value = false
    }
}
