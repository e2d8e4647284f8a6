/*
 * Keeps a checked flag and a fill fraction from 0 to 1 that onDraw renders: the ring takes the
 * colour of the current state, and while fill is above zero a filled circle grows and a white tick
 * fades in with it. setChecked with animate cancels any running animator and starts a 200ms one
 * from the current fill, so a quick second toggle resumes from where the fill stands.
 */
package com.prinelio.learning.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * A round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 * A click toggles it; [setChecked] with animate fades the fill in or out.
 */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), Checkable {

    private var checked = false
    private var fill = 0f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tick = Path()
    var checkedColor = Color.parseColor("#2E7BF6")
    var uncheckedColor = Color.parseColor("#BBBBBB")

    init {
        isClickable = true
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) = setChecked(checked, false)

    fun setChecked(checked: Boolean, animate: Boolean) {
        // Setting the same state returns early, so no animation restarts and no redraw is
        // requested.
        if (this.checked == checked) return
        this.checked = checked
        animator?.cancel()
        val target = if (checked) 1f else 0f
        if (animate) {
            animator = ValueAnimator.ofFloat(fill, target).setDuration(200).apply {
                addUpdateListener { fill = it.animatedValue as Float; invalidate() }
                start()
            }
        } else {
            fill = target
            invalidate()
        }
    }

    override fun toggle() = setChecked(!checked, true)

    /**
     * The toggle happens before the base class runs the click listener, so the listener already
     * sees the new state.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default size is 20dp each way, which resolveSize keeps unless the parent's spec
        // fixes or limits it.
        val def = (20 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        // The stroke is an eighth of the radius and the ring is drawn half a stroke in, so it
        // stays inside the view.
        val stroke = r / 8f
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = if (checked) checkedColor else uncheckedColor
        canvas.drawCircle(cx, cy, r - stroke / 2, paint)
        if (fill > 0f) {
            paint.style = Paint.Style.FILL
            paint.color = checkedColor
            canvas.drawCircle(cx, cy, (r - stroke / 2) * fill, paint)
            tick.reset()
            tick.moveTo(cx - r * 0.45f, cy)
            tick.lineTo(cx - r * 0.1f, cy + r * 0.35f)
            tick.lineTo(cx + r * 0.45f, cy - r * 0.3f)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = stroke * 1.5f
            paint.color = Color.WHITE
            // Alpha is set after the colour because setting the colour also sets alpha.
            paint.alpha = (255 * fill).toInt()
            canvas.drawPath(tick, paint)
            paint.alpha = 255
        }
    }
}
