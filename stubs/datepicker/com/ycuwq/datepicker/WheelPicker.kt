// Stand-in for ycuwq DatePicker's WheelPicker (com.ycuwq.datepicker:datepicker): a wheel of items,
// the middle row selected. Dragging turns it and it settles on the nearest row; a tap on another
// row turns to that row. The listener hears each newly selected item.
package com.ycuwq.datepicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

fun interface OnWheelChangeListener<T> {
    fun onWheelSelected(item: T, position: Int)
}

open class WheelPicker<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var dataList: List<T> = emptyList()
    private var listener: OnWheelChangeListener<T>? = null
    /** Text shown after the selected item, e.g. a unit. */
    var indicatorText = ""
    /** Formats an item for display. */
    var itemFormat: (T) -> String = { "$it" }
    private val density = resources.displayMetrics.density
    private val itemHeight = 40 * density
    private val visibleRows = 5
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var scrollOffset = 0f
    private var downY = 0f
    private var downOffset = 0f
    private var moved = false

    /** The selected row; setting it selects without telling the listener. */
    var currentPosition = 0
        set(value) {
            field = value.coerceIn(0, (dataList.size - 1).coerceAtLeast(0))
            scrollOffset = field * itemHeight
            invalidate()
        }

    val dataListSize get() = dataList.size

    fun setDataList(dataList: List<T>) {
        this.dataList = dataList
        currentPosition = currentPosition
        requestLayout()
    }

    fun setOnWheelChangeListener(listener: OnWheelChangeListener<T>?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = 18 * density
        val widest = dataList.maxOfOrNull { paint.measureText(itemFormat(it) + indicatorText) } ?: 0f
        setMeasuredDimension(resolveSize((widest + 32 * density).toInt(), widthMeasureSpec),
            resolveSize((itemHeight * visibleRows).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val center = height / 2f
        for (i in dataList.indices) {
            val y = center + i * itemHeight - scrollOffset
            if (y < -itemHeight || y > height + itemHeight) continue
            val distance = abs(y - center) / itemHeight
            val selected = distance < 0.5f
            paint.color = if (selected) Color.rgb(0x33, 0x33, 0x33) else Color.rgb(0x99, 0x99, 0x99)
            paint.textSize = (if (selected) 18 else 16) * density
            paint.alpha = (255 * (1 - distance / (visibleRows / 2 + 1))).toInt().coerceIn(40, 255)
            canvas.drawText(itemFormat(dataList[i]) + if (selected) indicatorText else "", width / 2f,
                y - (paint.ascent() + paint.descent()) / 2, paint)
        }
        paint.color = Color.rgb(0xE5, 0xE5, 0xE5)
        paint.alpha = 255
        canvas.drawLine(0f, center - itemHeight / 2, width.toFloat(), center - itemHeight / 2, paint)
        canvas.drawLine(0f, center + itemHeight / 2, width.toFloat(), center + itemHeight / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dataList.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                downOffset = scrollOffset
                moved = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> if (moved || abs(event.y - downY) > 8 * density) {
                moved = true
                scrollOffset = (downOffset + downY - event.y).coerceIn(0f, (dataList.size - 1) * itemHeight)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // On release the wheel settles on the nearest row with no fling, unlike a real
                // wheel picker, which keeps turning at the release speed before it settles.
                val target = if (moved) (scrollOffset / itemHeight).roundToInt()
                else currentPosition + ((event.y - height / 2f) / itemHeight).roundToInt()
                select(target)
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> currentPosition = currentPosition
        }
        return true
    }

    private fun select(position: Int) {
        val old = currentPosition
        currentPosition = position
        if (currentPosition != old) listener?.onWheelSelected(dataList[currentPosition], currentPosition)
    }
}
