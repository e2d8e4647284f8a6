/*
 * Draws the image first, then a bar over its bottom 3dp whose length is progress over maxProgress
 * of the view's width; setProgress clamps the value and redraws.
 */
package com.prinelio.learning.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A cover image with a bar along its bottom edge showing progress out of [maxProgress] (lesson videos). */
class ProgressImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var maxProgress = 100
    private var progress = 0
    private val paint = Paint().apply { color = 0xFF6194EE.toInt() }

    fun setProgress(value: Int) {
        progress = value.coerceIn(0, maxProgress)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barHeight = 3 * resources.displayMetrics.density
        // With maxProgress 100, width 300px and progress 40, the bar runs from 0 to 120px.
        canvas.drawRect(0f, height - barHeight, width * progress / maxProgress.toFloat(), height.toFloat(), paint)
    }
}
