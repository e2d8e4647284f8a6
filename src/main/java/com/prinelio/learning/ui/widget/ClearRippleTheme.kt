/*
 * Supplies a ripple theme that draws no ripple: the color is transparent and every interaction
 * state has zero alpha.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.prinelio.learning.ui.widget

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ClearRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Transparent // 禁用水波纹
    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // All four states are zero, so the ripple stays invisible even if a non-transparent color
        // were used.
        return RippleAlpha(
            pressedAlpha = 0f,
            focusedAlpha = 0f,
            hoveredAlpha = 0f,
            draggedAlpha = 0f,
        )
    }
}
