package com.prinelio.learning.ui.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth-scrolls a linear list until the target row's top meets the list's top; [slow] scrolls at a quarter of the speed. */
class LinearTopSmoothScroller(context: Context, private val slow: Boolean) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        super.calculateSpeedPerPixel(displayMetrics) * (if (slow) 4 else 1)
}
