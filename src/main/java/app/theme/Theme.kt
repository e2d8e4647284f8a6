/*
 * Supplies the shared Compose look: fixed spacing, a light Material theme coloured from AppColors,
 * and a shadow Modifier that paints a blurred rounded rectangle with a framework Paint on the
 * underlying canvas, since the blur is a BlurMaskFilter set on that Paint.
 */
package app.theme

import android.graphics.BlurMaskFilter
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing shared by the Compose screens. */
object Dimens {
    val screenPadding = 15.dp
    val horizontalPadding = 15.dp
}

/** The app's Material theme: its primary colour and the page background. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = AppColors.mainColor,
            primaryVariant = AppColors.mainColor,
            secondary = AppColors.colorSecondary,
            background = AppColors.background,
            error = AppColors.errorColor()
        ),
        content = content
    )
}

/** Draws a blurred rounded shadow of [color] at [alpha] behind the content, moved by the offsets. */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 0f,
    cornersRadius: Dp = 0.dp,
    shadowBlurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
) = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            // alpha replaces the colour's own alpha; with the default 0f the shadow is fully
            // transparent, so callers have to pass one.
            this.color = color.copy(alpha = alpha).toArgb()
            // The blur is set only for a positive radius, since BlurMaskFilter takes only a radius
            // above zero; without it the edges stay hard.
            if (shadowBlurRadius > 0.dp) maskFilter = BlurMaskFilter(shadowBlurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        // The rectangle is the content's bounds shifted by the offsets: with offsetX 0 and offsetY
        // 4.dp both its top and bottom sit 4.dp lower, so the shadow shows below the content.
        canvas.drawRoundRect(
            offsetX.toPx(), offsetY.toPx(), size.width + offsetX.toPx(), size.height + offsetY.toPx(),
            cornersRadius.toPx(), cornersRadius.toPx(), paint
        )
    }
}
