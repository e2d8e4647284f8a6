// Stand-in for AndroidAutoSize's AutoSizeUtils (me.jessyan:autosize, not served): dp and sp to pixels at the
// context's current density.
package me.jessyan.autosize.utils

import android.content.Context

object AutoSizeUtils {
    @JvmStatic
    fun dp2px(context: Context, value: Float): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(context: Context, value: Float): Float = value * context.resources.displayMetrics.scaledDensity
}
