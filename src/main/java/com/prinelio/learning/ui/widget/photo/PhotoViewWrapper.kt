/*
 * Frame that lets a parent pager change pages with one finger while keeping multi-touch gestures
 * for its child. It never intercepts events itself. On each event it tells the parent not to
 * intercept when a child has asked for that or more than one pointer is down.
 */
package com.prinelio.learning.ui.widget.photo

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class PhotoViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * The child's latest request, read on every onInterceptTouchEvent.
     */
    private var disallowIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(disallowIntercept || ev.pointerCount > 1)
        return false
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
        // A false request is only stored; the parent receives it at the next
        // onInterceptTouchEvent.
        if (disallowIntercept) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
    }
}
