// Stand-in for ShapeView's (com.github.getActivity:ShapeView) ShapeDrawableBuilder: holds a view's
// shape settings and draws them as its background with a GradientDrawable.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private var solidColors = intArrayOf(0, 0)
    private var strokeColor = 0
    private var strokeWidth = (view.resources.displayMetrics.density + 0.5f).toInt()
    private var radius = 0f

    fun setSolidColor(color: Int) = apply { solidColors = intArrayOf(color, color) }

    /** Left-to-right gradient from [startColor] to [endColor]. */
    fun setSolidGradientColors(startColor: Int, endColor: Int) = apply { solidColors = intArrayOf(startColor, endColor) }

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    fun setStrokeWidth(width: Int) = apply { strokeWidth = width }

    fun setRadius(radius: Float) = apply { this.radius = radius }

    fun intoBackground() {
        view.background = GradientDrawable().apply {
            if (solidColors[0] == solidColors[1]) setColor(solidColors[0])
            else colors = solidColors
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = radius
            setStroke(strokeWidth, strokeColor)
        }
    }
}
