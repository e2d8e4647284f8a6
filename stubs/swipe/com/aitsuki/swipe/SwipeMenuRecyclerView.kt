// Stand-in for SwipeMenuRecyclerView (com.github.aitsuki:SwipeMenuRecyclerView): a RecyclerView
// whose rows may be SwipeLayouts; a touch on one row shuts the menu open on another.
package com.aitsuki.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class SwipeMenuRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            val touched = findChildViewUnder(e.x, e.y)
            for (i in 0 until childCount) {
                val row = getChildAt(i)
                if (row != touched) findSwipe(row)?.takeIf { it.isOpen }?.close()
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    private fun findSwipe(view: android.view.View): SwipeLayout? = when (view) {
        is SwipeLayout -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSwipe(view.getChildAt(it)) }
        else -> null
    }
}
