// Stand-in for DslTabLayout (com.github.angcyo.DslTablayout:TabLayout): a row of tab views (its
// children) with one selected; a click selects a tab, an indicator marks it, listeners and a
// ViewPagerDelegate hear each change. Configured in code (no XML attributes).
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** Bridge to a pager: the tab layout reads and sets the pager's page through it. */
interface ViewPagerDelegate {
    fun onGetCurrentItem(): Int
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}

class DslTabIndicator(private val tabLayout: DslTabLayout) {
    /** 0 draws no indicator, 1 draws it at the top, any other value at the bottom. */
    var indicatorStyle = 2
    /** Width in px; 0 spans the whole tab. */
    var indicatorWidth = 0
    var indicatorHeight = (2 * tabLayout.resources.displayMetrics.density).toInt()
    var indicatorEnableFlow = false
    var indicatorDrawable: Drawable? = null
    var indicatorColor = TypedValue().let {
        if (tabLayout.context.theme.resolveAttribute(android.R.attr.colorAccent, it, true)) it.data else Color.BLACK
    }

    internal fun draw(canvas: Canvas, position: Float) {
        if (indicatorStyle == 0 || tabLayout.childCount == 0) return
        val index = position.toInt().coerceIn(0, tabLayout.childCount - 1)
        val next = tabLayout.getChildAt((index + 1).coerceAtMost(tabLayout.childCount - 1))
        val child = tabLayout.getChildAt(index)
        val fraction = position - index
        val center = (child.left + child.right) / 2f + ((next.left + next.right) / 2f - (child.left + child.right) / 2f) * fraction
        val width = if (indicatorWidth > 0) indicatorWidth else child.width
        val top = if (indicatorStyle == 1) 0 else tabLayout.height - indicatorHeight
        val drawable = indicatorDrawable ?: android.graphics.drawable.ColorDrawable(indicatorColor)
        drawable.setBounds((center - width / 2f).toInt(), top, (center + width / 2f).toInt(), top + indicatorHeight)
        drawable.draw(canvas)
    }
}

class DslTabLayoutConfig(private val tabLayout: DslTabLayout) {
    /** Text colour of the selected tab (when the tab is a TextView); null leaves it as laid out. */
    var tabSelectColor: Int? = null
    var tabDeselectColor: Int? = null

    var onStyleItemView: (itemView: View, index: Int, select: Boolean) -> Unit = { itemView, _, select ->
        (if (select) tabSelectColor else tabDeselectColor)?.let { (itemView as? TextView)?.setTextColor(it) }
    }
    var onSelectViewChange: (fromView: View?, selectViewList: List<View>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }
    /** By default hands the new index to the pager, if one is set up. */
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { fromIndex, selectIndexList, reselect, fromUser ->
            tabLayout._viewPagerDelegate?.onSetCurrentItem(fromIndex, selectIndexList.first(), reselect, fromUser)
        }

    fun setOnTabSelectListener(listener: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit) {
        onSelectIndexChange = listener
    }

    fun setIndicatorColor(color: Int) {
        tabLayout.tabIndicator.indicatorColor = color
    }
}

open class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val tabIndicator = DslTabIndicator(this)
    val tabLayoutConfig = DslTabLayoutConfig(this)
    var tabIndicatorAnimationDuration = 240
    var scrollAnimDuration = 250
    /** Every tab gets an equal share of the width. */
    var itemIsEquWidth = false
    var _viewPagerDelegate: ViewPagerDelegate? = null
    var currentItemIndex = -1
        private set
    private var pendingIndex = 0
    private var indicatorPosition = 0f
    private val indexObservers = mutableListOf<(Int, Int, Boolean, Boolean) -> Unit>()

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
        restyle()
    }

    fun setTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) = configTabLayoutConfig(config)

    /** [action] gets (fromIndex, toIndex, reselect, fromUser) on each selection. */
    fun observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) {
        indexObservers += action
    }

    fun setupViewPager(viewPagerDelegate: ViewPagerDelegate) {
        _viewPagerDelegate = viewPagerDelegate
        if (childCount > 0) setCurrentItem(viewPagerDelegate.onGetCurrentItem(), notify = false)
        else pendingIndex = viewPagerDelegate.onGetCurrentItem()
    }

    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until childCount) {
            pendingIndex = index
            return
        }
        val fromIndex = currentItemIndex
        val reselect = fromIndex == index
        currentItemIndex = index
        indicatorPosition = index.toFloat()
        restyle()
        invalidate()
        if (!notify) return
        tabLayoutConfig.onSelectViewChange(getChildAt(fromIndex), listOf(getChildAt(index)), reselect, fromUser)
        tabLayoutConfig.onSelectIndexChange(fromIndex, listOf(index), reselect, fromUser)
        indexObservers.forEach { it(fromIndex, index, reselect, fromUser) }
    }

    fun onPageScrollStateChanged(state: Int) {}

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicatorPosition = position + positionOffset
        invalidate()
    }

    fun onPageSelected(position: Int) {
        if (position != currentItemIndex) setCurrentItem(position)
    }

    private fun restyle() {
        for (i in 0 until childCount) getChildAt(i).let {
            it.isSelected = i == currentItemIndex
            tabLayoutConfig.onStyleItemView(it, i, i == currentItemIndex)
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // a tab with no side padding of its own gets the 20dp a side the app's DslTab composable gives its tabs
        if (child.paddingStart == 0 && child.paddingEnd == 0) (20 * resources.displayMetrics.density).toInt().let { child.setPaddingRelative(it, child.paddingTop, it, child.paddingBottom) }
        child.setOnClickListener { setCurrentItem(indexOfChild(it), notify = true, fromUser = true) }
        if (currentItemIndex < 0 && pendingIndex == indexOfChild(child)) setCurrentItem(pendingIndex, notify = false)
        else restyle()
    }

    override fun generateDefaultLayoutParams() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (itemIsEquWidth) for (i in 0 until childCount) (getChildAt(i).layoutParams as LayoutParams).apply {
            width = 0
            weight = 1f
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (currentItemIndex < 0 && childCount > 0) setCurrentItem(pendingIndex.coerceIn(0, childCount - 1), notify = false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        tabIndicator.draw(canvas, indicatorPosition)
    }
}
