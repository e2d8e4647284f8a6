// Stand-in for html-textview's LocalLinkMovementMethod: link taps go to the link, other touches
// pass on to the view's parent (the platform method would keep them).
package org.sufficientlysecure.htmltextview

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class LocalLinkMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val layout = widget.layout ?: return false
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        if (buffer.getSpans(offset, offset, ClickableSpan::class.java).isEmpty()) {
            Selection.removeSelection(buffer)
            return false
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        private val sInstance by lazy { LocalLinkMovementMethod() }

        @JvmStatic
        fun getInstance() = sInstance
    }
}
