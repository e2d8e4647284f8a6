/*
 * Stops ancestors from taking touches away from its children unless a gesture is mostly vertical
 * and this layout cannot scroll that way. Each move is compared with the down point, and the
 * parent's permission to intercept is set before normal dispatch.
 */
package com.prinelio.learning.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class SlideLayout : FrameLayout {
    private var lastTouchX = 0
    private var lastTouchY = 0

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * This runs before dispatch to the children, so the request is already in place when an
     * ancestor next checks whether to intercept.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x.toInt()
                lastTouchY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x.toInt()
                val currentY = ev.y.toInt()
                val gapX = Math.abs(currentX - lastTouchX)
                val gapY = Math.abs(currentY - lastTouchY)

                if (gapX > gapY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // The offset from the down point gives the direction: a finger moved up gives
                    // a positive value, which asks whether the content can scroll down.
                    val canScroll = canScrollVertically(lastTouchY - currentY)
                    parent.requestDisallowInterceptTouchEvent(canScroll)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Lets ancestors intercept again for the next gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
