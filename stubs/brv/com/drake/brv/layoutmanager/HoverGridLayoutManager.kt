// Stand-in for BRV's HoverGridLayoutManager (com.github.liangjingkanji:BRV, not served): a GridLayoutManager; hover
// (sticky) headers are not drawn.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class HoverGridLayoutManager @JvmOverloads constructor(
    context: Context, spanCount: Int, orientation: Int = VERTICAL, reverseLayout: Boolean = false
) : GridLayoutManager(context, spanCount, orientation, reverseLayout)
