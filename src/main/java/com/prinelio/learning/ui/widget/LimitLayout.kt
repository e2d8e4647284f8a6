package com.prinelio.learning.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A container that grows with its content up to the height set by setHeight.
 */
class LimitLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var maxHeight = Int.MAX_VALUE

    fun setHeight(height: Int) {
        maxHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)
        val limited = if (maxHeight == Int.MAX_VALUE) heightMeasureSpec else View.MeasureSpec.makeMeasureSpec(
            if (mode == View.MeasureSpec.UNSPECIFIED) maxHeight else minOf(View.MeasureSpec.getSize(heightMeasureSpec), maxHeight),
            View.MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, limited)
    }
}
