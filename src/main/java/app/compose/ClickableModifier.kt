/*
 * Adds a click handler to a modifier without any ripple or other indication, keeping one
 * interaction source per call site.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Clickable without any indication (no ripple)
fun Modifier.clickable(
    onClick: () -> Unit,
): Modifier {
    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        // The named interactionSource and indication arguments select the foundation overload
        // rather than this single-argument extension, so the call does not recurse.
        clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    }
}
