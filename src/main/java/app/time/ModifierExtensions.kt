/*
 * Applies the given modifier block only when the condition is true.
 */
package app.time

import androidx.compose.ui.Modifier

fun Modifier.modifyIf(
    condition: Boolean,
    modify: Modifier.() -> Modifier
): Modifier = if (condition) modify() else this
