/*
 * Links a ViewPager2 with an optional DslTabLayout in both directions. As a page-change callback
 * it passes the pager's scroll state, scroll offsets and selected page on to the tab layout. As
 * the tab layout's pager delegate it moves the pager when a tab is chosen and reports the pager's
 * current item. All wiring happens in init, so creating an instance is enough. With a null tab
 * layout only the pager callback is registered, and every forward is skipped.
 */
package com.prinelio.learning.ui.widget.pager

import androidx.viewpager2.widget.ViewPager2

import com.angcyo.tablayout.DslTabLayout

import com.angcyo.tablayout.ViewPagerDelegate

import kotlin.math.abs

open class ViewPager2Delegate(
    private val viewPager: ViewPager2,
    private val tabLayout: DslTabLayout?
) : ViewPager2.OnPageChangeCallback(),
    ViewPagerDelegate {
    companion object {

        // the delegate registers itself with the pager and the tab layout
        fun attach(viewPager: ViewPager2, tabLayout: DslTabLayout?) {
            // The new instance is not returned; the registrations made in init are what keep it
            // working.
            ViewPager2Delegate(viewPager, tabLayout)
        }
    }

    init {
        viewPager.registerOnPageChangeCallback(this)
        tabLayout?.setupViewPager(this)
    }

    override fun onSetCurrentItem(
        from: Int,
        to: Int,
        fromUser: Boolean,
        force: Boolean
    ) {
        // Smooth scroll only to a neighbouring page: from 2 to 3 animates, while from 0 to 4 jumps
        // straight there. fromUser and force are not consulted.
        viewPager.setCurrentItem(to, abs(to - from) <= 1)
    }

    override fun onGetCurrentItem(): Int = viewPager.currentItem

    fun getTabLayout(): DslTabLayout? = tabLayout

    fun getViewPager(): ViewPager2 = viewPager

    override fun onPageScrollStateChanged(state: Int) {
        tabLayout?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        tabLayout?.onPageScrolled(
            position,
            positionOffset,
            positionOffsetPixels
        )
    }

    override fun onPageSelected(position: Int) {
        tabLayout?.onPageSelected(position)
    }
}
