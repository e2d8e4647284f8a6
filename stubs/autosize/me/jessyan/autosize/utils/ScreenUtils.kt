// Stand-in for AndroidAutoSize's ScreenUtils (me.jessyan:autosize, not served).
package me.jessyan.autosize.utils

import android.content.Context

object ScreenUtils {
    /** Width and height of the screen in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray =
        context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}
