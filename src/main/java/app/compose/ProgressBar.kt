/*
 * Draws a progress bar as a fixed-width background box holding a brush-filled box whose width is a
 * share of it.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun ProgressBar(modifier: Modifier, width: Dp, backgroundColor: Color, brush: Brush, progress: Float) {
    // Height comes from the caller's modifier, and the fill matches it. A width of 200.dp with
    // progress 25 gives a 50.dp fill, and progress above 100 is capped at the outer width.
    Box(
        modifier = modifier.background(backgroundColor).width(width),
    ) {
        // progress is a percentage of the full width
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(brush = brush)
                .width(width = width * progress / 100f)
        )
    }
}
