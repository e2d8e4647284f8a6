/*
 * Adds a circular clip to the given modifier chain and returns the result.
 */
package app.brasano

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

fun ClipCircle(modifier: Modifier): Modifier = modifier.clip(CircleShape)
