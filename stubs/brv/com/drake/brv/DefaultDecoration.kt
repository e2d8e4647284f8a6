// Stand-in for BRV's DefaultDecoration (com.github.liangjingkanji:BRV, not served), written from this app's callers:
// a divider of a set size between rows (HORIZONTAL), columns (VERTICAL) or grid cells (GRID), filled with a colour or
// drawable when one is set, else only spacing.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.HORIZONTAL
    var startVisible = false
    var endVisible = false
    private var size = 1
    private var drawable: Drawable? = null

    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    fun setColor(@ColorInt color: Int) { drawable = ColorDrawable(color) }

    fun setDrawable(@DrawableRes drawableRes: Int) {
        drawable = ContextCompat.getDrawable(context, drawableRes)?.also {
            if (it.intrinsicHeight > 0 || it.intrinsicWidth > 0) size = maxOf(it.intrinsicHeight, it.intrinsicWidth)
        }
    }

    /** A row divider on a horizontal list goes between its columns. */
    private fun effective(parent: RecyclerView) = (parent.layoutManager as? LinearLayoutManager)
        ?.takeIf { orientation == DividerOrientation.HORIZONTAL && it !is GridLayoutManager && it.orientation == RecyclerView.HORIZONTAL }
        ?.let { DividerOrientation.VERTICAL } ?: orientation

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val count = parent.adapter?.itemCount ?: 0
        val last = position == count - 1
        when (effective(parent)) {
            DividerOrientation.HORIZONTAL -> outRect.set(0, if (position == 0 && startVisible) size else 0, 0, if (!last || endVisible) size else 0)
            DividerOrientation.VERTICAL -> outRect.set(if (position == 0 && startVisible) size else 0, 0, if (!last || endVisible) size else 0, 0)
            DividerOrientation.GRID -> {
                val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val column = position % span
                // Each cell gives up the same width, so the columns stay equal; edges only when asked.
                if (startVisible || endVisible) outRect.set(size - column * size / span, if (position < span) size else 0, (column + 1) * size / span, size)
                else outRect.set(column * size / span, if (position >= span) size else 0, size - (column + 1) * size / span, 0)
            }
        }
    }

    /**
     * In GRID mode this stub paints only a strip under each cell. BRV's DefaultDecoration also
     * draws the dividers between grid columns.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val p = child.layoutParams as RecyclerView.LayoutParams
            if (effective(parent) == DividerOrientation.VERTICAL) d.setBounds(child.right + p.rightMargin, child.top, child.right + p.rightMargin + size, child.bottom)
            else d.setBounds(child.left, child.bottom + p.bottomMargin, child.right, child.bottom + p.bottomMargin + size)
            d.draw(canvas)
        }
    }
}
