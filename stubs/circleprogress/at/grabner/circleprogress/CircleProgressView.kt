// Stand-in for Circle-Progress-View (com.github.jakob-grabner:Circle-Progress-View): a ring filled
// clockwise to value out of 100, with the value as a percentage in its middle.
package at.grabner.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var value = 0f
    private var label: String? = null
    private val density = resources.displayMetrics.density
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = 0xFF333333.toInt()
    }
    private val bounds = RectF()

    fun setValue(value: Float) {
        this.value = value.coerceIn(0f, 100f)
        invalidate()
    }

    /** Text shown in the middle instead of the percentage. */
    fun setText(text: String) {
        label = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = ring.strokeWidth / 2
        val size = minOf(width, height).toFloat()
        bounds.set((width - size) / 2 + inset, (height - size) / 2 + inset, (width + size) / 2 - inset, (height + size) / 2 - inset)
        // Rim and bar colours and the 0 to 100 range are fixed in this stub; the real view takes
        // them from its XML attributes and setters such as setBarColor and setMaxValue.
        ring.color = 0xFFE8EDFF.toInt()
        canvas.drawArc(bounds, 0f, 360f, false, ring)
        ring.color = 0xFF5074FE.toInt()
        canvas.drawArc(bounds, -90f, 360f * value / 100, false, ring)
        text.textSize = size / 5
        canvas.drawText(label ?: "${value.toInt()}%", width / 2f, height / 2f - (text.ascent() + text.descent()) / 2, text)
    }
}
