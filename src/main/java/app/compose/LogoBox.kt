/*
 * Wraps caller content in a Box, passing through the outer modifier, the content alignment and
 * whether minimum constraints propagate to children.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The defaults behave like a plain Box: children start at the top-start corner and get no minimum
 * size from the parent.
 */
@Composable
fun logoBox(
    modifier: Modifier = Modifier,
    logoModifier: Modifier = Modifier,
    logoAlignment: Alignment = Alignment.Center,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    // logoModifier and logoAlignment are accepted but not applied
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment,
        propagateMinConstraints = propagateMinConstraints
    ) {
        // The content runs in BoxScope, so each child can call align to override contentAlignment
        // for itself.
        content()
    }
}
