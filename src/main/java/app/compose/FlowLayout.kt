/*
 * Lays out children left to right and starts a new line when the next child would pass the maximum
 * width. One measure pass measures each child once with the parent's constraints and groups the
 * placeables into lines. While doing this it records each line's tallest height and sums the
 * heights, with lineSpacing between lines. The layout always takes the full maxWidth. The
 * placement pass walks the same lines, moving left by width plus itemSpacing and top by line
 * height plus lineSpacing. Each child is placed vertically within its line according to gravity.
 */
package app.compose

import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun FlowLayout(
    modifier: Modifier = Modifier,
    itemSpacing: Dp = 0.dp,
    lineSpacing: Dp = 0.dp,
    gravity: Int = Gravity.TOP,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult = with(constraints) {
                // Spacings are truncated to whole pixels, and the measure and place passes use the
                // same values, so positions match the measured size.
                val itemSpacingPx = itemSpacing.toPx().toInt()
                val lineSpacingPx = lineSpacing.toPx().toInt()
                val allPlaceables = mutableListOf<List<Placeable>>()
                val lineHeights = mutableListOf<Int>()
                var y = 0
                var currentLineHeight = 0
                var currentLineWidth = 0
                var currentLine = mutableListOf<Placeable>()
                measurables.mapIndexed { index, measurable ->
                    val placeable = measurable.measure(constraints)
                    val width = placeable.width
                    val height = placeable.height
                    // Spacing is only added before a child that follows another on the same line.
                    // For example, with maxWidth 100, spacing 10 and widths 40, 40, 40: 40, then
                    // 40+10+40=90 fits, then 90+10+40=140 does not, so the third child starts a
                    // new line with width 40.
                    if ((currentLineWidth + width + (if (index == 0) 0 else itemSpacingPx)) > maxWidth) {
                        lineHeights.add(currentLineHeight)
                        allPlaceables.add(currentLine)
                        currentLine = mutableListOf(placeable)
                        // Closes the finished line: y grows by that line's height plus one
                        // lineSpacing, and the new line starts with this child's height.
                        y += currentLineHeight
                        currentLineHeight = height
                        y += lineSpacingPx
                        currentLineWidth = width
                    } else {
                        currentLineWidth += width + if (index == 0) 0 else itemSpacingPx
                        currentLineHeight = maxOf(currentLineHeight, height)
                        currentLine.add(placeable)
                    }
                    // Closes the last line without adding trailing spacing. With no children
                    // nothing is recorded and the height stays 0.
                    if (index == measurables.size - 1) {
                        y += currentLineHeight
                        lineHeights.add(currentLineHeight)
                        allPlaceables.add(currentLine)
                    }
                }

                layout(maxWidth, y) {
                    var top = 0
                    allPlaceables.forEachIndexed { lineIndex, line ->
                        var left = 0
                        val lineHeight = lineHeights[lineIndex]
                        line.forEach { placeable ->
                            val topOffset =
                                top.verticalAlignOffset(gravity, lineHeight, placeable.height)
                            // placeRelative mirrors the x position in right-to-left layouts.
                            placeable.placeRelative(left, topOffset)
                            left += placeable.width + itemSpacingPx
                        }
                        top += lineHeight + lineSpacingPx
                    }
                }
            }
        },
    )
}

/**
 * The receiver is the top of the line. Gravity is compared by equality, so only exact BOTTOM or
 * CENTER change the offset and any other value, including CENTER_VERTICAL or combined flags, stays
 * at the top. For example, with CENTER, a line height of 30 and a child of 20, the child sits at
 * top+5.
 */
private fun Int.verticalAlignOffset(gravity: Int, lineHeight: Int, childHeight: Int): Int {
    // Align the child according to the gravity
    return when (gravity) {
        Gravity.BOTTOM -> this + lineHeight - childHeight
        Gravity.CENTER -> this + (lineHeight - childHeight) / 2
        else -> this
    }
}
