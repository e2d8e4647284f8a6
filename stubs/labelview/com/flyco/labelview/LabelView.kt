// Stand-in for FlycoLabelView (com.flyco.labelview:FlycoLabelView_Lib): a corner label, a diagonal
// band across the view's top right corner with its text on it.
package com.flyco.labelview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * attrs only reach View, so label attributes the library reads, such as text, colors and gravity,
 * are ignored: this stub always draws fixed colors at the top right.
 */
class LabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var text: String = ""
        set(value) {
            field = value
            invalidate()
        }
    private val density = resources.displayMetrics.density
    private val band = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF5A3C.toInt() }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 11 * density
    }
    private val path = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (48 * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val outer = w * 0.2f
        val inner = outer + 16 * density * 1.414f
        path.reset()
        path.moveTo(w - inner, 0f)
        path.lineTo(w - outer, 0f)
        path.lineTo(w, outer)
        path.lineTo(w, inner)
        path.close()
        canvas.drawPath(path, band)
        val centerX = w - (outer + inner) / 4
        val centerY = (outer + inner) / 4
        canvas.save()
        canvas.rotate(45f, centerX, centerY)
        canvas.drawText(text, centerX, centerY - (label.ascent() + label.descent()) / 2, label)
        canvas.restore()
    }
}
