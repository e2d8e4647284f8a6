// Stand-in for SwipeMenuRecyclerView's SwipeLayout (com.github.aitsuki:SwipeMenuRecyclerView): the
// last child is the content; a sideways drag slides it left to show the other children (the menu,
// laid out at the end) and it snaps open or shut on release. A tap on open content shuts it.
package com.aitsuki.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f
    private var dragging = false

    private val content get() = getChildAt(childCount - 1)
    private val menuWidth get() = (0 until childCount - 1).maxOfOrNull { getChildAt(it).width } ?: 0

    val isOpen get() = childCount > 1 && content.translationX < 0

    fun open() = slideTo(-menuWidth.toFloat())

    fun close() = slideTo(0f)

    private fun slideTo(offset: Float) {
        if (childCount > 0) content.animate().translationX(offset).setDuration(150).start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
                startOffset = if (childCount > 0) content.translationX else 0f
            }
            MotionEvent.ACTION_MOVE ->
                dragging = childCount > 1 && abs(ev.x - downX) > touchSlop && abs(ev.x - downX) > abs(ev.y - downY)
        }
        if (dragging) parent?.requestDisallowInterceptTouchEvent(true)
        return dragging || (isOpen && ev.actionMasked == MotionEvent.ACTION_UP && ev.x < width - menuWidth)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (childCount < 2) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                startOffset = content.translationX
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) dragging = abs(event.x - downX) > touchSlop && abs(event.x - downX) > abs(event.y - downY)
                if (dragging) content.translationX = (startOffset + event.x - downX).coerceIn(-menuWidth.toFloat(), 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (dragging && content.translationX < -menuWidth / 2f) open() else close()
        }
        return true
    }
}
