/*
 * Composable buttons that draw a rounded, clickable Box with a solid color or a horizontal
 * gradient from AppColors, plus a gradient wrapper around a Material Button. EnabledAlphaBox
 * builds its gradient and dims itself when disabled, then hands off to GradientContentButton. In
 * each function the enable flag both picks the background or alpha and turns click handling on or
 * off.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.prinelio.learning.R

@Composable
fun ColorTextButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.White,
    disableBgColor: Color? = null,
    fontSize: TextUnit = 18.sp,
    enable: Boolean = true,
    roundSize: Dp = 22.dp,
    startColor: Color = AppColors.startColor(),
    endColor: Color = AppColors.endColor(),
    onClick: () -> Unit = EmptyClickInstance
) {
    // Resolved from resources on every recomposition, so it follows the current configuration.
    val mainColor = colorResource(id = R.color.main_color)
    // Used only when disabled. Without disableBgColor a disabled button keeps mainColor, so it
    // looks the same as an enabled one.
    val usingColor = disableBgColor ?: mainColor

    // Clip comes before background and clickable, so both the fill and the ripple keep the rounded
    // corners. The caller's modifier is added last, so any padding it brings sits inside the
    // colored area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(roundSize))
            .background(
                if (enable) {
                    mainColor
                } else {
                    usingColor
                }
            )
            .clickable(enabled = enable, onClick = onClick)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // The Box aligns to TopStart, but this align modifier still centers the text.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            fontSize = fontSize
        )
    }
}

/**
 * Same layout as ColorTextButton, but the fill is a Brush instead of a solid color.
 */
@Composable
fun GradientTextButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.White,
    disableBgColor: Brush? = null,
    fontSize: TextUnit = 18.sp,
    enable: Boolean = true,
    roundSize: Dp = 6.dp,
    onClick: () -> Unit = EmptyClickInstance2
) {
    val normalGradient = Brush.horizontalGradient(listOf(AppColors.startColor(), AppColors.endColor()))


    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(roundSize))
            .background(
                if (!enable && disableBgColor != null) {
                    disableBgColor
                } else {
                    normalGradient
                }
            )
            .clickable(enabled = enable, onClick = onClick)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            fontSize = fontSize
        )
    }
}

@Composable
fun EnabledAlphaBox(
    modifier: Modifier = Modifier,
    enable: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // This is the same start-to-end gradient that GradientTextButton uses as its normal fill.
    val usingBrush = Brush.horizontalGradient(listOf(AppColors.startColor(), AppColors.endColor()))


    GradientContentButton(
        gradient = usingBrush,
        modifier = modifier
            .then(
                if (!enable) {
                    // A disabled button shows at 70% opacity. The alpha is applied after the
                    // caller's modifier and covers the whole button.
                    Modifier.alpha(0.7F)
                } else {
                    Modifier.alpha(1F)
                }
            ),
        onClick = onClick,
        enable = enable,
        content = content
    )
}

@Composable
fun GradientContentButton(
    gradient: Brush,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = EmptyClickInstance3,
    enable: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // Every Material color is transparent, so only the gradient Box below is visible in both the
    // enabled and disabled states.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enable,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = Color.Transparent,
        ),
        contentPadding = PaddingValues()
    ) {
        // fillMaxSize stretches the gradient over the button's content area and centers the
        // caller's content in it.
        Box(
            modifier = Modifier
                .background(gradient)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}
