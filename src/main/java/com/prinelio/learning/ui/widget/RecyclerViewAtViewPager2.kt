package com.prinelio.learning.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView inside a ViewPager2 page: it keeps a drag along its own scroll direction while it
 * can still scroll that way, and leaves the other direction to the pager.
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                val vertical = layoutManager?.canScrollVertically() ?: true
                val keep = if (vertical) abs(dy) > abs(dx) && canScrollVertically(if (dy < 0) 1 else -1)
                else abs(dx) > abs(dy) && canScrollHorizontally(if (dx < 0) 1 else -1)
                parent.requestDisallowInterceptTouchEvent(keep)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
