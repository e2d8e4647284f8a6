/*
 * Lays out RecyclerView items from left to right and wraps to a new row when the next item,
 * margins included, would go past the manager's width. Every layout pass scraps the attached views
 * and places every item again, starting from position 0. Each row is as tall as its tallest item,
 * and that height becomes the Y offset of the next row. Auto-measure is enabled, so the
 * RecyclerView can size itself to wrap the rows.
 */
package com.prinelio.learning.ui.widget.flowLayout

import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager : RecyclerView.LayoutManager() {

    override fun isAutoMeasureEnabled() = true

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Moves the current views into scrap, so getViewForPosition below can reuse them while the
        // whole layout is rebuilt.
        detachAndScrapAttachedViews(recycler)

        // 当前行已占用的宽度、当前行最高的高度
        var currentViewWidthTotal = 0
        var currentViewHeight = 0

        // 左上角 Y 轴偏移量（新的一行的时，累加）
        var offsetY = 0

        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val decoratedMeasuredWidth = getDecoratedMeasuredWidth(view)
            val decoratedMeasuredHeight = getDecoratedMeasuredHeight(view)
            val itemViewWidth =
                decoratedMeasuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            val itemViewHeight =
                decoratedMeasuredHeight + layoutParams.topMargin + layoutParams.bottomMargin

            // 如果累加后的宽度超过了布局宽度，就换行
            currentViewWidthTotal += itemViewWidth
            // For example, with a width of 300 and items 120, 120 and 100 wide, the running totals
            // are 120 and 240, which both fit; the third gives 340, which is over 300, so that
            // item wraps.
            if (currentViewWidthTotal <= width) {
                // 重置布局矩形 4 个角的坐标
                layoutDecorated(
                    view,
                    currentViewWidthTotal - itemViewWidth + layoutParams.leftMargin,
                    offsetY + layoutParams.topMargin,
                    currentViewWidthTotal - layoutParams.rightMargin,
                    offsetY + itemViewHeight - layoutParams.bottomMargin
                )
                // 记录当前行最高 View 的高度
                currentViewHeight = Math.max(currentViewHeight, itemViewHeight)
            } else {
                if (currentViewHeight == 0) {
                    // 第一行，第一个直接就超过了布局宽度，留在第一行
                } else {
                    // 换到 y 坐标新的一行，left 从 0 开始
                    offsetY += currentViewHeight
                }
                // The wrapped item starts at left 0. An item wider than the whole layout is still
                // placed here and runs past the right edge.
                layoutDecorated(
                    view,
                    layoutParams.leftMargin,
                    offsetY + layoutParams.topMargin,
                    itemViewWidth - layoutParams.rightMargin,
                    offsetY + itemViewHeight - layoutParams.bottomMargin
                )
                // 重置变量
                currentViewWidthTotal = itemViewWidth
                currentViewHeight = itemViewHeight
            }
        }
    }
}
